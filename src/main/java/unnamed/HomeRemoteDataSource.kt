package unnamed

import android.content.Context

/**
 * Remote data source of the home screen (HomeApi); the home screen's calls run through it.
 */
class HomeRemoteDataSource(
    private val homeApi: HomeApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
