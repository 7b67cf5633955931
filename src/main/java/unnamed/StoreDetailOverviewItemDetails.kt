/*
 * Gson model for one overview entry: a key and its label, both nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StoreDetailOverviewItemDetails(

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("label")
    val label: String? = null
)
