/*
 * Handles location reminder taps from onCreate and then finishes. For any non-empty action the
 * notification named by notificationId is cancelled before the switch. fcm.push.open is then
 * reported and routed to the resolved activity or to HomeActivity with all extras. fcm.push.delete
 * is only logged.
 */
package co.soldario.notification.taphandlers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.soldario.home.HomeActivity;

import unnamed.Logger3;
import unnamed.NotificationHelper;

public class LocationReminderTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    /**
     * Passes the id through unchanged, so an absent notificationId is cancelled as 0.
     */
    private void cancelNotificationFromExtras(final Intent actionIntent) {
        Bundle extras = actionIntent.getExtras();
        if (extras != null) {
            NotificationHelper.cancelNotification(this, extras.getInt("notificationId", 0));
        }
    }

    private void handleAction() {
        Intent i = getIntent();
        if (i == null) return;
        if (TextUtils.isEmpty(i.getAction())) return;
        final String action = i.getAction();
        // Runs before the switch, so delete and unknown actions also clear the notification.
        cancelNotificationFromExtras(i);
        switch (action) {
            case "fcm.push.open":
                Logger3.debug(LocationReminderTapHandler.class.getSimpleName(), "FCM_PUSH_OPEN");
                handleNotificationOpen(i);
                launchRegisteredActivity(i);
                break;
            case "fcm.push.delete":
                Logger3.debug(LocationReminderTapHandler.class.getSimpleName(), "FCM_PUSH_DELETE");
                break;
        }
    }

    /**
     * The resolved activity, when there is one, starts with no extras after a "registration not
     * complete" warning.
     */
    private void launchRegisteredActivity(Intent i) {
        Class<?> startActivity = resolveLaunchActivity();
        if (startActivity == null) {
            openHomeScreen(i);
        } else {
            Logger3.warn(LocationReminderTapHandler.class.getSimpleName(), "registration not complete");
            Intent intent = new Intent(this, startActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void openHomeScreen(Intent i) {
        Bundle extras = null;
        if (i != null) {
            // The notification was already cancelled in handleAction, so this second cancel
            // repeats the same id.
            cancelNotificationFromExtras(i);
            extras = i.getExtras();
        }
        Intent intent = new Intent(this, HomeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void init() {
        handleAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        finish();
    }
}
