package unnamed;

import java.security.MessageDigest;

/**
 * An options map from keys to configuration values that can be fed into a message digest.
 */
public final class Options implements Key2 {
  /**
   * Entries are visited by index, so the digest depends on the order the map keeps its keys in.
   */
  private final IndexedMap<OptionKey<?>, Object> values = new DefaultIndexedMap<>();

  @Override public void updateDigest(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      OptionKey<?> key = values.keyAt(i);
      Object value = values.valueAt(i);

      updateEntryDigest(key, value, messageDigest);
    }
  }

  /**
   * The unchecked cast holds because set() only stores a value typed to its own key.
   */
  private static <T> void updateEntryDigest(OptionKey<T> key, Object value,
      MessageDigest messageDigest) {
    key.update((T) value, messageDigest);
  }

  /**
   * Returns the value for the given {@link OptionKey}, or the key's {@link
   * OptionKey#getDefaultValue()} if the mapping does not contain the given
   * key.
   */
  public <T> T getValue(OptionKey<T> key) {
    if (values.containsKey(key)) {
      // containsKey is checked first so that a stored null is returned as-is instead of falling
      // back to the default.
      return (T) values.get(key);
    } else {
      return key.getDefaultValue();
    }
  }

  /**
   * Sets the value for the given key and returns the map itself to make
   * nested set calls easier.
   */
  public <T> Options set(OptionKey<T> key, T value) {
    values.put(key, value);
    return this;
  }

  /**
   * Adds the given options to this options map.
   */
  public void putAll(Options other) {
    // Entries from the other map replace existing values under the same keys.
    values.putAll(other.values);
  }

  public Options remove(OptionKey<?> key) {
    values.remove(key);
    return this;
  }

  @Override public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Equality and hash come from the stored entries only; defaults for absent keys play no
      // part.
      return values.equals(other.values);
    }
    return false;
  }

  @Override public int hashCode() {
    return values.hashCode();
  }

  @Override public String toString() {
    return "Options{" +
        "values=" + values +
        '}';
  }
}
