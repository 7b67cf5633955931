package unnamed

/**
 * Loads the feature flags at app start.
 */
object FeatureInitializer {

    fun init() {
        FeatureFlags.fetchFlags()
    }
}
