/*
 * Receives taps on notification actions in a transparent, full-screen activity that closes itself
 * right after dispatching. onCreate hands the intent to handleIntent, which branches on the intent
 * action: dismissing, opening HomeActivity on a screen, opening a target activity, or running an
 * API action. For an API action, handleLinkAction shows a progress notification and runs
 * ActionExecutor. Its callback then sends local broadcasts and cancels notifications. The
 * actionText field is shared state: handleIntent sets it, and the callback reads it later.
 */
package co.soldario.notification.taphandlers;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.soldario.R;
import co.soldario.home.HomeActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.ActionData;
import unnamed.ActionExecutor;
import unnamed.ActionListener;
import unnamed.ActionMapper;
import unnamed.ApiError;
import unnamed.Analytics;
import unnamed.Logger3;
import unnamed.NotificationHelper;
import unnamed.PreferenceStore;

@Instrumented
public class RecoActionListNotificationTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    /**
     * Holds the "action_text" extra, or "" when that extra is absent. It is assigned only after
     * handleIntent sees a non-empty intent action, and the callback later reads it to decide
     * whether to send the request broadcasts.
     */
    private String actionText;

    // ------------------------------------------------------------------------
    // ACTION CALLBACK
    // ------------------------------------------------------------------------

    private final ActionListener callback = new ActionListener() {
        @Override
        public void onResult(Map<String, Object> data, ApiError apiError) {
            if (apiError != null && apiError.getMessage() != null) {
                Logger3.debug("RecoActionListNTH", "error:  " + apiError.getMessage());
            }

            // The match is case-insensitive after lower-casing, so an action text of "Send
            // Request" becomes "send request" and matches.
            if (actionText.toLowerCase().contains("request")) {
                if (apiError != null && apiError.getMessage() != null) {
                    // The "notificationData" extra is parsed as a JSON object into a map, and its
                    // "tripId" entry is cast to String and sent with the error.
                    Bundle extras = getIntent().getExtras();
                    String notificationData = extras.getString("notificationData");

                    Gson gson3 = new Gson();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    Map<String, Object> map = (Map<String, Object>) GsonInstrumentation.fromJson(gson3, notificationData, type);

                    String userRideTripId = (String) map.get("tripId");

                    Intent i = new Intent();
                    i.setAction("pushRequestSendError");

                    Gson gson = new Gson();

                    // The error is sent as a JSON string so that receivers can rebuild it from the
                    // extra.
                    i.putExtra("pushRequestSendError", GsonInstrumentation.toJson(gson, apiError));
                    i.putExtra("userRideTripId", userRideTripId);

                    LocalBroadcastManager.getInstance(RecoActionListNotificationTapHandler.this).sendBroadcast(i);
                }

                // For request actions, this update broadcast is sent after both a success and a
                // failure.
                Intent i = new Intent();
                i.setAction("pushRequestSendUpdateMatchCard");

                LocalBroadcastManager.getInstance(RecoActionListNotificationTapHandler.this).sendBroadcast(i);
            }

            cancelNotification();
            // Also cancels id 110, the fallback id that showProgressNotification uses when the
            // intent has no notificationId. This way the progress notification is cleared in
            // either case.
            NotificationHelper.cancel(RecoActionListNotificationTapHandler.this, 110);
            doNothing();
        }
    };


    /**
     * Builds the event name from both values, for example "Accept" and "SMS" give
     * "Accept_SMS_Push". Nothing is tracked if either value is null or empty.
     */
    private void trackPushEvent(String actionText, String channel) {
        String finalTrack;
        if (actionText != null && channel != null && !actionText.isEmpty() && !channel.isEmpty()) {
            finalTrack = actionText + "_" + channel + "_Push";
            Analytics.getInstance().track(finalTrack, null);

        }
    }

    private void cancelNotification() {
        android.content.Intent intent = getIntent();

        // An id of 0, whether stored or the default for a missing value, is treated as no
        // notification.
        if (intent.hasExtra("notificationId")) {
            int notificationId =
                    intent.getIntExtra("notificationId", 0);
            if (notificationId != 0) {
                NotificationHelper.cancel(this, notificationId);
            }
        }
    }

    /**
     * Parses the "actionData" JSON, maps it through ActionMapper, shows the progress notification,
     * and then runs the mapped action with the callback. If the JSON is missing or does not parse,
     * it returns before any progress notification appears.
     */
    private void handleLinkAction(android.content.Intent intent) {
        String actionDataJson = intent.getStringExtra("actionData");

        if (actionDataJson == null || TextUtils.isEmpty(actionDataJson)) {
            return;
        }

        Gson gson = new Gson();
        ActionData actionData =
                GsonInstrumentation.fromJson(gson, actionDataJson, ActionData.class);

        if (actionData == null) {
            return;
        }

        ActionMapper actionMapper = new ActionMapper();

        ActionData apiActionData = actionMapper.map(actionData);

        showProgressNotification(intent);

        ActionExecutor actionExecutor = new ActionExecutor();
        actionExecutor.execute(apiActionData, callback);
    }

    private void doNothing() {
    }

    private void handleLinkIntent(android.content.Intent intent) {
        if (intent != null) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            if (!action.equalsIgnoreCase("LINK")) {
                return;
            }
            doNothing();
        }
    }

    /**
     * A failure in overriding the transition is only logged, because the activity has already been
     * asked to finish.
     */
    private void finishWithFade() {
        finish();
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception exceptionHit) {
            Logger3.exception("RecoActionListNTH", exceptionHit);
        }
    }


    /**
     * Builds an indeterminate progress notification. Tapping it opens HomeActivity with every
     * extra of the incoming intent, and the channel falls back to "General" when no channelId is
     * supplied.
     */
    private NotificationCompat.Builder buildProgressNotification(android.content.Intent intent) {
        android.content.Intent i = new android.content.Intent(this, HomeActivity.class);
        if (intent.getExtras() != null) {
            i.putExtras(intent.getExtras());
        }
        PendingIntent pendingIntent = NotificationHelper.createPendingIntent(this, i);

        String channelId = intent.hasExtra("channelId")
                ? intent.getStringExtra("channelId")
                : "General";

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle("Please wait...")
                        .setContentIntent(pendingIntent)
                        .setProgress(0, 0, true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.push_icon_soldario_line)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setColor(Color.parseColor("#da3c3a"));


        builder.setCategory("progress");

        return builder;
    }

    /**
     * Returns the params of the parsed actionData, serialized back to JSON. It returns "" when the
     * extra is missing, does not parse, or has no params.
     */
    private String getActionDataJson(Intent intent) {
        String actionDataJson = intent.getStringExtra("actionData");
        if (actionDataJson == null || TextUtils.isEmpty(actionDataJson)) {
            return "";
        }
        Gson gson = new Gson();
        ActionData actionData = GsonInstrumentation.fromJson(gson, actionDataJson, ActionData.class);
        if (actionData != null && actionData.getParams() != null) {
            return GsonInstrumentation.toJson(gson,actionData.getParams());
        }
        return "";
    }

    private void handleIntent() {
        android.content.Intent intent = getIntent();
        // Intents without an action are ignored entirely, which leaves actionText unassigned.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        // Defaulting to "" means the later toLowerCase calls always work on a string, even when
        // the extra is absent.
        actionText = intent.hasExtra("action_text") && intent.getStringExtra("action_text") != null ? intent.getStringExtra("action_text") : "";
        String channel = intent.hasExtra("channel") && intent.getStringExtra("channel") != null ? intent.getStringExtra("channel") : "";

        String action = intent.getAction();

        // DISMISS is handled here in full and returns early, which also records the tap action and
        // finishes the activity.
        if (action.equalsIgnoreCase("DISMISS")) {
            markNotificationDismissed();
            trackPushEvent(actionText, channel);
            cancelNotification();
            trackTapAction(intent);
            finishWithFade();
            return;
        }

        handleLinkIntent(intent);

        switch (action) {

            case "DISMISS":
                markNotificationDismissed();
                trackPushEvent(actionText, channel);
                cancelNotification();

                break;

            case "SCREEN":
                dismissIfIgnored(actionText);
                trackPushEvent(actionText, channel);
                openHomeWithScreen(intent);
                break;

            case "fcm.push.open":
                Logger3.info("RecoActionListNTH", "FCM_PUSH_OPEN");
                // Opened notifications are tracked as "Tap" plus the channel, whatever the action
                // text is.
                trackPushEvent("Tap", channel);
                handleNotificationOpen(intent);
                openTargetActivity(intent);
                cancelNotification();
                break;


            case "fcm.push.delete":
                Logger3.info("RecoActionListNTH", "FCM_PUSH_DELETE");
                trackPushEvent(actionText, channel);
                break;
            // For request actions, the params are copied onto this same intent as "requestParams".
            // They reach a screen only when openTargetActivity falls back to HomeActivity, because
            // the other path starts a new intent without extras.
            case "LINK":
                trackPushEvent(actionText, channel);
                handleLinkAction(intent);
                if (actionText.toLowerCase().contains("request")) {
                    intent.putExtra("requestParams",getActionDataJson(intent));
                    openTargetActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * When resolveLaunchActivity returns null, the app opens HomeActivity with the original
     * extras. Otherwise it starts the resolved class in a new task with no extras.
     */
    private void openTargetActivity(Intent intent) {
        Class<?> launchClass = resolveLaunchActivity();
        if (launchClass == null) {
            openHomeActivity(intent);
        } else {
            cancelNotification();

            Intent launchIntent = new Intent(this, launchClass);
            launchIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        }
    }

    private void openHomeActivity(android.content.Intent intent) {
        Bundle extras = (intent != null) ? intent.getExtras() : null;

        android.content.Intent activityIntent = new android.content.Intent(this, HomeActivity.class);
        if (extras != null) {
            activityIntent.putExtras(extras);
        }

        activityIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(activityIntent);
    }

    /**
     * setClass changes the incoming intent itself and returns it. HomeActivity therefore receives
     * the original action and extras, plus the "screen" value read from actionData.
     */
    private void openHomeWithScreen(Intent intent) {
        Intent uhIntent = new Intent(this, HomeActivity.class);
        if (intent != null) {
            uhIntent = intent.setClass(this, HomeActivity.class);

        }

        String actionDataJson = intent.getStringExtra("actionData");

        if (actionDataJson != null && !TextUtils.isEmpty(actionDataJson)) {
            Gson gson = new Gson();
            ActionData actionData = GsonInstrumentation.fromJson(gson, actionDataJson, ActionData.class);

            if (actionData != null) {

                uhIntent.putExtra("screen", actionData.getScreen());
            }
        }

        uhIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(uhIntent);

        cancelNotification();
    }

    /**
     * Stores a flag under the id, for example notificationId 42 gives key "42_Dismiss" set to
     * true. No flag is stored when the extra is absent.
     */
    private void markNotificationDismissed() {
        android.content.Intent intent = getIntent();
        if (intent.hasExtra("notificationId")) {
            int id = intent.getIntExtra("notificationId", 0);
            String key = id + "_Dismiss";
            PreferenceStore.getInstance().putBoolean(key, true);
        }
    }

    // If ignoring, also mark dismissed
    private void dismissIfIgnored(String actionText) {
        // Lower-casing uses Locale.ROOT, so an action text such as "Ignore" or "DISMISS" matches
        // no matter what the device locale is.
        if (actionText != null && actionText.toLowerCase(java.util.Locale.ROOT).contains("ignore")
                || actionText.toLowerCase(java.util.Locale.ROOT).contains("dismiss")) {
            markNotificationDismissed();
        }
    }


    /**
     * A missing title or type is put into the properties as a null value instead of being left
     * out.
     */
    private static void trackTapAction(android.content.Intent intent) {
        String title = intent.getStringExtra("title");
        String type = intent.getStringExtra("type");
        Map<String, Object> props = new java.util.HashMap<>();
        props.put("title", title);
        props.put("type", type);
        Analytics.getInstance().track("Tap_Push_Action", props);
    }

    private void showProgressNotification(Intent intent) {
        NotificationCompat.Builder builder = buildProgressNotification(intent);
        // Reusing the notification's own id makes the progress notification replace the tapped one
        // in place. Without that extra, it is posted under 110, the id the callback later cancels.
        int notifId = intent.hasExtra("notificationId") ? intent.getIntExtra("notificationId", 0) : 110;
        NotificationHelper.notify(this, notifId, builder.build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The transparent background and full-screen flags keep this short-lived activity from
        // showing visibly over the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        setContentView(R.layout.activity_accept_decline);


        // Dispatch runs synchronously in onCreate. The activity finishes right after, so any
        // asynchronous action result arrives through the callback after the finish call.
        handleIntent();

        finishWithFade();
    }
}
