package unnamed;

import android.content.Context;

/**
 * Provides the graph's TradeInOfferRemoteDataSource. Called by ComponentFactory.
 */
public final class TradeInOfferRemoteDataSourceFactory {
    private TradeInOfferRemoteDataSourceFactory() {}

    public static TradeInOfferRemoteDataSource provide(TradeInOfferApi tradeInOfferApi, Context context, NetworkInterceptor interceptor) {
        return new TradeInOfferRemoteDataSource(tradeInOfferApi, context, interceptor);
    }
}
