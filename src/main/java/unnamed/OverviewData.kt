package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The overview a listing's details screen shows, as its form config gives it: rows with a label
 * and a value.
 */
data class OverviewData(
    @SerializedName("items") val items: List<Map<String, Any?>>? = null,
)
