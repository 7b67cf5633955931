package co.soldario.notification.taphandlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.soldario.R;
import co.soldario.home.HomeActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.ConfirmDialog;
import unnamed.StaticUtils;
import unnamed.RideMatch;
import unnamed.Logger3;
import unnamed.UserProfile;
import unnamed.SessionManager;
import unnamed.Analytics;
import unnamed.NotificationHelper;
import unnamed.RequestCallback;
import unnamed.RequestDialog;
import unnamed.RideRequestApi;
import unnamed.NetworkUtils;
import unnamed.UserInformationHelper;
import unnamed.RideRepository;
import unnamed.RidePaymentHandler;
import unnamed.RidePaymentResponseListener;
import unnamed.RoleNavigator;

/**
 * Handles Accept, Decline and Ignore actions on a ride-request notification. It stays open,
 * showing a progress view or dialogs, until the request call returns or the user backs out.
 */
@Instrumented
public class RideRequestTapHandler extends HiltRideRequestTapHandler {

    private final String logTag = "RideRequestTapHandler";
    ActivityResultLauncher<android.content.Intent> activityResultLauncher;
    RideRequestApi rideRequestApi;
    private RequestDialog requestDialog;
    private String requestAction;
    /**
     * -1 until read from extras; finishActivity cancels whatever value is held here.
     */
    private int notificationId = -1;
    private String notificationData;
    private UserProfile currentUser;
    /**
     * The decline reason picked in the dialog. It is cleared once accept or decline succeeds with
     * a trip id.
     */
    private String pendingPayload;
    /**
     * Set to this in onCreate. Every finish, progress or broadcast call is a no-op, or uses a null
     * context, before then.
     */
    private AppCompatActivity activity;
    private View progressView;

    private final RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onAccepted(RideMatch ride, int apiErrorCode, String apiErrorMessage, String apiErrorStatus, boolean isMatchRequestCancelled) {
            hideProgress();
            if (ride != null) {
                String userRideId = ride.getTripIdValue();
                if (userRideId != null) {

                    Intent intent = new Intent();
                    intent.putExtra("userTripId", userRideId);

                    broadcastAccept(intent);

                    pendingPayload = null;

                    decrementPendingCount();
                }

                finishActivity();
            } else if (apiErrorCode == 106) {
                finishActivity();
                RoleNavigator.INSTANCE.open(RideRequestTapHandler.this, "DRIVER", false);
            } else {
                showErrorDialog(apiErrorMessage);
            }
        }

