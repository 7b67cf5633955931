package unnamed;

import co.soldario.activity.EnterPhoneActivity;

/**
 * Member-injection entry point of the graph for EnterPhoneActivity; its Hilt base calls it once the
 * context is available.
 */
public interface EnterPhoneActivityComponent {
    void injectEnterPhoneActivity(EnterPhoneActivity enterPhoneActivity);
}
