package unnamed

/**
 * Forwards analytics events and subscription purchases to the app's event log (EventTracker).
 */
object AnalyticsForwarder {

    fun logEvent(eventName: String, properties: Map<*, *>?) {
        EventTracker.record(eventName, properties?.entries?.associate { it.key.toString() to it.value })
    }

    fun logPurchase(properties: Map<*, *>?) = logEvent("Subscription Purchased", properties)
}
