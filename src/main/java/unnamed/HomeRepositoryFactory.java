package unnamed;

/**
 * Provides the graph's HomeRepository. Called by ComponentFactory.
 */
public final class HomeRepositoryFactory {
    private HomeRepositoryFactory() {}

    public static HomeRepository provide(HomeRemoteDataSource homeRemoteDataSource) {
        return new HomeRepository(homeRemoteDataSource);
    }
}
