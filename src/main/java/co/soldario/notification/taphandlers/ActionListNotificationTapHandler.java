/*
 * Handles a tap on a notification or one of its action buttons. onCreate runs handleAction on the
 * launching intent and then finishes, so the activity never stays on screen. handleAction logs a
 * generic tap event and then, by intent action, cancels the notification, opens HomeActivity with
 * a screen extra, runs a LINK request, or routes an open to the registered activity or
 * HomeActivity. For LINK it posts a progress notification and runs an ActionExecutor request. The
 * request reports to the listener field, which reaches the activity through the context field set
 * in onCreate.
 */
package co.soldario.notification.taphandlers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import co.soldario.R;
import co.soldario.home.HomeActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionData;
import unnamed.ActionExecutor;
import unnamed.ActionListener;
import unnamed.ActionMapper;
import unnamed.ApiError;
import unnamed.Analytics;
import unnamed.Logger3;
import unnamed.NotificationHelper;

@Instrumented
public class ActionListNotificationTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    private Context context;
    /**
     * Result callback for the LINK request. An error is only logged; success and failure take the
     * same path: open HomeActivity with no extras, cancel the intent's notificationId, then cancel
     * id 100.
     */
    private final ActionListener listener =
            new ActionListener() {
                @Override
                public void onResult(Map<String, Object> data, ApiError err) {
                    if (err != null && err.getMessage() != null) {
                        Logger3.error(ActionListNotificationTapHandler.class.getSimpleName(), "error:  " + err.getMessage());
                    }

                    startHomeActivity(null);

                    cancelNotificationFromIntent();
                    // 100 is the id showProgressNotification falls back to when the intent has no
                    // notificationId extra.
                    NotificationHelper.cancelNotification(context, 100);
                    noOp();
                }
            };

    /**
     * Builds the event name title_type_Push, so title "Pay" and type "offers" give
     * "Pay_offers_Push". Nothing is sent if either part is null or empty. handleAction passes ""
     * for a missing action_text or channel, so such taps send no event.
     */
    private void trackPushEvent(final String title, final String type) {
        if (title == null ||
                type == null ||
                title.isEmpty() ||
                type.isEmpty())
            return;
        final String payload = title + "_" + type + "_Push";
        Analytics.getInstance().trackEvent(payload, null);
    }

    /**
     * Reads the activity's own launch intent; a notificationId of 0, whether explicit or absent,
     * is treated as none and nothing is cancelled.
     */
    private void cancelNotificationFromIntent() {
        Intent launchIntent = getIntent();
        if (launchIntent.hasExtra("notificationId")) {
            int notificationId = launchIntent.getIntExtra("notificationId", 0);
            if (notificationId != 0) NotificationHelper.cancelNotification(this, notificationId);
        }
    }

    /**
     * Parses the actionData JSON extra into ActionData and maps it with ActionMapper. It then
     * shows the progress notification before starting the request, so the progress notification is
     * posted before the listener can remove it. A missing or empty extra, or JSON that yields
     * null, does nothing.
     */
    private void handleLinkData(final Intent i) {
        String actionData = i.getStringExtra("actionData");
        if (actionData != null && !TextUtils.isEmpty(actionData)) {
            Gson gson = new Gson();
            ActionData data = GsonInstrumentation.fromJson(gson, actionData, ActionData.class);
            if (data != null) {
                ActionMapper converter = new ActionMapper();
                final ActionData mod = converter.map(data);
                // A progress notification stays visible until the request reports back to the listener
                showProgressNotification(i);
                final ActionExecutor requester = new ActionExecutor();
                requester.execute(mod, listener);
            }
        }
    }

    private void noOp() {

    }

    private void checkLinkAction(final Intent i) {
        if (i == null) return;
        final String action = i.getAction();
        if (TextUtils.isEmpty(action)) return;
        // The LINK request itself is started later, by handleLinkData from handleAction's switch.
        if (action.equalsIgnoreCase("LINK")) noOp();
    }

    /**
     * Indeterminate "Please wait..." notification whose tap opens HomeActivity with a copy of
     * every extra from the tapped intent. The channel comes from the channelId extra and falls
     * back to "General".
     */
    private NotificationCompat.Builder buildProgressNotification(final Intent i) {
        Intent homeIntent = new Intent(this, HomeActivity.class);

        if (i.getExtras() != null) {
            homeIntent.putExtras(i.getExtras());
        }

        PendingIntent pendingIntent = NotificationHelper.createPendingIntent(this, homeIntent);
        String channelId = "General";
        if (i.hasExtra("channelId")) {
            channelId = i.getStringExtra("channelId");
        }

        final NotificationCompat.Builder b =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle("Please wait...")
                        .setContentIntent(pendingIntent)
                        .setProgress(0, 0, true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.push_icon_soldario_line)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setColor(Color.parseColor("#da3c3a"));
        b.setCategory("progress");

        return b;
    }

    /**
     * An intent without an action does nothing. Every non-empty action, including unknown ones, is
     * first tracked as Tap_Push_Action with the title/type extras. Then title and type are read
     * from the different keys action_text and channel for the per-action event.
     */
    private void handleAction() {

        final Intent actionIntent = getIntent();
        if (actionIntent == null || TextUtils.isEmpty(actionIntent.getAction()))
            return;
        final String action = actionIntent.getAction();

        checkLinkAction(actionIntent);
        trackTapAction(actionIntent);

        final String title = actionIntent.hasExtra("action_text") && actionIntent.getStringExtra("action_text") != null ?
                actionIntent.getStringExtra("action_text") : "";

        final String type = actionIntent.hasExtra("channel") && actionIntent.getStringExtra("channel") != null ?
                actionIntent.getStringExtra("channel") : "";

        switch (action) {
            case "DISMISS":
                trackPushEvent(title, type);
                cancelNotificationFromIntent();
                break;
            case "SCREEN":
                trackPushEvent(title, type);
                openScreenFromAction(actionIntent);
                break;
            case "fcm.push.delete":
                Logger3.debug(ActionListNotificationTapHandler.class.getSimpleName(), "FCM_PUSH_DELETE");
                trackPushEvent(title, type);
                break;
            case "LINK":
                trackPushEvent(title, type);
                handleLinkData(actionIntent);
                break;
            case "fcm.push.open":
                Logger3.debug(ActionListNotificationTapHandler.class.getSimpleName(), "FCM_PUSH_OPEN");
                // The fixed title "Tap" replaces action_text here, so channel "offers" gives
                // "Tap_offers_Push".
                trackPushEvent("Tap", type);
                handleNotificationOpen(actionIntent);
                launchRegisteredActivity(actionIntent);
                break;
            default:
                break;
        }
    }

    /**
     * A null result from resolveLaunchActivity opens HomeActivity with all original extras and
     * leaves the notification in place. Otherwise the notification is cancelled and the resolved
     * class starts with no extras.
     */
    private void launchRegisteredActivity(Intent actionIntent) {
        Class<?> startActivity = resolveLaunchActivity();
        if (startActivity == null) {
            startHomeActivity(actionIntent);
        } else {
            cancelNotificationFromIntent();
            Intent intent = new Intent(this, startActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * A null intent, as passed by the LINK listener, opens HomeActivity with no extras.
     */
    private void startHomeActivity(Intent actionIntent) {
        Bundle extras = null;
        if (actionIntent != null) {
            extras = actionIntent.getExtras();
        }
        Intent intent = new Intent(this, HomeActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openScreenFromAction(final Intent i) {
        Intent launchIntent = new Intent(this, HomeActivity.class);
        // The incoming intent itself is retargeted, so its "SCREEN" action and all extras travel
        // to HomeActivity along with the added screen value.
        if (i != null) launchIntent = i.setClass(this, HomeActivity.class);

        String actionData = i.getStringExtra("actionData");
        if (actionData != null && !TextUtils.isEmpty(actionData)) {
            Gson gson = new Gson();
            ActionData data = GsonInstrumentation.fromJson(gson, actionData, ActionData.class);
            if (data != null) {
                launchIntent.putExtra("screen", data.getScreen());
            }
        }
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        cancelNotificationFromIntent();
    }

    /**
     * Missing title or type extras are stored as null values in the payload map.
     */
    private static void trackTapAction(Intent intent) {
        String title = intent.getStringExtra("title");
        String type = intent.getStringExtra("type");
        HashMap<String, String> payload = new HashMap<>();
        payload.put("title", title);
        payload.put("type", type);
        Analytics.getInstance().trackEvent("Tap_Push_Action", payload);
    }

    /**
     * The progress notification takes the tapped notification's id when one is given, e.g. 7, so
     * cancelNotificationFromIntent later removes it by that id; without the extra it uses 100.
     */
    private void showProgressNotification(Intent intent) {
        final NotificationCompat.Builder b = buildProgressNotification(intent);
        int id = 100;
        if (intent.hasExtra("notificationId")) {
            id = intent.getIntExtra("notificationId", 0);
        }
        NotificationHelper.showNotification(this, id, b.build());
    }

    private void init() {
        handleAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before init so the LINK listener has a context to cancel with.
        context = this;
        init();
        finish();
    }
}
