package unnamed;

import co.soldario.usermessageofferlist.view.ui.UserMessagesOfferListActivity;

/**
 * Member-injection entry point of the graph for UserMessagesOfferListActivity; its Hilt base calls it once the
 * context is available.
 */
public interface UserMessagesOfferListComponent {
    void injectUserMessagesOfferListActivity(UserMessagesOfferListActivity userMessagesOfferListActivity);
}
