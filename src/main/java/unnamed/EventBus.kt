package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's in-process event bus: screens post analytics events to it and every registered
 * subscriber receives them in order. The optional callback hears once the event has been handed
 * to all subscribers (no subscriber answers with a result), or the error a subscriber threw.
 */
object EventBus {

    /** Receives each event posted to the bus. */
    fun interface Subscriber {
        fun onEvent(event: AnalyticsEvent)
    }

    /** The bus itself, for Java callers that read it as a field. */
    @JvmField
    val instance: EventBus = this

    /** The bus itself, for Java callers that reach it through its companion name. */
    @JvmField
    val Companion: EventBus = this

    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    fun register(subscriber: Subscriber) {
        subscribers.addIfAbsent(subscriber)
    }

    fun unregister(subscriber: Subscriber) {
        subscribers.remove(subscriber)
    }

    /** Hands [event] to every subscriber, then tells [callback] how delivery went. */
    @JvmOverloads
    fun post(event: AnalyticsEvent, callback: ResponseCallbacks.Listener<BaseResponse>? = null) {
        try {
            for (subscriber in subscribers) {
                subscriber.onEvent(event)
            }
        } catch (e: Exception) {
            Logger3.warn("EventBus", "event not delivered: " + event.eventName, e)
            callback?.onError(e)
            return
        }
        callback?.onResponse(null)
    }

    fun track(event: AnalyticsEvent, callback: ResponseCallbacks.Listener<BaseResponse>?) = post(event, callback)

    fun sendEvent(event: AnalyticsEvent, callback: ResponseCallbacks.Listener<BaseResponse>?) = post(event, callback)
}
