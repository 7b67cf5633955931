package unnamed

/**
 * Analytics entry of the sMart and splash screens: sends events through EventTracker.
 */
object Analytics2 {

    fun track(event: AnalyticsEvent, extra: Map<String, *>?) = EventTracker.track(event, extra)

    fun logEvent(event: AnalyticsEvent, extra: Map<String, *>?) = EventTracker.track(event, extra)
}
