package unnamed;

/**
 * Provides the graph's ApiClient on the other-rides data source. Called by ComponentFactory.
 */
public final class ApiClientFactory {
    private ApiClientFactory() {}

    public static ApiClient provide(OtherRidesRemoteDataSource otherRidesRemoteDataSource) {
        return new ApiClient(otherRidesRemoteDataSource);
    }
}
