package unnamed

import android.content.Context

/**
 * Remote data source of ride summaries (RideSummaryApi) behind RideSummaryRepository.
 */
class RideSummaryRemoteDataSource(
    private val rideSummaryApi: RideSummaryApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
