package unnamed;

/**
 * Provides the graph's ProfileRepository. Called by ComponentFactory.
 */
public final class ProfileRepositoryFactory {
    private ProfileRepositoryFactory() {}

    public static ProfileRepository provide(ProfileRemoteDataSource profileRemoteDataSource) {
        return new ProfileRepository(profileRemoteDataSource);
    }
}
