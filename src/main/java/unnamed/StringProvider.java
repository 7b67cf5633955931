/*
 * Returns the string from StringSource after passing it through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class StringProvider implements Provider<String> {
    public static String getProvidedString(){
        String ras = StringSource.get();
        return Preconditions2.requireNonNullProvided(ras);
    }
}
