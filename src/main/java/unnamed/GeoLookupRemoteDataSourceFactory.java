package unnamed;

import android.content.Context;

/**
 * Provides the graph's GeoLookupRemoteDataSource. Called by ComponentFactory.
 */
public final class GeoLookupRemoteDataSourceFactory {
    private GeoLookupRemoteDataSourceFactory() {}

    public static GeoLookupRemoteDataSource provide(GeoLookupApi geoLookupApi, Context context, NetworkInterceptor interceptor) {
        return new GeoLookupRemoteDataSource(geoLookupApi, context, interceptor);
    }
}
