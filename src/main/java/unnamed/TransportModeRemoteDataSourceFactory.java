package unnamed;

import android.content.Context;

/**
 * Provides the graph's TransportModeRemoteDataSource. Called by ComponentFactory.
 */
public final class TransportModeRemoteDataSourceFactory {
    private TransportModeRemoteDataSourceFactory() {}

    public static TransportModeRemoteDataSource provide(TransportModeApi transportModeApi, Context context, NetworkInterceptor interceptor) {
        return new TransportModeRemoteDataSource(transportModeApi, context, interceptor);
    }
}
