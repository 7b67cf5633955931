package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * The app config as the remote-config readers see it (the stored app config), and also the
 * payload that reports the installed apps.
 */
class RemoteConfig(val installedApps: String? = null) {

    /** The stored app config as JSON values. */
    fun getConfig(): Values = Values(
        Gson().toJsonTree(getConfigMap() ?: emptyMap<String, Any>()).asJsonObject
    )

    fun getConfigMap(): MutableMap<String, Any>? = AppConfigStore.getInstance().getConfig()

    /** Config values by key; a key that is not set reads as an empty string. */
    class Values(private val values: JsonObject) {
        fun getValue(key: String): JsonElement = values.get(key) ?: JsonPrimitive("")
    }

    /** Builds the installed-apps payload. */
    class Builder {
        private var installedApps: String? = null

        fun installedApps(labels: String?): Builder = apply { installedApps = labels }

        fun build(): RemoteConfig = RemoteConfig(installedApps)
    }

    companion object {
        @JvmField
        val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(): RemoteConfig = instance

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
