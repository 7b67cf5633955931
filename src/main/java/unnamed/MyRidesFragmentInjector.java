package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write MyRidesFragment's injected fields.
 */
public final class MyRidesFragmentInjector {
    private MyRidesFragmentInjector() {}

    public static void injectApiClient(MyRidesFragment instance, ApiClient rideRepository) {
        instance.rideRepository = rideRepository;
    }
}
