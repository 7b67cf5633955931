/*
 * Returns StringSource.provideValue passed through Preconditions2.requireNonNullProvided, taking
 * no input.
 */
package unnamed;

public final class ResponseStringMapper implements InstanceFactory<String> {
    public static String map() {
        return Preconditions2.requireNonNullProvided(StringSource.provideValue());
    }
}
