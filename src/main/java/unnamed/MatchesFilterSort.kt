/*
 * A serializable record whose fields map through Gson annotations to JSON keys of the same name;
 * every field has a default, and only isChecked and title can change after construction.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchesFilterSort(

    @SerializedName("icon")
    val icon: Int = 0,

    @SerializedName("isChecked")
    var isChecked: Boolean = false,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("conditionalDescription")
    val conditionalDescription: String = "",

    @SerializedName("sortType")
    val sortType: String = "",

    @SerializedName("key")
    val key: String = "",

    @SerializedName("value")
    val value: Any? = "",

    @SerializedName("event")
    val event: String = ""
) : Serializable
{

    // Returns a new instance holding the same values
    fun duplicate(): MatchesFilterSort
    {
        // Fields are passed by position in constructor order, so reordering the parameters would
        // silently swap the same-typed strings; value passes the same reference into the new
        // instance.
        return MatchesFilterSort(icon, isChecked, title, description, conditionalDescription, sortType, key, value, event)
    }
}
