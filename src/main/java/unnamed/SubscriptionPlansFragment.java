package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Page of the subscription screen that lists the plans; the graph injects nothing into it.
 */
public class SubscriptionPlansFragment extends Fragment {
}
