/*
 * Handles a plain notification tap from onCreate and then finishes. An fcm.push.open intent is
 * reported through handleNotificationOpen and routed to the activity resolveLaunchActivity gives,
 * or to HomeActivity with all original extras when that is null. fcm.push.delete is only logged,
 * and any other action does nothing.
 */
package co.soldario.notification.taphandlers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.soldario.home.HomeActivity;

import unnamed.Logger3;

public class DefaultNotificationTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    private void handleAction() {
        Intent i = getIntent();
        if (i == null) return;
        if (TextUtils.isEmpty(i.getAction())) return;
        final String action = i.getAction();

        switch (action) {
            case "fcm.push.open":
                Logger3.debug(DefaultNotificationTapHandler.class.getSimpleName(), "FCM_PUSH_OPEN");
                handleNotificationOpen(i);
                launchRegisteredActivity(i);
                break;
            case "fcm.push.delete":
                Logger3.debug(DefaultNotificationTapHandler.class.getSimpleName(), "FCM_PUSH_DELETE");
                break;
            default:
                break;
        }

    }

    /**
     * The resolved activity starts with no extras, and no notification is cancelled on either
     * branch.
     */
    private void launchRegisteredActivity(Intent i) {
        Class<?> startActivity = resolveLaunchActivity();
        if (startActivity == null) {
            startHomeActivity(i);
        } else {
            Intent intent = new Intent(this, startActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * A null intent, or one without extras, opens HomeActivity bare.
     */
    private void startHomeActivity(Intent i) {
        Bundle extras = null;
        if (i != null) {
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
