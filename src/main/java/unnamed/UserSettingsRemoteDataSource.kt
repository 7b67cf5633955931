package unnamed

import android.content.Context
import okhttp3.RequestBody

/**
 * Remote data source of the user's settings (POST /user/settings through SettingsApi), the
 * ConfigService that UserSettingsRepository reads and saves through.
 */
class UserSettingsRemoteDataSource(
    private val settingsApi: SettingsApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor,
) : BaseRemoteDataSource(appContext, soldarioInterceptor), ConfigService {

    override suspend fun fetchSettings(body: RequestBody): DataResult<RouteResponse> = execute {
        settingsApi.updateUserSettings(body)
    }

    override suspend fun saveSettings(body: RequestBody): DataResult<RouteResponse> = execute {
        settingsApi.updateUserSettingsAlt(body)
    }
}
