package unnamed

/** Room access to the Participants table (implemented by ParticipantDaoImpl). */
interface ParticipantDao {

    /** Returns the new row id, or -1 when a participant with that id is already stored. */
    suspend fun insert(user: Participant): Long

    fun update(user: Participant)

    /** Inserts the participant, or updates the stored one with the same id. */
    suspend fun upsert(user: Participant) {
        if (insert(user) == -1L) {
            update(user)
        }
    }
}
