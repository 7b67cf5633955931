package unnamed

import android.content.Context

/**
 * Remote data source of trips (TripApi) for the home screen's TripModel.
 */
class TripRemoteDataSource(
    private val tripApi: TripApi<*>,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
