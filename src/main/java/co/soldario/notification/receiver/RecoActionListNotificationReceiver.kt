/*
 * Handles the dismiss action from a notification. Once the action matches, it stores a dismissed
 * flag for the notification id, logs a push event built from the action text and channel, removes
 * the notification from the tray and logs a tap event with the title and type.
 */
package co.soldario.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.Analytics
import unnamed.NotificationHelper
import unnamed.PreferenceStore

class RecoActionListNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The action is compared without regard to case, so "dismiss" also matches; any other
        // action is ignored.
        if (intent?.action != null && intent.action
                .equals("DISMISS", ignoreCase = true)
        ) {

            // A missing channel falls back to an empty string, and logPushEvent then skips the
            // event.
            val channel = if (intent.hasExtra("channel")
                && intent.getStringExtra("channel") != null
            ) {
                intent.getStringExtra("channel")!!
            } else {
                ""
            }
            val type = if (intent.hasExtra("action_text")
                && intent.getStringExtra("action_text") != null
            ) {
                intent.getStringExtra("action_text")!!
            } else {
                ""
            }
            markDismissed(intent)
            logPushEvent(type, channel)
            cancelNotification(context, intent)
            trackTapAction(intent)
        }
    }

    private fun logPushEvent(type: String?, channel: String?) {
        // Both parts must be non-empty; for example, type "Later" and channel "Reco" produce the
        // event "Later_Reco_Push".
        if (type != null && type.isNotEmpty() && channel != null && channel.isNotEmpty()) {
            val eventName = "${type}_${channel}_Push"
            Analytics.getInstance().logEvent(eventName, null)
        }
    }

    /**
     * cancels notification from tray
     */
    private fun cancelNotification(context: Context?, intent: Intent) {
        if (intent.hasExtra("notificationId") && context != null) {
            val notificationId = intent.getIntExtra("notificationId", 0)
            // Zero is the default returned when the extra is not an int, so nothing is cancelled
            // in that case.
            if (notificationId != 0)
                NotificationHelper.cancel(context, notificationId)
        }
    }

    /**
     * marks notifications as dismissed in preference storage
     */
    private fun markDismissed(intent: Intent) {
        if (intent.hasExtra("notificationId")) {
            // A missing int value falls back to 0, so the key written is then "0_Dismiss".
            val notificationId = intent.getIntExtra("notificationId", 0)
            PreferenceStore.getInstance().putBoolean("${notificationId}_Dismiss", true)
        }
    }

    /**
     * tap analytics of notification
     */
    private fun trackTapAction(intent: Intent) {
        val title = intent.getStringExtra("title")
        val type = intent.getStringExtra("type")
        // Title and type may be null; the event is logged with whatever values the intent carries.
        val events = HashMap<String, String?>()
        events["title"] = title
        events["type"] = type
        Analytics.getInstance().logEvent("Tap_Push_Action", events)

    }

}
