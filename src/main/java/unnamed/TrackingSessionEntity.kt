/*
 * Holds one tracking session's state: read-only trip identifiers, user type and times, plus
 * mutable point counters, nullable received location, air distance and permission flag.
 */
package unnamed

internal data class TrackingSessionEntity(
    val tripId: String,
    val userType: String,
    var pointReceive: Int,
    var pointSent: Int,
    var currentLocationReceiveLat: Double?,
    var currentLocationReceiveLng: Double?,
    var airDistance: Double,
    val startTime: String?,
    val endTime: String?,
    val ridersTripId: String,
    val driverTripId:String,
    var hasBackgroundPermission: Boolean
)
