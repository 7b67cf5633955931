package unnamed

/** Room access to the tracking_sessions table (implemented by TrackingSessionDaoImpl). */
internal interface TrackingSessionDao {

    suspend fun insert(session: TrackingSessionEntity)

    suspend fun delete(session: TrackingSessionEntity)

    suspend fun update(session: TrackingSessionEntity)

    suspend fun getByTripId(tripId: String): TrackingSessionEntity?
}
