package unnamed;

import android.content.Context;

/**
 * Provides the graph's ResponseRemoteDataSource. Called by ComponentFactory.
 */
public final class ResponseRemoteDataSourceFactory {
    private ResponseRemoteDataSourceFactory() {}

    public static ResponseRemoteDataSource provide(RidesService ridesService, Context context, NetworkInterceptor interceptor) {
        return new ResponseRemoteDataSource(ridesService, context, interceptor);
    }
}
