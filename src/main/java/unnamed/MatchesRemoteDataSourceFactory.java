package unnamed;

import android.content.Context;

/**
 * Provides the graph's MatchesRemoteDataSource. Called by ComponentFactory.
 */
public final class MatchesRemoteDataSourceFactory {
    private MatchesRemoteDataSourceFactory() {}

    public static MatchesRemoteDataSource provide(RidesService ridesService, Context context, NetworkInterceptor interceptor) {
        return new MatchesRemoteDataSource(ridesService, context, interceptor);
    }
}
