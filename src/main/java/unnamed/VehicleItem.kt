package unnamed

import java.io.Serializable

/**
 * A vehicle model the post-a-vehicle form offers: its brand, model name and year.
 */
data class VehicleItem(
    var brand: String = "",
    var model: String = "",
    var year: String = "",
) : Serializable
