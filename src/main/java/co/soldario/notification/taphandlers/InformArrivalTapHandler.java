/*
 * Handles taps on arrival notifications. onCreate dispatches the intent action and then finishes.
 * ACTION_NOTIFICATION_CHAT cancels the notification and opens ChatActivity with the chat partner
 * fields and all extras. fcm.push.open is reported and routed to the resolved activity or
 * HomeActivity, and fcm.push.delete is only logged.
 */
package co.soldario.notification.taphandlers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.soldario.home.HomeActivity;
import co.soldario.userchat.view.ui.ChatActivity;

import unnamed.Logger3;
import unnamed.NotificationHelper;

public class InformArrivalTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    /**
     * Passes the id straight through, including 0 when notificationId is absent.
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
        // There is no default branch, so unknown actions are ignored without logging.
        switch (action) {
            case "ACTION_NOTIFICATION_CHAT":
                openChatScreen();
                break;
            case "fcm.push.open":
                Logger3.debug(InformArrivalTapHandler.class.getSimpleName(), "FCM_PUSH_OPEN");
                handleNotificationOpen(i);
                launchRegisteredActivity(i);
                break;
            case "fcm.push.delete":
                Logger3.debug(InformArrivalTapHandler.class.getSimpleName(), "FCM_PUSH_DELETE");
                break;
        }
    }

    /**
     * A non-null launch class logs "registration not complete" and starts that class without
     * extras or cancelling the notification. A null one goes to openHomeScreen, which cancels it.
     */
    private void launchRegisteredActivity(Intent i) {
        Class<?> startActivity = resolveLaunchActivity();
        if (startActivity == null) {
            openHomeScreen(i);
        } else {
            Logger3.warn(InformArrivalTapHandler.class.getSimpleName(), "registration not complete");
            Intent intent = new Intent(this, startActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void openChatScreen() {
        String toUserId = null;
        String imageUrl = null;
        String firstName = null;
        String lastName = null;
        String origin = null;

        Intent i = getIntent();

        if (i != null) {
            toUserId = i.getStringExtra("toUserId");
            imageUrl = i.getStringExtra("imageUrl");
            firstName = i.getStringExtra("firstName");
            lastName = i.getStringExtra("lastName");
            origin = i.getStringExtra("origin");
            Bundle extras = i.getExtras();
            cancelNotificationFromExtras(i);
            startChatActivity(toUserId, firstName, lastName, imageUrl, origin, extras);
        }
    }

    /**
     * putExtras runs after the individual puts, so keys in extras override them; here both come
     * from the same intent, and extras also brings every other key.
     */
    private void startChatActivity(String toUserId, String firstName, String lastName, String imageUrl, String origin, Bundle extras) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("firstName", firstName);
        intent.putExtra("lastName", lastName);
        intent.putExtra("origin", origin);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Cancels the tapped notification, then opens HomeActivity carrying all of its extras.
     */
    private void openHomeScreen(Intent i) {
        Bundle extras = null;
        if (i != null) {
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
