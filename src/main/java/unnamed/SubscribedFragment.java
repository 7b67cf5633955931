package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Page shown to a user who already has a subscription; the graph hands it the user settings
 * repository.
 */
public class SubscribedFragment extends Fragment {

    UserSettingsRepository userSettingsRepository;
}
