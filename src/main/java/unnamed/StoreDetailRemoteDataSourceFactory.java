package unnamed;

import android.content.Context;

/**
 * Provides the graph's StoreDetailsRemoteDataSource. Called by ComponentFactory.
 */
public final class StoreDetailRemoteDataSourceFactory {
    private StoreDetailRemoteDataSourceFactory() {}

    public static StoreDetailsRemoteDataSource provide(StoreApi storeApi, Context context, NetworkInterceptor interceptor) {
        return new StoreDetailsRemoteDataSource(storeApi, context, interceptor);
    }
}
