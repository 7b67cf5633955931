package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write PlaceSearchFragment's injected fields.
 */
public final class PlaceSearchFragmentInjector {
    private PlaceSearchFragmentInjector() {}

    public static void injectRouteFetcher(PlaceSearchFragment instance, RouteFetcher routeFetcher) {
        instance.routeFetcher = routeFetcher;
    }
}
