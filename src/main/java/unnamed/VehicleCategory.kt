package unnamed

/**
 * The kinds of vehicle a seller can post, with the label the form shows and sends.
 */
enum class VehicleCategory(private val text: String) {
    CAR("Car"),
    BIKE("Bike"),
    SCOOTER("Scooter"),
    ;

    fun label(): String = text
}
