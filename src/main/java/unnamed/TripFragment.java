package unnamed;

/**
 * The screen of one trip that the DI graph (FragmentGraph, TripFragmentInjector) hands the shared
 * TripModel; no screen of this version shows it.
 */
public class TripFragment extends BaseFragment {

    // Written by TripFragmentInjector.
    TripModel tripModel;
}
