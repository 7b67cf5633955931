/*
 * Keeps one tracking session per trip in a ride and reports each session as an analytics event.
 * startTracking stores the ride list, creates sessions when the driver trip changes and starts a
 * one-minute timer. Location updates add air distance and count receives per trip, while the timer
 * and acquireSession move each session's pointSent and pointReceive toward their targets one step
 * at a time. sendTrackingSessionEventIfAvailable stamps and sends every session with pauses
 * between trips, then resets the shared state. The counter, location and send steps take
 * sessionMutex on a Default-dispatcher scope, so they apply one at a time.
 */
package unnamed

import android.content.Context
import co.soldario.application.MainApplication
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The private constructor means the only instance is the companion's lazy one, which is created
 * once on first access even when threads race for it.
 */
class TrackingSessionEventHelper private constructor() {

    companion object {
        val instance: TrackingSessionEventHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TrackingSessionEventHelper()
        }
    }

    private val sessionRepository = SessionRepository()
    private var sendStarted = false
    private var locationTimerJob: Job? = null
    /**
     * Number of acquireSession calls since the last clear; incrementSendCounter moves each
     * session's pointSent toward this value.
     */
    private var trackingRefCount = 0
    private var driverTripId: String = ""
    /**
     * Ride entries given to startTracking; each entry's "tripId" value is the key used to look up
     * that trip's session.
     */
    private var ridesData: List<Map<String, Any>> = listOf()
    /**
     * Per trip, the number of location updates received since the last clear;
     * updateReceiveCounters moves the stored pointReceive toward it.
     */
    private var lastReceiveCounters: MutableMap<String, Int> = ConcurrentHashMap()
    private val sessionMutex = Mutex()
    val context: Context = MainApplication.getAppContext()
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Moves pointReceive by one step per call while it differs from the received count. For
     * example, with 5 updates received and pointReceive at 2, three more calls bring it to 5, and
     * later calls leave it unchanged. Trips without a stored session are skipped, and any
     * exception ends the loop and is logged.
     */
    private fun updateReceiveCounters() {
        scope.launch { sessionMutex.withLock {
            try {
                for ((tripId, lastReceiveCounter) in lastReceiveCounters) {
                    Logger.debug("TrackingSessionEventHelper", "Processing tripId: $tripId, lastReceiveCounter: $lastReceiveCounter")
                    val session = sessionRepository.getSession(tripId)
                    if (session != null) {
                        Logger.debug("TrackingSessionEventHelper", "Session retrieved: $session")
                        if (lastReceiveCounter != session.pointReceive) {
                            val updatedSession = session.copy(pointReceive = session.pointReceive + 1)
                            Logger.debug("TrackingSessionEventHelper", "Updating session: $updatedSession")
                            sessionRepository.updateSession(updatedSession)
                        }
                    }
                }
            } catch (exception: Exception) {
                Logger.error("TrackingSessionEventHelper", exception)
            }
        } }
    }

    /**
     * Sends the session's fields as a "Tracking" analytics event; the callback decides what
     * happens after the server answers.
     */
    private fun sendTrackingEventFor(session: TrackingSessionEntity) {
        val eventParams = buildEventParams(session)
        EventBus.sendEvent(
            AnalyticsEvent("Tracking", null, HashMap(), eventParams),
            createResponseCallback(session)
        )
    }

    private fun calculateDistance(lastLocationPoint: LatLng, currentLocationPoint: LatLng): Double {
        return PolylineDecoder.distanceBetween(lastLocationPoint, currentLocationPoint, "K")
    }

    private fun currentTimestamp(): String {
        return StaticUtils.getGMTStringDateWithFormat(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }

    /**
     * Maps session fields onto the event's parameter keys as they stand. A null startTime is sent
     * as an empty string rather than null.
     */
    private fun buildEventParams(trackingSessionEventModel: TrackingSessionEntity): HashMap<String, Any?> {
        return hashMapOf(
            "user_type" to trackingSessionEventModel.userType,
            "event_description" to trackingSessionEventModel.pointReceive,
            "event_source" to trackingSessionEventModel.pointSent,
            "event_timestamp" to trackingSessionEventModel.startTime.orEmpty(),
            "variant_id" to trackingSessionEventModel.ridersTripId,
            "event_id" to trackingSessionEventModel.driverTripId,
            "event_type" to trackingSessionEventModel.airDistance,
            "event_title" to trackingSessionEventModel.hasBackgroundPermission
        )
    }

    /**
     * Adds one to pointSent for each ride's session whose pointSent differs from trackingRefCount.
     * For example, after three acquireSession calls a session at 0 reaches 3 after three calls
     * here. Rides without a String tripId, or without a stored session, are skipped.
     */
    private fun incrementSendCounter() {
        scope.launch { sessionMutex.withLock {
            for (rideData in ridesData) {
                val tripId = rideData["tripId"] as? String
                if (tripId != null) {
                    val session = sessionRepository.getSession(tripId)
                    if (session != null && session.pointSent != trackingRefCount) {
                        val updatedSession = session.copy(pointSent = session.pointSent + 1)
                        sessionRepository.updateSession(updatedSession)
                    }
                }
            }
        } }
    }

    /**
     * Resets the per-ride state and stops the timer. Because driverTripId is reset, a later
     * startTracking call with a different trip id starts again. ridesData and the stored sessions
     * are kept.
     */
    private fun clearTrackingState() {
        driverTripId = ""
        sendStarted = false
        locationTimerJob?.cancel()
        trackingRefCount = 0
        lastReceiveCounters.clear()
    }

    // Once a minute, refresh the send and receive counters of all tracked sessions.
    private fun startLocationUpdateTimer() {
        // Cancels any earlier timer first, so repeated starts never leave two timers running.
        locationTimerJob?.cancel()
        locationTimerJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                // The wait comes before the work, so the first refresh happens one minute after
                // the start, not at once.
                delay(60000)
                incrementSendCounter()
                updateReceiveCounters()
            }
        }
    }

    private fun createResponseCallback(session: TrackingSessionEntity): ApiRequest.ResponseCallback<BaseResponse> {
        return object : ApiRequest.ResponseCallback<BaseResponse> {
            override fun onResponse(response: BaseResponse?) {
                try {
                    // Only a response whose result is null, including a null response, leads to
                    // handleResponseSession; any other result is ignored.
                    if (response?.getResult() == null) {
                        scope.launch {
                            handleResponseSession(session)
                        }
                    }
                } catch (exception: Exception) {
                    Logger.error("TrackingSessionEventHelper", exception)
                }
            }

            override fun onError(error: Exception) {
                Logger.error("TrackingSessionEventHelper", error)
            }
        }
    }

    /**
     * The ride list is replaced on every call, but sessions are created and the timer is restarted
     * only when the driver trip id changes.
     */
    fun startTracking(ridesData: List<Map<String, Any>>, driverTripId: String, userRideData: Map<String, Any?>) {
        this.ridesData = ridesData
        if (this.driverTripId != driverTripId) {
            this.driverTripId = driverTripId
            // Read on the calling thread before the launch, so the session records permission as
            // it was when tracking started.
            val backgroundLocationPermission = PermissionUtils.hasBackgroundLocationPermission(context)
            scope.launch {
                initializeTrackingSession(ridesData, userRideData, driverTripId, backgroundLocationPermission)
            }
            startLocationUpdateTimer()
        }
    }

    /**
     * Stamps the session's end time with the current GMT time and the current
     * background-permission state, saves it, then sends it. Unknown trip ids do nothing.
     */
    fun sendTrackingSessionEvent(tripId: String) {
        scope.launch { sessionMutex.withLock {
            this@TrackingSessionEventHelper.sessionRepository.getSession(tripId)?.let { session ->
                val currentTimestamp = currentTimestamp()
                val updatedSession = session.copy(
                    endTime = currentTimestamp,
                    hasBackgroundPermission = PermissionUtils.hasBackgroundLocationPermission(context)
                )
                this@TrackingSessionEventHelper.sessionRepository.updateSession(updatedSession)
                sendTrackingEventFor(updatedSession)
            }
        } }
    }

    /**
     * The sendStarted flag makes this run once per tracking period until clearTrackingState resets
     * it.
     */
    fun sendTrackingSessionEventIfAvailable() {
        if (!sendStarted) {
            sendStarted = true
            scope.launch {
                ridesData.forEach { rideData ->
                    val tripId = rideData["tripId"] as String
                    sendTrackingSessionEvent(tripId)
                    // Waits the configured event delay plus one second before the next trip's
                    // send.
                    delay(AppConfig.getInstance().getEventDelay() + 1000L)
                }
                // Runs only after every ride has been handed off, which stops the timer and clears
                // the counters.
                clearTrackingState()
            }
        }
    }

    fun updateLocationInTrackingSession(tripId: String, locationPoint: LatLng) {
        scope.launch { sessionMutex.withLock {
            // A trip with no stored session ignores the location.
            val session = sessionRepository.getSession(tripId) ?: return@launch
            val lastLat = session.currentLocationReceiveLat
            val lastLng = session.currentLocationReceiveLng
            // The first point for a session, or a point equal to the last one, adds zero distance.
            // A NaN distance leaves airDistance unchanged.
            val distance = if (lastLat != null && lastLng != null) {
                val lastLocationPoint = LatLng(lastLat, lastLng)
                if (lastLocationPoint != locationPoint) {
                    calculateDistance(lastLocationPoint, locationPoint)
                } else {
                    0.0
                }
            } else {
                0.0
            }
            val updatedSession = session.copy(
                currentLocationReceiveLat = locationPoint.latitude,
                currentLocationReceiveLng = locationPoint.longitude,
                airDistance = if (!distance.isNaN()) session.airDistance + distance else session.airDistance
            )
            sessionRepository.updateSession(updatedSession)
            lastReceiveCounters[tripId] = (lastReceiveCounters[tripId] ?: 0) + 1
            // The first received update triggers an immediate receive refresh instead of waiting
            // for the timer. It runs in its own coroutine, so it waits for this lock to be
            // released and then reads the session saved above.
            if (lastReceiveCounters[tripId] == 1) {
                updateReceiveCounters()
            }
        } }
    }

    fun acquireSession() {
        // Only the first acquisition after a clear triggers an immediate send-counter step. Later
        // calls only raise the target that the timer moves pointSent toward.
        trackingRefCount++
        if (trackingRefCount == 1) {
            incrementSendCounter()
        }
    }
}
