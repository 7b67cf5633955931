package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One photo slot of a listing: the slot id (which names it, see VehicleImageStore), the uploaded
 * url (the listing form posts it as its entry's "label"), and whether it is uploading.
 */
data class VehicleImage(
    @SerializedName("id") var id: String? = null,
    @SerializedName(value = "url", alternate = ["label"]) var url: String? = null,
    @Transient var isLoading: Boolean = false,
) : Serializable
