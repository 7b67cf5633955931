package unnamed

/**
 * The analytics event logged when a push notification arrives.
 */
class PushAnalyticsEvent : AnalyticsEvent()
