package unnamed;

import android.content.Context;

/**
 * Provides the graph's ConfigRemoteDataSource. Called by ComponentFactory.
 */
public final class ConfigRemoteDataSourceFactory {
    private ConfigRemoteDataSourceFactory() {}

    public static ConfigRemoteDataSource provide(ConfigApi configApi, Context context, NetworkInterceptor interceptor) {
        return new ConfigRemoteDataSource(configApi, context, interceptor);
    }
}
