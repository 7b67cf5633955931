package unnamed

/**
 * The photo slots of the post-a-vehicle form: each photo a seller adds fills one slot, whose label
 * is shown under it.
 */
object VehicleImageStore {

    /** One photo slot: the id a VehicleImage carries and the label shown for it. */
    data class ImageSlot(val id: String, val label: String)

    private val slots = listOf(
        ImageSlot("front", "Front"),
        ImageSlot("back", "Back"),
        ImageSlot("left", "Left side"),
        ImageSlot("right", "Right side"),
        ImageSlot("interior", "Interior"),
    )

    fun getImageSlots(): List<ImageSlot> = slots
}
