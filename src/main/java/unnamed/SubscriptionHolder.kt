package unnamed

/**
 * Holds whether subscriptions are turned on for the signed-in user (the profile's
 * subscription.enabled flag, stored by SessionManager).
 */
object SubscriptionHolder {
    fun isSubscriptionEnabled(): Boolean = SubscriptionFeature.isEnabled()
}
