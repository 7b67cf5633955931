/*
 * Reads route rollout settings from the "routeRolloutConfig" entry of the app config map. The
 * getters return null, or false, when the map or the key is missing.
 */
package unnamed

object RouteConfig {

    fun getEnablePayoutInCities(): ArrayList<String>? {
        val config = getRouteRolloutConfig()
        return config?.get("enablePayoutInCities") as ArrayList<String>?
    }

    fun getDefaultCity(): String? {
        val config = getRouteRolloutConfig()
        return config?.get("defaultCity") as String?
    }

    fun isPayoutEnabledToAll(): Boolean {
        val config = getRouteRolloutConfig()
        return config?.get("isPayoutEnableToAll") as Boolean? ?: false
    }

    fun getRouteRolloutConfig(): Map<String, Any>? {
        val configData = AppConfigStore.getInstance().configMap
        // Each getter calls this again, so it re-reads the config store every time.
        return (configData as MutableMap<String, Any>?)?.get("routeRolloutConfig") as Map<String, Any>?
    }
}
