package unnamed

import java.io.Serializable

/**
 * A photo the seller adds on the post-a-vehicle screen (the screen and its view model hold lists
 * of them).
 */
class VehiclePhoto : Serializable
