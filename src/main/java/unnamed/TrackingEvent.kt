package unnamed

/**
 * An analytics event that [TrackerManager] sends to every tracker (push opens, chat menu taps).
 */
class TrackingEvent @JvmOverloads constructor(
    eventName: String? = null,
    category: String? = null,
    eventParams: Map<String, *>? = null,
    attributes: Map<String, *>? = null,
) : AnalyticsEvent(eventName, category, eventParams, attributes)
