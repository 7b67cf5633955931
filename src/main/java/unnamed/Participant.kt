package unnamed

/** A chat participant as the Participants table stores it. */
data class Participant(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val image: String?
)
