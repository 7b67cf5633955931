/*
 * Immutable holder for a non-null Long. Equality accepts any AttributeValue.LongValue with an
 * equal value, so instances compare equal across implementations.
 */
package unnamed;

final class AttributeValueLong extends AttributeValue.LongValue {
  private final Long longValue;

  AttributeValueLong(Long longValue) {
    // Rejecting null here lets equals and hashCode dereference the value without checks.
    if (longValue == null) {
      throw new NullPointerException("Null longValue");
    }
    this.longValue = longValue;
  }

  @Override
  Long getLongValue() {
    return longValue;
  }

  @Override
  public String toString() {
    return "AttributeValueLong{"
        + "longValue=" + longValue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttributeValue.LongValue) {
      AttributeValue.LongValue that = (AttributeValue.LongValue) o;
      return this.longValue.equals(that.getLongValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the Long's hash; for example, value 0 gives 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.longValue.hashCode();
    return h$;
  }

}
