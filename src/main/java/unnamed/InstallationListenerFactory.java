package unnamed;

/**
 * Provides the graph's InstallationListener. Called by ComponentFactory.
 */
public final class InstallationListenerFactory {
    private InstallationListenerFactory() {}

    public static InstallationListener provide(InstallationRemoteDataSource installationRemoteDataSource) {
        return new InstallationListener(installationRemoteDataSource);
    }
}
