/*
 * Injects the presenter field of UserMessagesFragment from a provider; each injectMembers call
 * asks the provider for an instance and assigns it directly to the package-private field.
 */
package co.soldario.usermessageofferlist.usermessage.view.ui;

import unnamed.ApiClient2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserMessagesFragmentMembersInjector implements MembersInjector<UserMessagesFragment> {
  private final Provider<ApiClient2> presenterProvider;

  public UserMessagesFragmentMembersInjector(Provider<ApiClient2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserMessagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserMessagesFragment instance, ApiClient2 presenter) {
    instance.presenter = presenter;
  }
}
