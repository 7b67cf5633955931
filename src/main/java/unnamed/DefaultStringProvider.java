/*
 * Supplies the string from DefaultStringSource, after a non-null check, to instance and static
 * callers.
 */
package unnamed;

public final class DefaultStringProvider implements Provider<String> {

    @Override
    public String getValue() {
        return provide();
    }

    public static String provide() {
        return Preconditions2.requireNonNullProvided(DefaultStringSource.getValue());
    }
}
