package unnamed

/**
 * The screen the user is on, as event properties ("screen" to the activity's name).
 */
object ScreenTracker {

    @JvmStatic
    fun currentScreen(): Map<String, String?> = mapOf("screen" to BackgroundManager.currentScreen)
}
