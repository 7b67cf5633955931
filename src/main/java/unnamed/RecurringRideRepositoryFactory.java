package unnamed;

/**
 * Provides the graph's RecurringRideRepository. Called by ComponentFactory.
 */
public final class RecurringRideRepositoryFactory {
    private RecurringRideRepositoryFactory() {}

    public static RecurringRideRepository provide(ApiClient apiClient) {
        return new RecurringRideRepository(apiClient);
    }
}
