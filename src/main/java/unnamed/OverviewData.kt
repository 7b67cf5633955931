package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The overview a listing's details screen shows, as its form config gives it: rows naming a
 * listing field (key) and its label; the screen shows each with the listing's own value.
 */
data class OverviewData(
    @SerializedName("items") val items: List<StoreDetailOverviewItemDetails>? = null,
)
