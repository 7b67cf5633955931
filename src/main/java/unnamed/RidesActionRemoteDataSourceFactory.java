package unnamed;

import android.content.Context;

/**
 * Provides the graph's RidesActionRemoteDataSource. Called by ComponentFactory.
 */
public final class RidesActionRemoteDataSourceFactory {
    private RidesActionRemoteDataSourceFactory() {}

    public static RidesActionRemoteDataSource provide(RidesService ridesService, Context context, NetworkInterceptor interceptor) {
        return new RidesActionRemoteDataSource(ridesService, context, interceptor);
    }
}
