package unnamed

import android.content.Context

/**
 * Remote data source of ride-request answers (RidesService); ComponentFactory builds it. No screen in this checkout calls
 * it yet, so it adds nothing to the base class.
 */
class ResponseRemoteDataSource(
    private val ridesService: RidesService,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
