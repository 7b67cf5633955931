package unnamed;

import android.content.Context;

/**
 * Provides the graph's TripRemoteDataSource. Called by ComponentFactory.
 */
public final class TripRemoteDataSourceFactory {
    private TripRemoteDataSourceFactory() {}

    public static TripRemoteDataSource provide(TripService tripApi, Context context, NetworkInterceptor interceptor) {
        return new TripRemoteDataSource(tripApi, context, interceptor);
    }
}
