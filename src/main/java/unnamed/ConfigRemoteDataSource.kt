package unnamed

import android.content.Context

/**
 * Remote data source of the app config (ConfigApi); ComponentFactory builds it. No screen in this checkout calls
 * it yet, so it adds nothing to the base class.
 */
class ConfigRemoteDataSource(
    private val configApi: ConfigApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
