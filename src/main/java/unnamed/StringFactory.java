package unnamed;

/**
 * Provides the {@link String} supplied by {@link StringSource}.
 */
public final class StringFactory implements Factory<String> {

  public static String provideString() {
    // Fails if the source provides null instead of returning it.
    return Preconditions.requireNonNullProvided(StringSource.provide());
  }

}
