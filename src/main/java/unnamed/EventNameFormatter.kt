package unnamed

/**
 * Makes analytics event names safe for the sinks: spaces become underscores, other characters
 * outside letters, digits and underscores are dropped, and the result is cut to 40 characters.
 */
object EventNameFormatter {

    private const val MAX_LENGTH = 40

    @JvmStatic
    fun format(eventName: String): String =
        eventName.trim().replace(Regex("\\s+"), "_").replace(Regex("[^A-Za-z0-9_]"), "").take(MAX_LENGTH)
}
