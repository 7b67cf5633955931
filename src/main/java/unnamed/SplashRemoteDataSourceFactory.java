package unnamed;

import android.content.Context;

/**
 * Provides the graph's SplashRemoteDataSource. Called by ComponentFactory.
 */
public final class SplashRemoteDataSourceFactory {
    private SplashRemoteDataSourceFactory() {}

    public static SplashRemoteDataSource provide(SplashApi splashApi, Context context, NetworkInterceptor interceptor) {
        return new SplashRemoteDataSource(splashApi, context, interceptor);
    }
}
