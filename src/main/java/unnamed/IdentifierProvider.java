/*
 * Supplies a String identifier from IdentifierModule, passed through
 * ProviderChecks.requireNonNullProvided before it is returned.
 */
package unnamed;

public final class IdentifierProvider implements InstanceProvider<String> {
    public static String getIdentifier() {
        return ProviderChecks.requireNonNullProvided(IdentifierModule.provideIdentifier());
    }
}
