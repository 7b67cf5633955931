package unnamed;

/**
 * Member-injection entry point of the graph for RidePreferenceFragment; its Hilt base calls it once the
 * fragment is attached.
 */
public interface RidePreferenceFragmentInjector {
    void injectRidePreferenceFragment(RidePreferenceFragment ridePreferenceFragment);
}
