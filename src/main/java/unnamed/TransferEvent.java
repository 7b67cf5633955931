/*
 * Immutable transfer event value (type, id, amount, timestamp) built through a Builder; create
 * passes the type through Checks.checkNotNull, fixes the id and starts amount and timestamp at 0,
 * and callers set the rest and call build.
 */
package unnamed;

public abstract class TransferEvent extends BaseEvent {
  /**
   * Package-private constructors keep subclasses and builder implementations inside this package.
   */
  TransferEvent() {
  }

  public enum TransferType {
    SENT,
    RECEIVED
  }

  public abstract long getTimestamp();

  public abstract long getAmount();

  public abstract TransferType getType();

  public abstract long getId();

  public static TransferEvent.Builder create(final TransferType type, final long id) {
    return new AutoValue_TransactionValue.Builder()
        .setType(Checks.checkNotNull(type, "type"))
        .setId(id)
        .setAmount(0)
        .setTimestamp(0);
  }

  public abstract static class Builder {
    Builder() {
    }

    public abstract Builder setTimestamp(long timestamp);

    public abstract Builder setAmount(long amount);

    public abstract Builder setType(TransferType type);

    abstract Builder setId(long id);

    public abstract TransferEvent build();
  }
}
