package unnamed;

import android.content.Context;

/**
 * Provides the graph's BuyStoreRemoteDataSource. Called by ComponentFactory.
 */
public final class BuyStoreRemoteDataSourceFactory {
    private BuyStoreRemoteDataSourceFactory() {}

    public static BuyStoreRemoteDataSource provide(StoreApi storeApi, Context context, NetworkInterceptor interceptor) {
        return new BuyStoreRemoteDataSource(storeApi, context, interceptor);
    }
}
