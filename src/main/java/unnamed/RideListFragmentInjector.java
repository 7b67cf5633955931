package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write RideListFragment's injected fields.
 */
public final class RideListFragmentInjector {
    private RideListFragmentInjector() {}

    public static void injectApiClient(RideListFragment instance, ApiClient apiClient) {
        instance.apiClient = apiClient;
    }
}
