package unnamed;

/**
 * Provides the graph's ConfigRepository. Called by ComponentFactory.
 */
public final class ConfigRepositoryFactory {
    private ConfigRepositoryFactory() {}

    public static ConfigRepository provide(ConfigRemoteDataSource configRemoteDataSource) {
        return new ConfigRepository(configRemoteDataSource);
    }
}
