package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The store's answer to posting or editing a listing: the listing as stored.
 */
data class PostVehicleResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("result") val result: VehicleDetailsModel? = null,
)
