package unnamed;

import android.content.Context;

/**
 * Provides the graph's RideListRemoteDataSource. Called by ComponentFactory.
 */
public final class RideListRemoteDataSourceFactory {
    private RideListRemoteDataSourceFactory() {}

    public static RideListRemoteDataSource provide(RidesService ridesService, Context context, NetworkInterceptor interceptor) {
        return new RideListRemoteDataSource(ridesService, context, interceptor);
    }
}
