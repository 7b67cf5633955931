package unnamed;

/**
 * The screen of the ride requests of a trip that the DI graph (FragmentGraph) names; it receives
 * no dependencies and no screen of this version shows it.
 */
public class RideRequestsFragment extends BaseFragment {
}
