package unnamed;

import co.soldario.usermessageofferlist.usermessage.view.ui.UserMessagesFragment;

/**
 * Member-injection entry point of the graph for UserMessagesFragment; its Hilt base calls it once the
 * fragment is attached.
 */
public interface UserMessagesFragmentComponent {
    void injectUserMessagesFragment(UserMessagesFragment userMessagesFragment);
}
