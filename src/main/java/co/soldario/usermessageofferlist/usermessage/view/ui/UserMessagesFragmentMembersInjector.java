package co.soldario.usermessageofferlist.usermessage.view.ui;

import unnamed.ApiClient2;
import unnamed.yc4;

public final class UserMessagesFragmentMembersInjector implements yc4<UserMessagesFragment> {
  /**
   * Assigns the package-private field directly, so presenter must stay non-private.
   */
  public static void injectPresenter(UserMessagesFragment instance, ApiClient2 presenter) {
    instance.presenter = presenter;
  }
}
