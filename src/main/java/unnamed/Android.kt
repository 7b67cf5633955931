/*
 * Gson-mapped holder for an optional enable flag, icon and screen destination, each null by
 * default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Android(
    @SerializedName("enable") val enable: Boolean? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("screenDestination") val screenDestination: String? = null
)
