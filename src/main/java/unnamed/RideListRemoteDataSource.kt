package unnamed

import android.content.Context

/**
 * Remote data source of ride lists (RidesService) behind RideDomainModel.
 */
class RideListRemoteDataSource(
    private val ridesService: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
