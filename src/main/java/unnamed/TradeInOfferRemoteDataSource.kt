package unnamed

import android.content.Context

/**
 * Remote data source of the sMart trade-in offers (TradeInOfferApi on the "api" Retrofit).
 */
class TradeInOfferRemoteDataSource(
    private val api: TradeInOfferApi,
    appContext: Context,
    interceptor: NetworkInterceptor,
) : BaseRemoteDataSource(appContext, interceptor)
