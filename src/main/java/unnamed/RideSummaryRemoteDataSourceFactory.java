package unnamed;

import android.content.Context;

/**
 * Provides the graph's RideSummaryRemoteDataSource. Called by ComponentFactory.
 */
public final class RideSummaryRemoteDataSourceFactory {
    private RideSummaryRemoteDataSourceFactory() {}

    public static RideSummaryRemoteDataSource provide(RideSummaryApi rideSummaryApi, Context context, NetworkInterceptor interceptor) {
        return new RideSummaryRemoteDataSource(rideSummaryApi, context, interceptor);
    }
}
