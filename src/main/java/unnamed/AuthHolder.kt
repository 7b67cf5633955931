package unnamed

import android.content.Intent
import co.soldario.activity.BaseAppCompatActivity
import co.soldario.subscription.view.ui.SubscriptionActivity

/**
 * The user's access to the paid features: whether the user is signed in and subscribed, the
 * refresh of the feature flags that switch subscriptions on, the attribution tracking of the
 * user's events and the handler that asks the user to subscribe.
 */
object AuthHolder {

    /** The holder, under the name the Java callers read. */
    @JvmField
    val instance: AuthHolder = this

    fun isLoggedIn(): Boolean = SessionManager.getInstance().isLoggedIn()

    fun isSubscribed(): Boolean = SessionManager.getInstance().hasSubscription()

    fun refreshAuth() {
        FeatureFlags.fetchFlags()
    }

    fun trackEvent(eventName: String?) {
        AttributionTracker.getInstance().trackEvent(eventName)
    }

    @JvmStatic
    fun getAuthHandler(): AuthHandler = AuthHandler

    /** Opens the subscription screen for a user who lacks access. */
    object AuthHandler {
        fun showAuth(activity: BaseAppCompatActivity, openSubscription: Boolean, origin: String?) {
            if (openSubscription) {
                activity.startActivity(Intent(activity, SubscriptionActivity::class.java).putExtra("origin", origin))
            }
        }
    }
}
