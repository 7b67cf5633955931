package unnamed

/**
 * Remembers that the user declined contacts access in the contact sync sheet.
 */
object DenyHandler {
    const val KEY_CONTACT_SYNC_DENIED = "contactSyncDenied"

    fun handle() {
        PreferenceStore.getInstance().putBoolean(KEY_CONTACT_SYNC_DENIED, true)
    }
}
