package unnamed

/**
 * The "adConfig" section of the app config: which native ads the recent chat list shows and every
 * how many rows. Read on each call; a missing key turns that ad off.
 */
object AdConfig {

    private const val DEFAULT_CHAT_AD_INTERVAL = 3

    /** Rows between two ads in the recent chat list (at least 1). */
    fun getChatAdInterval(): Int =
        AppConfigStore.getInstance().getInt("adConfig.chatAdInterval", DEFAULT_CHAT_AD_INTERVAL).coerceAtLeast(1)

    fun isTopChatAdEnabled(): Boolean = AppConfigStore.getInstance().getBoolean("adConfig.topChatAdEnabled", false)

    fun isGoogleChatAdEnabled(): Boolean = AppConfigStore.getInstance().getBoolean("adConfig.googleChatAdEnabled", false)

    fun isInMobiChatAdEnabled(): Boolean = AppConfigStore.getInstance().getBoolean("adConfig.inMobiChatAdEnabled", false)
}
