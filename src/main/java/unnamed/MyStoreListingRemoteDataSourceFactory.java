package unnamed;

import android.content.Context;

/**
 * Provides the graph's MyStoreListingRemoteDataSource. Called by ComponentFactory.
 */
public final class MyStoreListingRemoteDataSourceFactory {
    private MyStoreListingRemoteDataSourceFactory() {}

    public static MyStoreListingRemoteDataSource provide(StoreApi storeApi, Context context, NetworkInterceptor interceptor) {
        return new MyStoreListingRemoteDataSource(storeApi, context, interceptor);
    }
}
