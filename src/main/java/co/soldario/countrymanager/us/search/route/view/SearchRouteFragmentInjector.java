/*
 * Fills two fields of a SearchRouteUSFragment from providers. injectMembers takes one GeoLookup
 * and one RouteSearchPresenter and hands each to its own static setter. Either setter can also be
 * called alone to fill just that field.
 */
package co.soldario.countrymanager.us.search.route.view;

import unnamed.GeoLookup;
import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.RouteSearchPresenter;

public final class SearchRouteFragmentInjector implements MembersInjector<SearchRouteUSFragment> {
  private final Provider<GeoLookup> geoLookupProvider;
  private final Provider<RouteSearchPresenter> presenterProvider;

  public SearchRouteFragmentInjector(Provider<GeoLookup> geoLookupProvider, Provider<RouteSearchPresenter> presenterProvider) {
    this.geoLookupProvider = geoLookupProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchRouteUSFragment instance) {
    // Each call asks the providers again, so whether fragments share an instance depends on how
    // the providers are bound.
    injectGeoLookup(instance, geoLookupProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectGeoLookup(SearchRouteUSFragment instance, GeoLookup geoLookup) {
    instance.geoLookup = geoLookup;
  }

  public static void injectPresenter(SearchRouteUSFragment instance, RouteSearchPresenter presenter) {
    instance.presenter = presenter;
  }

}
