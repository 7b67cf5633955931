package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Detail of one users-feed item, shown by UsersFeedDetailActivity; it is handed the arguments
 * "UserUIModelKey" and "notificationData".
 */
public class UsersFeedDetailFragment extends Fragment {
}
