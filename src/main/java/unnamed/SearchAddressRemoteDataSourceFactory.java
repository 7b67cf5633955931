package unnamed;

import android.content.Context;

/**
 * Provides the graph's SearchAddressRemoteDataSource. Called by ComponentFactory.
 */
public final class SearchAddressRemoteDataSourceFactory {
    private SearchAddressRemoteDataSourceFactory() {}

    public static SearchAddressRemoteDataSource provide(SearchAddressApi searchAddressApi, Context context, NetworkInterceptor interceptor) {
        return new SearchAddressRemoteDataSource(searchAddressApi, context, interceptor);
    }
}
