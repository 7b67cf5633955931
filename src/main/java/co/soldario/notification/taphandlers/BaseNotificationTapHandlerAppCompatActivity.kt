/*
 * Handles what happens when a user taps a push notification. Push extras from the intent are
 * collected into a map and sent as a "Push Notification Open" event to all trackers and to the
 * dedicated push-open tracker. When the intent opts in, an analytics event tagged with the push
 * type is also posted on the event bus. The class also picks an onboarding screen for a logged-in
 * user from their profile and ride-preference state, and reports start and stop to the New Relic
 * state monitor.
 */
package co.soldario.notification.taphandlers

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import co.soldario.googlesignin.view.ui.GoogleSignInActivity
import co.soldario.workemail.enteremail.view.ui.WorkEmailActivity

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Date
import java.util.HashMap

import unnamed.AnalyticsEvent
import unnamed.EventBus
import unnamed.RidePreferenceManager
import unnamed.TrackerManager
import unnamed.TrackingEvent
import unnamed.UserInformationHelper

/**
 * Base class for notification tap containers
 */
@Instrumented
open class BaseNotificationTapHandlerAppCompatActivity : AppCompatActivity(), TraceFieldInterface {

    private fun trackTapEvent(intent: Intent?, tapType: Any?) {
        val currentUser = UserInformationHelper.getInstance().currentUser
        // Posts nothing unless the "isTrackingEnabled" extra is true, so a null intent or a
        // missing extra sends no event.
        if (intent?.getBooleanExtra("isTrackingEnabled", false) == true) {
            val data = HashMap<String, Any>()
            // Missing values become empty strings, so the map never holds null.
            data["userId"] = currentUser?.userIdAlias ?: ""
            data["title"] = intent.getStringExtra("title") ?: ""
            data["message"] = intent.getStringExtra("body") ?: ""
            data["createdAt"] = Date().time
            val notificationTapEvent = AnalyticsEvent(
                "Trackable_Event_Open",
                tapType?.toString() ?: "",
                data
            )
            EventBus.post(notificationTapEvent)
        }
    }

    /**
     * Extract push notification data from [intent] and wrap it into a hash map
     */
    protected fun extractPushData(intent: Intent?): Map<String, Any?> {
        // A null intent yields an empty map; otherwise all three keys exist but may map to null
        // when an extra is absent.
        val pushNotificationData = HashMap<String, Any?>()
        if (intent != null) {
            val body = intent.getStringExtra("body")
            val type = intent.getStringExtra("type")
            val screen = intent.getStringExtra("screen")
            pushNotificationData["pushMessage"] = body
            pushNotificationData["type"] = type
            pushNotificationData["displayScreen"] = screen
        }
        return pushNotificationData
    }

    fun resolveLaunchActivity() : Class<*>? {
        val user = UserInformationHelper.getInstance().currentUser
        // Stays null, meaning no redirect, unless one branch below chooses a screen.
        var launchActivity: Class<*>? = null
        if(user?.isLoggedIn == true){
            val rideId = user.ridePreferenceIdAlias
            // The preference is only looked up when a ride id exists; otherwise it stays null.
            val ridePreference = rideId?.let { RidePreferenceManager.getInstance().getRidePreference(it) }
            // Example: a logged-in user with no first name goes to Google sign-in whatever the
            // other flags are.
            if (user.firstNameAlias == null) {
                launchActivity = GoogleSignInActivity::class.java
            } else if (rideId != null && user.isProfileUpdatedAlias && (ridePreference == null || !ridePreference.isActive || ridePreference.officeAddress != null)) {
                // Example: with a first name, a ride id, an updated profile, and a preference that
                // is missing, inactive or has an office address, a user without an updated work
                // email goes to WorkEmailActivity.
                if (!user.isWorkEmailUpdatedAlias) launchActivity = WorkEmailActivity::class.java
            }
        }
        return launchActivity
    }

    /**
     * Handler for [intent] that gets triggered from a notification open
     */
    protected fun handleNotificationOpen(intent: Intent?) {
        val event = TrackingEvent()
        event.eventName = "Push Notification Open"
        val pushNotificationData = extractPushData(intent)
        event.eventParams = pushNotificationData
        // Track event on all trackers
        TrackerManager.getInstance().track(event)
        // Explicitly trigger push notification open tracker
        TrackerManager.getInstance().trackPushNotificationOpen(intent)
        // The type comes from the map, so a null intent or a missing type gives an empty label.
        trackTapEvent(intent, pushNotificationData["type"])
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
