/*
 * Handles a tap on a ride refund notification in a transparent, full-screen activity that runs one
 * action and then closes with a fade. init inflates the layout before it looks up the progress
 * view. It then reads the action, notification id and JSON payload from the intent and loads the
 * current user, all of which dispatchAction relies on. "Refund" parses the payload for the
 * co-rider trip id and the trip id and sends them to RefundManager, showing progress until
 * refundListener closes the screen on success or shows the error on failure. "Ignore" and
 * "fcm.push.delete" close the screen at once, and "fcm.push.open" forwards the intent's extras to
 * HomeActivity.
 */
package co.soldario.notification.taphandlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import co.soldario.R;
import co.soldario.home.HomeActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Map;

import unnamed.AppUtils;
import unnamed.RefundCallback;
import unnamed.UserInformationHelper;
import unnamed.UserProfile;
import unnamed.RefundManager;
import unnamed.NetworkUtils;
import unnamed.Analytics;
import unnamed.Logger;
import unnamed.NotificationHelper;

@Instrumented
public class RideRefundTapHandler extends BaseNotificationTapHandlerAppCompatActivity {

    private final String tag = "RideRefundTapHandler";
    private Activity activity;
    private String action;
    /**
     * Stays -1 when the bundle has no "notificationId" entry.
     */
    private int notificationId = -1;
    /**
     * Raw JSON text of the notification payload; it is parsed only when the action is "Refund".
     */
    private String notificationData;
    private View progressView;
    private UserProfile currentUser;

    /**
     * Runs when the refund request completes. A null error means success and closes the screen,
     * while an error keeps the screen open and shows the error message as a toast when there is
     * one. Exceptions thrown inside the callback are caught, logged and reported to analytics.
     */
    private final RefundCallback refundListener = new RefundCallback() {
        @Override
        public void onComplete(Exception error) {
            try {
                hideProgress();
                if (error == null) {
                    finishWithFade();
                } else {
                    Logger.warn(tag, error);
                    if (error.getMessage() != null) AppUtils.showToast(error.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(tag, e);
                Analytics.getInstance().logException(e, tag, "refundListener");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and before setupWindow calls
        // setContentView, because window features cannot be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Set before init, so finishWithFade and the progress helpers, which all check it, already
        // work during setup.
        activity = this;
        init();
    }

    /**
     * This method is responsible for reading Intent and retrieve extras from bundle
     */
    private void readIntent(Intent intent) {
        if (intent != null) {
            action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The intent's own action takes priority; the bundle's "action" entry is used only
                // when the intent action is null or empty.
                if (action == null || TextUtils.isEmpty(action)) action = bundle.getString("action");
                notificationId = bundle.getInt("notificationId", -1);
                notificationData = bundle.getString("notificationData");
                // The notification is dismissed as soon as the tap is read, before any action
                // runs.
                NotificationHelper.cancel(this, notificationId);
                Logger.info("REQUEST PUSH", "Clicked : " + action);
            }
        }
    }

    /**
     * This method is responsible for finishing current activity with fade transition
     */
    private void finishWithFade() {
        if (activity != null) {
            NotificationHelper.cancel(getApplicationContext(), notificationId);
            activity.finish();
            try {
                // The fade transition is applied right after finish so the exit animates; a
                // failure here is only logged.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception e) {
                Logger.error(tag, e);
            }
        }
    }

    /**
     * This method is responsible for dispatch action from Notification
     */
    private void dispatchAction(Intent intent) {
        // An intent with no action from either source is treated as an unknown action; unknown
        // actions leave the screen open.
        switch (action != null ? action : "") {

            case "Refund":
                requestRefund();
                break;
            case "Ignore":
                Analytics.getInstance().logEvent("Persistent_Request_Push_Ignored", null);
                Logger.debug(tag, "Persistent_Request_Push_Ignored");
                finishWithFade();
                break;
            case "fcm.push.delete":
                Logger.debug(tag, "FCM_PUSH_DELETE");
                finishWithFade();
                break;
            case "fcm.push.open":
                Logger.debug(tag, "FCM_PUSH_OPEN");
                handleNotificationOpen(intent);
                // Only this case goes home.
                openHome(intent);
                break;
        }
    }

    /**
     * This method is responsible for loading current user
     */
    private void loadCurrentUser() {
        currentUser = UserInformationHelper.getInstance().getCurrentUser();
    }

    /**
     * This method is responsible for find progress view and assign to  class member progress view
     */
    private void findProgressView() {
        progressView = findViewById(R.id.trip_request_viewProgress);

    }

    /**
     * This method is responsible for set custom view to Notification Tap handler view
     */
    private void setupWindow() {
        try {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.activity_accept_decline);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(tag, e);
            // If the window or layout setup throws, the screen starts closing at once, but init
            // still goes on with the remaining steps afterwards.
            finishWithFade();
        }
    }

    /**
     * This method is responsible for redirect control to home screen
     */
    private void openHome(Intent intent) {

        // All extras of the tap intent are copied to the home intent, and FLAG_ACTIVITY_NEW_TASK
        // lets HomeActivity start in a new task when needed.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        Intent homeIntent = new Intent(this, HomeActivity.class);
        if (bundle != null) {
            homeIntent.putExtras(bundle);
        }
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    /**
     * This method is responsible for initiate refund request
     */
    private void requestRefund() {
        try {
            Map<String, Object> map;
            if (notificationData != null) {
                Gson gson = new Gson();
                // The payload is parsed as a generic map; malformed JSON throws, and the outer
                // catch only logs it.
                map = GsonInstrumentation.fromJson(gson, notificationData, new TypeToken<Map<String, Object>>() {
                }.getType());
                if (map != null) {
                    // Values are cast to String, so a non-string value throws a ClassCastException
                    // that the outer catch logs; a missing key yields null.
                    String rideId = (String) map.get("coRiderTripId");
                    String tripId = (String) map.get("tripId");
                    String userId = currentUser != null ? currentUser.getUserId() : null;

                    // Example: a payload with tripId but no coRiderTripId, or no current user,
                    // sends nothing and shows nothing, which leaves the screen open. The user id
                    // is only checked here and is not sent with the request.
                    if (rideId != null && userId != null && tripId != null) {
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            showProgress();
                            RefundManager.getInstance().requestRefund(rideId, tripId, refundListener);
                        } else {
                            AppUtils.showToast("Please check internet connection");
                        }
                    }
                }
                Logger.info("RideRefundTapHandler", AppUtils.toJson(map));
            }

        } catch (Exception e) {
            Logger.error(tag, e);
        }
    }

    /**
     * This method is responsible for view initialization
     */
    private void init() {
        setupWindow();
        findProgressView();
        Intent intent = getIntent();
        readIntent(intent);
        loadCurrentUser();
        // dispatchAction runs last because it needs the action, payload and user filled in by the
        // calls above it.
        dispatchAction(intent);

    }

    /**
     * This method is responsible for showing the progress view
     */
    public void showProgress() {
        // Both progress helpers skip the update once the activity is finishing, because the refund
        // callback can arrive after the screen has started closing.
        if (progressView != null && activity != null && !activity.isFinishing())
            progressView.setVisibility(View.VISIBLE);
    }

    /**
     * This method is responsible for hiding the progress view
     */
    public void hideProgress() {
        if (progressView != null && activity != null && !activity.isFinishing())
            progressView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        // Back goes through the same notification cancel and fade exit instead of the default back
        // handling.
        finishWithFade();

    }

}
