package unnamed

/**
 * Results of UserSettingsRepository: the settings fetched or saved, or the error (then null).
 */
interface UserSettingsCallbacks {
    fun onFetchResult(settings: Map<String, Any>?, exception: Exception?)

    fun onSaveResult(settings: Map<String, Any>?, exception: Exception?)
}
