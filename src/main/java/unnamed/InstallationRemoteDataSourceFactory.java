package unnamed;

import android.content.Context;

/**
 * Provides the graph's InstallationRemoteDataSource. Called by ComponentFactory.
 */
public final class InstallationRemoteDataSourceFactory {
    private InstallationRemoteDataSourceFactory() {}

    public static InstallationRemoteDataSource provide(InstallationApi installationApi, Context context, NetworkInterceptor interceptor) {
        return new InstallationRemoteDataSource(installationApi, context, interceptor);
    }
}
