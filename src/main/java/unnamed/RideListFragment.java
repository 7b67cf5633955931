package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A list of the user's rides that the DI graph (FragmentGraph, RideListFragmentInjector) hands the
 * rides ApiClient; no screen of this version shows it.
 */
public class RideListFragment extends BaseFragment {

    // Written by RideListFragmentInjector.
    ApiClient apiClient;

    /** Takes its members from the graph of the screen it is attached to. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
    }
}
