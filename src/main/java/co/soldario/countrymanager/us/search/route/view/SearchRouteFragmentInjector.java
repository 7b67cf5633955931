package co.soldario.countrymanager.us.search.route.view;

import unnamed.GeoLookup;
import unnamed.MembersInjector;
import unnamed.RouteSearchPresenter;

/**
 * Static setters that write the injected geoLookup and presenter fields straight into the
 * fragment; the fields must stay visible to this package.
 */
public final class SearchRouteFragmentInjector implements MembersInjector<SearchRouteUSFragment> {

  public static void injectGeoLookup(SearchRouteUSFragment instance, GeoLookup geoLookup) {
    instance.geoLookup = geoLookup;
  }

  public static void injectPresenter(SearchRouteUSFragment instance, RouteSearchPresenter presenter) {
    instance.presenter = presenter;
  }

}
