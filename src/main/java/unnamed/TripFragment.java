package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The screen of one trip that the DI graph (FragmentGraph, TripFragmentInjector) hands the shared
 * TripModel; no screen of this version shows it.
 */
public class TripFragment extends BaseFragment {

    // Written by TripFragmentInjector.
    TripModel tripModel;

    /** Takes its members from the graph of the screen it is attached to. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((FragmentGraph) new FragmentComponentManager(this).generatedComponent()).inject(this);
    }
}
