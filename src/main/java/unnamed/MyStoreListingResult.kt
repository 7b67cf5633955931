package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of the seller's own listings: the listings from the requested offset and the total,
 * or the error.
 */
data class MyStoreListingResult(
    @SerializedName("page") val page: Page? = null,
    @SerializedName("error") val error: ApiError? = null,
) {

    data class Page(
        @SerializedName("total") val total: Int = 0,
        @SerializedName("listings") val listings: ArrayList<VehicleDetailsModel>? = null,
    )
}
