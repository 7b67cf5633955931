package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

/**
 * A keyed option with an optional default value, whose key and value can be written into a
 * cache key digest.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  /**
   * Shared no-op updater: options built with it add nothing to a cache key digest.
   */
  private static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value,
                       MessageDigest messageDigest) { }
  };
  private final T value;
  private final String key;
  private final CacheKeyUpdater<T> updater;

  private volatile byte[] keyBytes;

  /**
   * Creates a new option with the given key, default value and updater.
   */
  public static <T> Option<T> of(String key,
      T defaultValue, CacheKeyUpdater<T> updater) {
    return new Option<>(key, defaultValue, updater);
  }

  /**
   * Returns an unchecked empty updater instance.
   */
  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    // The unchecked cast holds because the empty updater never reads its value.
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  private Option(String key, T defaultValue,
      CacheKeyUpdater<T> cacheKeyUpdater) {
    // Empty keys and null updaters are rejected here; a null default value is allowed.
    this.key = Preconditions.checkNotEmpty(key);
    this.value = defaultValue;
    this.updater = Preconditions.checkNotNull(cacheKeyUpdater);
  }

  @Override
  public String toString() {
    return "Option{"
        + "key='"
        + key
        + '\''
        + '}';
  }

  /** Creates a new option with the given key and {@code null} as the default value. */
  public static <T> Option<T> keyOnly(String key) {
    return new Option<>(key, null /*defaultValue*/, Option.<T>emptyUpdater());
  }

  /**
   * Creates a new option with the given key and default value.
   */
  public static <T> Option<T> withValue(String key, T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Equality and hash use only the key, so options sharing a key but differing in default are
      // equal.
      return key.equals(other.key);
    }
    return false;
  }

  public T getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  private byte[] getKeyBytes() {
    // Racy lazy init: threads may encode the key more than once, but each gets equal bytes and
    // volatile publishes the array.
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  public void update(T newValue, MessageDigest messageDigest) {
    // The value passed in, not the default, is what gets digested.
    updater.update(getKeyBytes(), newValue, messageDigest);
  }

  /**
   * Writes an option's key bytes and value into a message digest.
   *
   * @param <T> The type of the option's value.
   */
  public interface CacheKeyUpdater<T> {
    void update(byte[] keyBytes, T value,
                MessageDigest messageDigest);
  }
}
