package unnamed;

/**
 * A list of the user's rides that the DI graph (FragmentGraph, RideListFragmentInjector) hands the
 * rides ApiClient; no screen of this version shows it.
 */
public class RideListFragment extends BaseFragment {

    // Written by RideListFragmentInjector.
    ApiClient apiClient;
}