        @Override
        public void onDeclined(RideMatch ride, int apiErrorCode, String apiErrorMessage) {
            hideProgress();
            // A decline with no ride is only logged, and the activity stays open.
            if (ride != null) {
                String userRideId = ride.getTripIdValue();
                if (userRideId != null) {
                    Intent intent = new Intent();
                    intent.putExtra("userTripId", userRideId);

                    broadcastDecline(intent);

                    pendingPayload = null;
                    decrementPendingCount();
                }
                finishActivity();
            } else {
                Logger3.verbose(logTag, "onRequestDeclined ride doesn't exists");
            }
        }
    };

    private final RequestDialog.Callback dialogCallback = new RequestDialog.Callback() {
        @Override
        public void onPayloadSelected(String payload) {

            try {
                if (notificationData != null) {
                    Gson gson3 = new Gson();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    Map<String, Object> map = (Map<String, Object>) GsonInstrumentation.fromJson(gson3, notificationData, type);

                    if (map != null) {

                        pendingPayload = payload;

                        String tripRequestId = (String) map.get("tripRequestId");
                        String currentUserId = currentUser != null ? currentUser.getUserIdAlias() : null;

                        // Both the request id and the current user's alias must exist; otherwise
                        // the dialog is dismissed without any call.
                        if (tripRequestId != null && currentUserId != null) {

                            if (NetworkUtils.isNetworkAvailable(activity)) {
                                showProgress();

                                String rawPaymentSystem = map.containsKey("paymentSystem")
                                        ? (String) map.get("paymentSystem")
                                        : "";

                                String paymentSystem = rawPaymentSystem != null ? rawPaymentSystem : "";

                                // Only "Route" payment requests are declined here. Other systems
                                // just dismiss the dialog, which finishes the activity through the
                                // dismiss listener.
                                if (paymentSystem.equalsIgnoreCase("Route")) {


                                    String riderRequestId = (String) map.get("tripRequestId");
                                    String userId = (String) map.get("userId");
                                    String userTripId = map.containsKey("userTripId")
                                            ? (String) map.get("userTripId")
                                            : "";

                                    String matchedUserId = map.containsKey("matchedUser")
                                            ? (String) map.get("matchedUser") : "";

                                    String matchedUserTripId = map.containsKey("matchedUserTripId")
                                            ? (String) map.get("matchedUserTripId")
                                            : "";

                                    rideRequestApi.declineRouteRequest(riderRequestId, matchedUserId, matchedUserTripId, userId, userTripId,
                                            pendingPayload, "PERSISTENT PUSH", requestCallback);
                                }
                            } else {
                                StaticUtils.showToast("Please check internet connection");
                            }
                        }

                        // Dismissing fires the dismiss listener, which finishes the activity even
                        // while a decline call is still in flight.
                        requestDialog.dismiss();
                    }

                    Logger3.verbose(logTag, StaticUtils.toJsonString(map));
                }
            } catch (Exception e) {
                Logger3.exception(logTag, e);
            }
        }
    };

    public RideRequestTapHandler() {
        // Must be registered during construction, before the activity is started, which the result
        // API requires.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> RideRequestTapHandler.this.onPaymentResult(result)
        );
    }

    private void showRequestDialog() {
        try {
            requestDialog = new RequestDialog(this, dialogCallback);
            requestDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finishActivity();
                }
            });
            requestDialog.show();
        } catch (Exception e) {
            Logger3.error("RequestFragment", "Dialog Exception : " + e.getMessage());
        }
    }

    private void openActivityAndFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);

        finishActivity();
    }

    private void init() {
        setupContentOrRedirect();
        findProgressView();

        Intent intent = getIntent();

        readIntentExtras(intent);
        loadCurrentUser();
        // Order matters: extras and the user profile must be loaded before routing reads
        // notificationData and currentUser.
        routeIntentAction(intent);
    }

    private void handleAcceptAction() {
        try {
            if (notificationData != null) {
                Gson gson3 = new Gson();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> map = GsonInstrumentation.fromJson(gson3, notificationData, type);

                if (map != null) {
                    String tripRequestId = (String) map.get("tripRequestId");
                    String currentUserId = currentUser != null ? currentUser.getUserIdAlias() : null;

                    if (tripRequestId != null && currentUserId != null) {
                        if (NetworkUtils.isNetworkAvailable(this)) {

                            showProgress();

                            String riderRequestId = (String) map.get("tripRequestId");
                            String userId = (String) map.get("userId");
                            String userTripId = map.containsKey("userTripId") ? (String) map.get("userTripId") : "";
                            String matchedUserId = map.containsKey("matchedUser") ? (String) map.get("matchedUser") : "";
                            String matchedUserTripId = map.containsKey("matchedUserTripId") ? (String) map.get("matchedUserTripId") : "";

                            String matchedRole = map.containsKey("userTripUserType") ? (String) map.get("userTripUserType") : "";
                            String paymentSystem = map.containsKey("paymentSystem") ? (String) map.get("paymentSystem") : "";

                            // Route payments split by the other party's role. A DRIVER match goes
                            // through in-app payment; any other role accepts directly. Non-Route
                            // payment systems use the plain accept call.
                            if (paymentSystem != null && paymentSystem.equalsIgnoreCase("Route")) {
                                if (matchedRole != null && matchedRole.equalsIgnoreCase("DRIVER")) {
                                    // Both values start as "" when their keys are absent, so this
                                    // guards only against explicit JSON nulls.
                                    if (userTripId != null && matchedUserTripId != null) {
                                        Analytics.getInstance().trackEvent("Rider_Tap_Accept_And_Pay_push", null);

                                        // Note the crossed arguments: the ride looked up by
                                        // matchedUserTripId is passed as the second argument, and
                                        // the one looked up by userTripId as the first.
                                        RideMatch matchedRide = RideRepository.getInstance().getRide(matchedUserTripId);
                                        RideMatch userRide = RideRepository.getInstance().getRide(userTripId);

                                        RidePaymentHandler.INSTANCE.startPayment(userRide, matchedRide, riderRequestId, this,
                                                "request_accept_route_push", null, activityResultLauncher, new RidePaymentResponseListener() {
                                                    @Override
                                                    public void onStart() {
                                                        showProgress();
                                                    }

                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        hideProgress();

                                                    }
                                                });
                                    }
                                } else {
                                    rideRequestApi.acceptRouteRequest(riderRequestId, matchedUserId, matchedUserTripId, userId, userTripId, "PERSISTENT PUSH", requestCallback);
                                }
                            } else {
                                rideRequestApi.acceptRequest(riderRequestId, matchedUserId, matchedUserTripId, userId, userTripId, "PERSISTENT PUSH", requestCallback);
                            }
                        } else {
                            StaticUtils.showToast("Please check internet connection");
                        }
                    }
                }

                Logger3.verbose(logTag, StaticUtils.toJsonString(map));
            }
        } catch (Exception e) {
            Logger3.exception(logTag, e);
        }
    }

    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            if (intent.getAction() != null) {
                requestAction = intent.getAction();
            }

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // -1 when the extra is missing; the notification is still cancelled with that id.
                notificationId = bundle.getInt("notificationId", -1);
                notificationData = bundle.getString("notificationData");

                NotificationHelper.cancel(this, notificationId);

                Logger3.verbose("REQUEST PUSH", "Clicked : " + requestAction);
            }
        }
    }

    private void handleDeclineAction() {
        try {
            if (notificationData != null) {
                Gson gson3 = new Gson();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> map = (Map<String, Object>) GsonInstrumentation.fromJson(gson3, notificationData, type);

                if (map != null) {
                    String tripRequestId = (String) map.get("tripRequestId");

                    if (tripRequestId != null) {
                        showRequestDialog();
                    }
                }

                Logger3.verbose(logTag, StaticUtils.toJsonString(map));
            }
        } catch (Exception e) {
            Logger3.exception(logTag, e);
        }
    }

    private void decrementPendingCount() {
        // Clamped at 0 so a repeated accept or decline never drives the stored count negative.
        int pendingCount = SessionManager.getInstance().getPendingRequestCount() - 1;
        if (pendingCount < 0) {
            pendingCount = 0;
        }
        SessionManager.getInstance().setPendingRequestCount(pendingCount);
    }

    private void finishActivity() {
        // Null before onCreate sets it, in which case neither the notification is cancelled nor
        // the activity finished.
        if (activity != null) {
            NotificationHelper.cancel(getApplicationContext(), notificationId);
            activity.finish();

            try {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } catch (Exception e) {
                Logger3.exception(logTag, e);
            }
        }
    }

    private void routeIntentAction(Intent intent) {
        // An intent with no action is treated as an unknown action.
        switch (requestAction != null ? requestAction : "") {

            case "Decline":
                handleDeclineAction();
                break;

            case "Accept":
                handleAcceptAction();
                break;

            case "Ignore":
                Analytics.getInstance().track("Persistent_Request_Push_Ignored", null);
                Logger3.info(logTag, "Persistent_Request_Push_Ignored");
                finishActivity();
                break;

            case "fcm.push.open":
                Logger3.info(logTag, "FCM_PUSH_OPEN");
                openHomeActivity(intent);
                break;


            case "fcm.push.delete":
                Logger3.info(logTag, "FCM_PUSH_DELETE");
                finishActivity();
                break;
            default:
                break;
        }
    }

    private void loadCurrentUser() {
        currentUser = UserInformationHelper.getInstance().getCurrentUser();
    }

    private void findProgressView() {
        progressView = findViewById(R.id.trip_request_viewProgress);
    }

    private void setupContentOrRedirect() {
        try {
            Class<?> cls = resolveLaunchActivity();
            // A null class means setup is complete and the accept or decline UI can be shown;
            // otherwise the user is redirected and this activity finishes.
            if (cls == null) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                setContentView(R.layout.activity_accept_decline);
            } else {
                Logger3.info(logTag, "registration not complete");
                openActivityAndFinish(cls);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger3.exception(logTag, ex);
            // Does nothing here, because activity has not yet been set when init runs from
            // onCreate.
            finishActivity();
        }
    }

    private void onPaymentResult(ActivityResult result) {

        Logger3.debug(logTag, "On Activity Result from RazorpayActivity");

        RidePaymentHandler.INSTANCE.onActivityResult(result);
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

    private void broadcastAccept(android.content.Intent intent) {
        intent.setAction("localAcceptRide");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void broadcastDecline(android.content.Intent intent) {
        intent.setAction("localDeclineRide");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void showErrorDialog(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick(int which, ConfirmDialog dialog) {
                // Only the OK button finishes; the dialog is cancelled either way.
                if (which == R.id.dialog_ok_btn) {
                    finishActivity();
                }
                dialog.cancel();
            }
        });

        dialog.setMessage(message);
        dialog.setPositiveText("OK");
        dialog.hideNegativeButton();
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showProgress() {
        if (progressView != null) {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    progressView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    progressView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on request code 150 or on result code 202, independently of each other.
        if (requestCode == 150 || resultCode == 202) {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        activity = this;

        init();
    }
}
