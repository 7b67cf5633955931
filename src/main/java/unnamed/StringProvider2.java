/*
 * Returns AppContextHolder's value after Preconditions2.requireNonNullProvided checks it.
 */
package unnamed;

public final class StringProvider2 implements DependencyFactory<String> {
	public static String provide() {
		return Preconditions2.requireNonNullProvided(AppContextHolder.getValue());
	}
}
