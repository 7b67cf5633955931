package unnamed

/**
 * Names used in the sMart analytics events.
 */
object SmartEventUtils {

    /** The screen part of an event name for a post action type: "RENT_OUT" -> "RentOut". */
    fun getScreenName(postActionType: String?): String =
        postActionType.orEmpty().lowercase().split('_', ' ').filter { it.isNotEmpty() }
            .joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }
}
