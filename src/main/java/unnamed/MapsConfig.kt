package unnamed

/**
 * Settings of the place autocomplete and route look-ups of the search screens, from the stored
 * app config ("mapsConfig" section): their endpoints (by default the app's backend, AppConfig3's
 * base URL) and how many days their answers stay cached.
 */
class MapsConfig private constructor() {

    val autoCompleteUrl: String
        get() = config().getString("mapsConfig.autoCompleteUrl", null) ?: AppConfig3.getInstance().url("maps/autocomplete")

    val directionsUrl: String
        get() = config().getString("mapsConfig.directionsUrl", null) ?: AppConfig3.getInstance().url("maps/directions")

    val autoCompleteCacheDays: Int
        get() = config().getInt("mapsConfig.autoCompleteCacheDays", 7)

    val routeCacheDays: Int
        get() = config().getInt("mapsConfig.routeCacheDays", 7)

    private fun config(): AppConfigStore = AppConfigStore.getInstance()

    companion object {
        @JvmStatic
        val instance = MapsConfig()
    }
}
