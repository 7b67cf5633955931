/*
 * Returns the string from ProvidedStringModule after passing it through
 * Preconditions2.checkNotNull.
 */
package unnamed;

public final class ProvidedStringSource implements ProvidesFactory<String> {
  public static String getProvidedValue() {
    return Preconditions2.checkNotNull(ProvidedStringModule.provideString());
  }
}
