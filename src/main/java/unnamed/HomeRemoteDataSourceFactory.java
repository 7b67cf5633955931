package unnamed;

import android.content.Context;

/**
 * Provides the graph's HomeRemoteDataSource. Called by ComponentFactory.
 */
public final class HomeRemoteDataSourceFactory {
    private HomeRemoteDataSourceFactory() {}

    public static HomeRemoteDataSource provide(HomeApi homeApi, Context context, NetworkInterceptor interceptor) {
        return new HomeRemoteDataSource(homeApi, context, interceptor);
    }
}
