/*
 * Provides StringModule's value after passing it through ProvisionChecks.checkNotNull.
 */
package unnamed;

public final class StringFactory2 implements InstanceFactory<String> {
  public static String provideString() {
    return ProvisionChecks.checkNotNull(StringModule.provideValue());
  }
}
