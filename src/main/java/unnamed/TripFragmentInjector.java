package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write TripFragment's injected fields.
 */
public final class TripFragmentInjector {
    private TripFragmentInjector() {}

    public static void injectTripModel(TripFragment instance, TripModel tripModel) {
        instance.tripModel = tripModel;
    }
}
