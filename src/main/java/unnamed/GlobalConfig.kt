package unnamed

/** The app's global configuration map, stored as one row of the global_config table. */
data class GlobalConfig(
    val id: Int,
    val result: Map<String, Any>?
)
