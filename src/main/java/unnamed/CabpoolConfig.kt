package unnamed

/**
 * Whether cabpool (sharing a cab ride) is on, from the app config ("cabpoolConfig.enabled").
 */
class CabpoolConfig private constructor() {
    companion object {
        fun isEnabled(): Boolean = AppConfigStore.getInstance().getBoolean("cabpoolConfig.enabled", false)
    }
}
