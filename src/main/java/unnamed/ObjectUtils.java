package unnamed;

import java.util.Objects;

/**
 * Static helpers that mirror java.util.Objects.
 */
public class ObjectUtils {

	/**
	 * Returns true if the arguments are equal to each other and false otherwise.
    Consequently, if both arguments are null, true is returned, and if exactly
    one argument is null, false is returned. Otherwise, equality is determined by
    using the equals method of the first argument.
	 * @param a an object
    * @param b an object to be compared with a for equality
    * @return true if the arguments are equal to each other and false otherwise
    */
   public static boolean areEqual( final Object a, final Object b ) {
		return ObjectsDelegate.areEqual( a, b );
   }

	/**
	 * Generates a hash code for multiple values
	 *
	 * @param values
	 *        Value to use in producing the hash
	 * @return Hash based on the input values
	 */
	public static int hash(final Object ... values) {
		return ObjectsDelegate.hash( values );
	}

	/**
	 * Checks that the specified object reference is not {@code null} and
	 * throws a {@link NullPointerException} if it is.
	 *
	 * @param obj     the object reference to check for nullity
	 * @param <T>     the type of the reference
	 * @return {@code obj} if not {@code null}
	 */
	public static <T> T requireNonNull(T obj) {
		// Unlike Objects.requireNonNull, this throws with no message.
		if (obj == null)
			throw new NullPointerException();
		return obj;
	}

	/**
	 * Checks that the specified object reference is not {@code null} and
	 * throws a customized {@link NullPointerException} if it is. This method
	 * is designed primarily for doing parameter validation in methods
	 * and constructors with multiple parameters, as demonstrated below:
	 * <blockquote><pre>
	 * public Foo(Bar bar, Baz baz) {
	 *     this.bar = Objects.requireNonNull(bar, "bar must not be null");
	 *     this.baz = Objects.requireNonNull(baz, "baz must not be null");
	 * }
	 * </pre></blockquote>
	 *
	 * @param obj     the object reference to check for nullity
	 * @param message detail message to be used in the event that a {@code
	 *                NullPointerException} is thrown
	 * @param <T>     the type of the reference
	 * @return {@code obj} if not {@code null}
	 * @throws NullPointerException if {@code obj} is {@code null}
	 */
	public static <T> T requireNonNullWithMessage(T obj, String message) {
		if (obj == null)
			throw new NullPointerException(message);
		return obj;
	}


	/**
	 * Returns the result of calling {@code toString} for a non-{@code
	 * null} argument and {@code def} for a {@code null} argument.
	 *
	 * @param o an object
	 * @param def the value returned when {@code o} is {@code null}
	 * @return the result of calling {@code toString} for a non-{@code
	 * null} argument and {@code def} for a {@code null} argument
	 */
	public static String toStringOrDefault(Object o, String def) {
		// For example, (null, "n/a") returns "n/a", and (5, "n/a") returns "5".
		return o != null ? o.toString() : def;
	}

	static class ObjectsDelegate {

		/**
		 * Checks to see if two objects are equal and handles nulls, using
		 * {@linkplain java.util.Objects}.
		 *
		 * @param a Object instance to check for equality
		 * @param b Object to compare against
		 * @return <code>true</code> if both objects are <code>null</code> or if both
		 *         objects have the same value, otherwise <code>false</code>
		 */
		static boolean areEqual(final Object a, final Object b) {
			return Objects.equals(a, b);
		}

		/**
		 * Computes a hash value for the values provided, and handles nulls, using
		 * {@linkplain java.util.Objects}.
		 *
		 * @param values
		 *        One or more values to compute the hash for
		 * @return the computed hash value
		 */
		static int hash(final Object... values) {
			// The varargs array is passed as a single array, so this gives the same result as
			// Arrays.hashCode(values).
			return Objects.hash( values );
		}

	}
}
