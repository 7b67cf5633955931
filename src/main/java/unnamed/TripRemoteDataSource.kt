package unnamed

import android.content.Context

/**
 * Remote data source of trips (TripService) for the home screen's TripModel.
 */
class TripRemoteDataSource(
    private val tripApi: TripService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
