package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write PostRideFragment's injected fields.
 */
public final class PostRideFragmentInjector {
    private PostRideFragmentInjector() {}

    public static void injectRouteFetcher(PostRideFragment instance, RouteFetcher routeFetcher) {
        instance.routeFetcher = routeFetcher;
    }

    public static void injectGeoLookup(PostRideFragment instance, GeoLookup geoLookup) {
        instance.geoLookup = geoLookup;
    }
}
