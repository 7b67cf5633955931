package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;
import androidx.annotation.NonNull;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Page shown to a user who already has a subscription; the graph hands it the user settings
 * repository.
 */
public class SubscribedFragment extends Fragment {

    UserSettingsRepository userSettingsRepository;

    /** Takes its members from the graph of the screen it is attached to. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
    }
}
