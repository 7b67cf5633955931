package unnamed;

/**
 * Provides the graph's UserSettingsRepository. Called by ComponentFactory.
 */
public final class UserSettingsRepositoryFactory {
    private UserSettingsRepositoryFactory() {}

    public static UserSettingsRepository provide(UserSettingsRemoteDataSource userSettingsRemoteDataSource) {
        return new UserSettingsRepository(userSettingsRemoteDataSource);
    }
}
