package unnamed

import okhttp3.RequestBody

/**
 * Remote side of the user's settings that UserSettingsRepository fetches and saves through
 * (implemented by UserSettingsRemoteDataSource on POST /user/settings).
 */
interface ConfigService {

    suspend fun fetchSettings(body: RequestBody): DataResult<RouteResponse>

    suspend fun saveSettings(body: RequestBody): DataResult<RouteResponse>
}
