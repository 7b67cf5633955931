/*
 * Dagger members injector that fills the geocodeHelper and routeFetcher fields of a
 * RidePreferenceFragment. injectMembers takes one instance from each provider on every call and
 * hands it to a static setter. Generated code can also call those setters directly.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DependencyInjector implements MembersInjector<RidePreferenceFragment> {
  private final Provider<GeoLookup> geoLookupProvider;
  private final Provider<RouteFetcher> routeFetcherProvider;

  public DependencyInjector(Provider<GeoLookup> geoLookupProvider, Provider<RouteFetcher> routeFetcherProvider) {
    this.geoLookupProvider = geoLookupProvider;
    this.routeFetcherProvider = routeFetcherProvider;
  }

  @Override
  public void injectMembers(RidePreferenceFragment instance) {
    // The providers are asked again on each call, so whether two fragments share instances depends
    // on each provider's scope.
    injectFirstDependency(instance, geoLookupProvider.get());
    injectSecondDependency(instance, routeFetcherProvider.get());
  }

  public static void injectFirstDependency(RidePreferenceFragment instance, GeoLookup geoLookup) {
    instance.geocodeHelper = geoLookup;
  }

  public static void injectSecondDependency(RidePreferenceFragment instance, RouteFetcher routeFetcher) {
    instance.routeFetcher = routeFetcher;
  }
}
