package unnamed;

import android.content.Context;

/**
 * Provides the graph's CategorySelectionRemoteDataSource. Called by ComponentFactory.
 */
public final class CategorySelectionRemoteDataSourceFactory {
    private CategorySelectionRemoteDataSourceFactory() {}

    public static CategorySelectionRemoteDataSource provide(StoreApi storeApi, Context context, NetworkInterceptor interceptor) {
        return new CategorySelectionRemoteDataSource(storeApi, context, interceptor);
    }
}
