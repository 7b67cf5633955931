package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sends InstallationHelper's installation record to the backend and reports, on the main thread,
 * the record as the server saved it or the error.
 */
class InstallationListener(private val remoteDataSource: InstallationRemoteDataSource) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val gson = Gson()

    /** The trigger names what caused the update and is sent with the record. */
    fun updateInstallation(data: Map<String, Any?>, trigger: String?, callback: InstallationUpdateCallback?) {
        val body = gson.toJsonTree(data).asJsonObject
        if (trigger != null) {
            body.addProperty("trigger", trigger)
        }
        scope.launch {
            val result = remoteDataSource.updateInstallation(body)
            if (result is DataResult.Success) {
                val saved: Map<String, Any?> = result.data?.let {
                    gson.fromJson(it, object : TypeToken<Map<String, Any?>>() {}.type)
                } ?: emptyMap()
                callback?.onInstallationUpdated(saved, null)
            } else {
                callback?.onInstallationUpdated(null, Exception(result.message ?: "Installation update failed"))
            }
        }
    }
}
