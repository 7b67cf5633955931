package unnamed;

import android.content.Context;

/**
 * Provides the graph's RidesRemoteDataSource. Called by ComponentFactory.
 */
public final class RidesRemoteDataSourceFactory {
    private RidesRemoteDataSourceFactory() {}

    public static RidesRemoteDataSource provide(RidesService ridesService, Context context, NetworkInterceptor interceptor) {
        return new RidesRemoteDataSource(ridesService, context, interceptor);
    }
}
