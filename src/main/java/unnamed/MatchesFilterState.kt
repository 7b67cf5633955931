package unnamed

import java.io.Serializable

/**
 * The seek-bar part of the matches filter: the time window around the trip time (as slot indexes
 * and as the dates sent to the backend), its length in minutes, and the largest walk to the pickup
 * (travelDistance) and detour (tripDistance) in metres. Sent to the backend as JSON.
 */
data class MatchesFilterState(
    var minTime: Float = 3f,
    var maxTime: Float = 5f,
    var travelMax: Float = 2f,
    var tripMax: Float = 2f,
    var duration: Int = 60,
    var dateRange: DateRange = DateRange(),
    var travelDistance: TripDistanceRange = TripDistanceRange(),
    var tripDistance: TravelDistanceRange = TravelDistanceRange()
) : Serializable {

    fun deepCopy(): MatchesFilterState =
        copy(dateRange = dateRange.copy(), travelDistance = travelDistance.copy(), tripDistance = tripDistance.copy())
}

/** Start and end of the time window, as UTC timestamps. */
data class DateRange(var startDate: String? = null, var endDate: String? = null) : Serializable

/** How far a co-rider may walk to the pickup, in metres. */
data class TripDistanceRange(var minDistance: Int = 0, var maxDistance: Int = 1000) : Serializable

/** How far the ride may leave the user's route, in metres. */
data class TravelDistanceRange(var minDistance: Int = 0, var maxDistance: Int = 1000) : Serializable
