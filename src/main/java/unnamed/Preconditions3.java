/*
 * Static checks that throw IllegalArgumentException, NullPointerException or IllegalStateException
 * with String.valueOf of the message, plus a null-safe equality test in which equal(null, null) is
 * true.
 */
package unnamed;

public final class Preconditions3 {
	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	public static <T> T checkNotNull(T reference, Object errorMessage) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}

		return reference;
	}

	public static void checkState(boolean expression, Object errorMessage) {
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}

	public static boolean equal(Object a, Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}
}
