package unnamed

import android.content.Context
import com.google.gson.JsonObject

/**
 * Remote data source of the install record (InstallationApi); ComponentFactory builds it.
 */
class InstallationRemoteDataSource(
    private val installationApi: InstallationApi,
    appContext: Context,
    soldarioInterceptor: SoldarioInterceptor
) : BaseRemoteDataSource(appContext, soldarioInterceptor) {

    suspend fun updateInstallation(body: JsonObject): DataResult<JsonObject> = execute {
        installationApi.updateInstallation(body)
    }
}
