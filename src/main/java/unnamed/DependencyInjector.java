package unnamed;

/**
 * Writes the injected fields directly, so they must not be private.
 */
public final class DependencyInjector implements FieldInjector<RidePreferenceFragment> {
  public static void injectFirstDependency(RidePreferenceFragment instance, GeoLookup geoLookup) {
    instance.geocodeHelper = geoLookup;
  }

  public static void injectSecondDependency(RidePreferenceFragment instance, RouteFetcher routeFetcher) {
    instance.routeFetcher = routeFetcher;
  }
}
