package unnamed;

/**
 * Static null checks; the class is never instantiated here.
 */
public final class Preconditions2 {

	/**
	 * Throws IllegalStateException naming the given type if the value was not set.
	 */
	public static <T> void checkSet(T value, Class<T> type) {
		// A null type would throw NullPointerException from getCanonicalName, not the intended
		// IllegalStateException.
		if (value == null) {
			throw new IllegalStateException(type.getCanonicalName() + " must be set");
		}
	}

	/** Returns {@code value} if not null, otherwise throws NullPointerException. */
	public static <T> T requireNonNullObject(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	/** Returns {@code value} if not null, otherwise throws NullPointerException with the given message. */
	public static <T> T requireNonNullMessage(T value, String msg) {
		if (value == null) {
			throw new NullPointerException(msg);
		}
		return value;
	}

	/** Returns {@code value} if not null, otherwise throws NullPointerException with a fixed message. */
	public static <T> T requireNonNullProvided(T value) {
		if (value == null) {
			throw new NullPointerException(
			"Cannot return null from a non-@Nullable @Provides method");
		}
		return value;
	}
}
