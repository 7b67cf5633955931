package unnamed;

/**
 * Provides the graph's AuthRepository. Called by ComponentFactory.
 */
public final class AuthRepositoryFactory {
    private AuthRepositoryFactory() {}

    public static AuthRepository provide(AuthRemoteDataSource authRemoteDataSource) {
        return new AuthRepository(authRemoteDataSource);
    }
}
