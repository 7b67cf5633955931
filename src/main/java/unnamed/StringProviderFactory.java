/*
 * Static provider returning StringModule.provideString() after a
 * Preconditions2.requireNonNullProvided check.
 */
package unnamed;

public final class StringProviderFactory implements InstanceProvider<String> {
  public static String provide() {
    return Preconditions2.requireNonNullProvided(
        StringModule.provideString());
  }
}
