package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The store's answer to removing a listing: status 1 and the deactivated listing, or the error.
 */
data class RemoveListingResult(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("vehicle") val vehicle: VehicleDetailsModel? = null,
    @SerializedName("error") val error: ApiError? = null,
)
