/*
 * Immutable consent record holding three values: whether consent rules apply, the answer state and
 * a timestamp. It converts to and from a LiveDataHolder and builds a reduced "required" payload.
 * merge decides which of two records wins when a new one arrives.
 */
package unnamed;

public final class ConsentState implements Consent {
  private final boolean applies;
  private final ConsentStatus state;
  private final long stateTime;

  private ConsentState(final boolean applies, final ConsentStatus state, final long stateTime) {
    this.applies = applies;
    this.state = state;
    this.stateTime = stateTime;
  }
  private static final Logger LOG = LoggerFactory.getInstance().getLogger("Tracker", "PayloadConsent");

  @Override public boolean isAllowed() {
    // Blocking happens only when applies is true and the state is neither GRANTED nor
    // NOT_ANSWERED.
    return state == ConsentStatus.GRANTED || state == ConsentStatus.NOT_ANSWERED || !applies;
  }

  @Override public boolean isApplies() {
    return applies;
  }

  @Override public boolean isAnswered() {
    return state != ConsentStatus.NOT_ANSWERED;
  }

  public static Consent create(final boolean enable,
                               final boolean applies,
                               final ConsentStatus state,
                               final long stateTime) {
    // When the feature is disabled, callers get null instead of a record.
    if (!enable) {
      return null;
    }
    return new ConsentState(applies, state, stateTime);
  }

  public static Consent fromJson(final LiveDataHolder value) {
    if (value == null) {
      return null;
    }
    // Missing keys fall back to applies false and time 0, and the state is looked up by its stored
    // key.
    final boolean applies = value.optBoolean("applies", Boolean.FALSE);
    final ConsentStatus state = ConsentStatus.fromKey(value.getString("state", ""));
    final long stateTime = value.optLong("state_time", 0L);

    return new ConsentState(applies, state, stateTime);
  }

  @Override
  public LiveDataHolder toJson() {
    final LiveDataHolder value = LiveDataHolderFactory.create();
    value.setBoolean("applies", applies);
    value.putString("state", state.key);
    value.putLong("state_time", stateTime);
    return value;
  }

  @Override
  public LiveDataHolder toRequiredJson() {
    final LiveDataHolder data = LiveDataHolderFactory.create();
    data.setBoolean("required", applies);
    // The time is written only for a granted state, converted by TimeUtil from the stored
    // milliseconds.
    if (state == ConsentStatus.GRANTED) {
      data.putLong("time", TimeUtil.millisToSeconds(stateTime));
    }
    return data;
  }

  /**
   * Keeps current unless incoming should replace it. A null incoming keeps current, and a null
   * current takes incoming. An answered incoming replaces an unanswered current. An incoming that
   * does not apply replaces an unanswered current that does. Example: current applies and is
   * unanswered, incoming does not apply and is unanswered; incoming wins.
   */
  public static Consent merge(final Consent current, final Consent incoming) {
    if (incoming == null) {
      return current;
    }

    if (current == null) {
      LOG.trace("Consent updated unknown to known");
      return incoming;
    }

    if (incoming.isAnswered() && !current.isAnswered()) {
      LOG.trace("Consent updated not answered to answered");
      return incoming;
    }

    if (current.isApplies() && !incoming.isApplies() && !current.isAnswered()) {
      LOG.trace("Consent updated not applies to not applies");
      return incoming;
    }

    return current;
  }
}
