package co.soldario.search.route.view;

import unnamed.RouteFetcher;
import unnamed.Injector;

public final class SearchRouteFragmentMembersInjector implements Injector<SearchRouteFragment> {
  /**
   * Writes the package-private field directly; it must run before onCreate, where attachPresenter
   * uses the value.
   */
  public static void injectPresenter(SearchRouteFragment instance, RouteFetcher presenter) {
    instance.presenter = presenter;
  }
}
