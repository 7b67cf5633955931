package unnamed;

import co.soldario.otheruserprofile.view.ui.OtherUserProfileActivity;

/**
 * Member-injection entry point of the graph for OtherUserProfileActivity; its Hilt base calls it once the
 * context is available.
 */
public interface OtherUserProfileActivityComponent {
    void injectActivity(OtherUserProfileActivity otherUserProfileActivity);
}
