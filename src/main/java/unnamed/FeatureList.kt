package unnamed

/**
 * The features a posted vehicle can have, each switched on or off by the seller.
 */
class FeatureList private constructor(private val features: LinkedHashMap<String, Boolean>) {

    fun isEnabled(name: String): Boolean = features[name] == true

    fun set(name: String, enabled: Boolean) {
        features[name] = enabled
    }

    companion object {
        /** Every known feature, all switched off. */
        fun defaults(): FeatureList =
            FeatureList(linkedMapOf("Air conditioning" to false, "Power steering" to false, "Music system" to false))
    }
}
