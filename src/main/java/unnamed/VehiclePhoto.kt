package unnamed

import java.io.Serializable

/**
 * A photo the seller adds on the post-a-vehicle screen: the slot it fills and its url.
 */
data class VehiclePhoto(
    var slotId: String? = null,
    var url: String? = null,
) : Serializable
