package unnamed

import android.content.Context

/**
 * Remote data source of the profile calls (ProfileApi on the "api" Retrofit instance).
 */
class ProfileRemoteDataSource(
    private val profileApi: ProfileApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor)
