/*
 * Dagger members injector that sets SearchRouteFragment.presenter from a Provider<RouteFetcher>;
 * it must run before the fragment's onCreate, which calls presenter.setListener.
 */
package co.soldario.search.route.view;

import unnamed.RouteFetcher;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchRouteFragmentMembersInjector implements MembersInjector<SearchRouteFragment> {
  private final Provider<RouteFetcher> presenterProvider;

  public SearchRouteFragmentMembersInjector(Provider<RouteFetcher> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchRouteFragment instance) {
    // Asks the provider once per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchRouteFragment instance, RouteFetcher presenter) {
    instance.presenter = presenter;
  }
}
