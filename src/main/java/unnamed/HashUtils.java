/*
 * Hashes a class together with its argument array into one int.
 */
package unnamed;

import java.util.Arrays;

public final class HashUtils {

	public static int hashArgs(Class<?> cls, Object[] args) {
		return 31 * Arrays.hashCode(args) + cls.hashCode();
	}
}
