package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The store's answer to removing a listing: status 1 when it was deactivated.
 */
data class RemoveListingResult(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("listing") val listing: VehicleDetailsModel? = null,
)
