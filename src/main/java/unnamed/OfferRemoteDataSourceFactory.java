package unnamed;

import android.content.Context;

/**
 * Provides the graph's OfferRemoteDataSource. Called by ComponentFactory.
 */
public final class OfferRemoteDataSourceFactory {
    private OfferRemoteDataSourceFactory() {}

    public static OfferRemoteDataSource provide(OfferApi offerApi, Context context, NetworkInterceptor interceptor) {
        return new OfferRemoteDataSource(offerApi, context, interceptor);
    }
}
