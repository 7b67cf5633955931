package unnamed;

/**
 * Provides the graph's TripModel. Called by ComponentFactory.
 */
public final class TripModelFactory {
    private TripModelFactory() {}

    public static TripModel provide(TripRemoteDataSource tripRemoteDataSource) {
        return new TripModel(tripRemoteDataSource);
    }
}
