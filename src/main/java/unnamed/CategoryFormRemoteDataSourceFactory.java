package unnamed;

import android.content.Context;

/**
 * Provides the graph's PostVehicleRemoteDataSource. Called by ComponentFactory.
 */
public final class CategoryFormRemoteDataSourceFactory {
    private CategoryFormRemoteDataSourceFactory() {}

    public static PostVehicleRemoteDataSource provide(StoreApi storeApi, Context context, NetworkInterceptor interceptor) {
        return new PostVehicleRemoteDataSource(storeApi, context, interceptor);
    }
}
