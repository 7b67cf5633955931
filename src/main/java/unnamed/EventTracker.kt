package unnamed

/**
 * Sends analytics events to Analytics, and logs the events that EventLogger records.
 */
object EventTracker {

    /** Logs the event, with any extra properties, through Analytics. */
    fun track(event: AnalyticsEvent, extra: Map<String, *>?) {
        val name = event.eventName ?: return
        Analytics.getInstance().logEvent(name, event.toProperties(extra))
    }

    /**
     * Logs an event that has already been sent, for the event log; one without a name (a purchase's
     * paid event when nothing was paid) is left out.
     */
    fun record(eventName: String?, properties: Map<String, *>?) {
        eventName ?: return
        Logger3.debug("EventTracker", "$eventName $properties")
    }
}
