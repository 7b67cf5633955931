package unnamed

import java.util.Collections

/**
 * Sends analytics events to Analytics, and keeps the most recent events that EventLogger records.
 */
object EventTracker {

    private const val MAX_RECORDED = 200
    private val recorded: MutableList<Pair<String, Map<String, *>?>> = Collections.synchronizedList(ArrayList())

    /** Logs the event, with any extra properties, through Analytics. */
    fun track(event: AnalyticsEvent, extra: Map<String, *>?) {
        val name = event.eventName ?: return
        Analytics.getInstance().logEvent(name, event.toProperties(extra))
    }

    /** Keeps an event that has already been sent, for the event log. */
    fun record(eventName: String, properties: Map<String, *>?) {
        synchronized(recorded) {
            if (recorded.size == MAX_RECORDED) recorded.removeAt(0)
            recorded.add(eventName to properties)
        }
        Logger3.debug("EventTracker", "$eventName $properties")
    }

    /** The events recorded so far, oldest first. */
    fun recordedEvents(): List<Pair<String, Map<String, *>?>> = synchronized(recorded) { ArrayList(recorded) }
}
