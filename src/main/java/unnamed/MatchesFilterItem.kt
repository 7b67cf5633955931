package unnamed

import java.io.Serializable

/**
 * One on/off filter of the matches list (e.g. rides of the user's organization): the name sent to
 * the backend, its type, the label shown, the analytics event of a tap and whether it is on.
 */
data class MatchesFilterItem(
    val name: String,
    val type: String,
    var label: String,
    val trackingName: String,
    var isSelected: Boolean = false
) : Serializable {

    fun deepCopy(): MatchesFilterItem = copy()
}
