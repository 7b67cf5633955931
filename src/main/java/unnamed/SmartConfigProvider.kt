package unnamed

/**
 * The sMart section ("smartConfig") of the app config and the URLs it gives.
 */
object SmartConfigProvider {

    fun getSmartConfig(): Map<*, *>? = AppConfigStore.getInstance().getConfig()?.get("smartConfig") as? Map<*, *>

    /** The CDN URL of the sMart metadata JSON, or null when the config has none. */
    fun getMetadataUrl(): String? = (getSmartConfig()?.get("metadataUrl") as? String)?.takeIf { it.isNotBlank() }
}
