/*
 * Handles taps on cabpool notifications. onCreate runs init, which dispatches on the intent
 * action, and then finish() ends the activity. Depending on the action it opens the subscription
 * screen, HomeActivity with the notificationData string or HomeActivity with all extras. It can
 * also remove the user from a trip through a CabpoolPresenter fetched from the Hilt entry point.
 * The activity is the RideListener for that removal. onRideRemoved sends the ride as JSON in a
 * local broadcast, and onError only logs.
 */
package co.soldario.notification.taphandlers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import co.soldario.application.MainApplication;
import co.soldario.home.HomeActivity;
import co.soldario.subscription.view.ui.SubscriptionActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.CabpoolPresenter;
import unnamed.CabpoolPresenterProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger3;
import unnamed.NetworkUtils;
import unnamed.NotificationHelper;
import unnamed.Ride;
import unnamed.RideListener;
import dagger.hilt.android.EntryPointAccessors;
import unnamed.StaticUtils;

@Instrumented
public class CabpoolNotificationTapHandler extends BaseNotificationTapHandlerAppCompatActivity implements RideListener {

    /**
     * A notificationId of 0, or a missing one, cancels nothing.
     */
    private void cancelNotificationFromExtras(final Intent actionIntent) {
        Bundle extras = actionIntent.getExtras();
        if (extras != null) {
            int notificationId = extras.getInt("notificationId", 0);
            if (notificationId != 0) NotificationHelper.cancelNotification(this, notificationId);
        }
    }

    /**
     * Runs only while connected; offline it shows a toast and leaves the notification. The trip id
     * from notificationData is passed both as the trip and as the single entry of the commuter
     * list. A null trip id still calls removeMyself, with an empty list.
     */
    private void handleCantJoin(final Intent actionIntent) {
        if (NetworkUtils.isConnected(this)) {
            cancelNotificationFromExtras(actionIntent);
            trackRemoveMyself();

            String tripId = getTripIdFromIntent(actionIntent);
            List<String> commuterIds = Collections.emptyList();
            if (tripId != null) {
                commuterIds = singletonList(tripId);
            }

            // init calls initPresenter only after handleAction, so on the first dispatch the
            // presenter is still null and is built here.
            if (presenter == null) initPresenter();
            presenter.removeMyself(tripId, commuterIds, this);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");

        }
    }

    /**
     * Forwards only the notificationData string: "" when the key is absent, and it is skipped only
     * when the key maps to null. Any exception while starting is logged and swallowed.
     */
    private void openCabpoolRide(final Intent presenterIntent) {
        try {
            Intent i = new Intent(this, HomeActivity.class);
            String notificationData = "";
            Bundle extras = presenterIntent.getExtras();
            if (extras != null) {
                if (extras.containsKey("notificationData")) {
                    notificationData = extras.getString("notificationData");
                }
            }
            if (notificationData != null) i.putExtra("notificationData", notificationData);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            Logger3.exception(CabpoolNotificationTapHandler.class.getSimpleName(), e);
        }
    }

    /**
     * Sends origin "Push" and none of the notification's extras.
     */
    private void openSubscriptionScreen() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("origin", "Push");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void noOp() {

    }

    /**
     * Parses notificationData JSON as a map and returns its tripId. The value must be a JSON
     * string for the cast to succeed. A missing key or extra gives null.
     */
    private String getTripIdFromIntent(Intent presenterIntent) {
        String notificationData;
        Bundle extras = presenterIntent.getExtras();
        if (extras != null) {
            if (extras.containsKey("notificationData")) {
                notificationData = extras.getString("notificationData");
                Gson gson = new Gson();
                Map<String, Object> payloadMap = GsonInstrumentation.fromJson(gson, notificationData, Map.class);
                if (payloadMap != null) {
                    if (payloadMap.containsKey("tripId")) {
                        return (String) payloadMap.get("tripId");
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns a mutable one-element ArrayList.
     */
    private List<String> singletonList(String tripId) {
        List<String> commuters = new ArrayList<>();
        commuters.add(tripId);
        return commuters;
    }

    /**
     * Unknown non-empty actions are logged as warnings; fcm.push.delete only logs.
     */
    private void handleAction() {
        Intent i = getIntent();
        if (i == null) return;
        if (TextUtils.isEmpty(i.getAction())) return;
        final String action = i.getAction();

        switch (action) {
            case "ACTION_CANT_JOIN":
                handleCantJoin(i);
                break;
            case "ACTION_VIEW_SUBSCRIPTION_SCREEN":
                cancelNotificationFromExtras(i);
                openSubscriptionScreen();
                break;
            case "ACTION_VIEW_CABPOOL_RIDE":
                cancelNotificationFromExtras(i);
                openCabpoolRide(i);
                break;
            case "fcm.push.open":
                Logger3.debug(CabpoolNotificationTapHandler.class.getSimpleName(), "FCM_PUSH_OPEN");
                handleNotificationOpen(i);
                cancelNotificationFromExtras(i);
                openHomeScreen();
                break;
            case "fcm.push.delete":
                Logger3.debug(CabpoolNotificationTapHandler.class.getSimpleName(), "FCM_PUSH_DELETE");
                break;
            default:
                Logger3.warn("Action", i.getAction());
                break;
        }
    }

    private CabpoolPresenter presenter;

    /**
     * Each call does a fresh lookup through the application context and replaces the presenter
     * field.
     */
    private void initPresenter() {
        CabpoolPresenterProvider provider = EntryPointAccessors.fromApplication(MainApplication.getAppContext(), CabpoolPresenterProvider.class);
        presenter = provider.getPresenter();
    }

    /**
     * Copies every extra from the launch intent into the HomeActivity intent.
     */
    private void openHomeScreen() {
        Intent i = getIntent();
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

    @Override
    public void onRideUpdated(final Ride ride) {

    }

    @Override
    public void onError(final Exception e) {
        Logger3.error(CabpoolNotificationTapHandler.class.getSimpleName(), e.getMessage());

    }

    /**
     * A null ride gives an empty map; otherwise tripId, transportMode and coRiders are copied.
     */
    private Map<String, Object> rideToMap(final Ride ride) {
        Map<String, Object> map = new HashMap<>();
        if (ride != null) {

            map.put("tripId", ride.getTripId());
            map.put("transportMode", ride.getTransportMode());
            map.put("coRiders", ride.getCoRiders());
        }
        return map;
    }

    /**
     * LocalBroadcastManager delivers only inside this app's process; receivers read the JSON under
     * notificationData, the same key the push extras use.
     */
    private void broadcastRideRemoved(final Map<String, Object> payload) {
        final String data = StaticUtils.toJson(payload);
        Intent localBroadcast = new Intent();
        localBroadcast.setAction("localCabpoolRideRemoved");
        localBroadcast.putExtra("notificationData", data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcast);
    }

    @Override
    public void onRideRemoved(final Ride ride) {
        broadcastRideRemoved(rideToMap(ride));
    }

    private void trackRemoveMyself() {
        final String payload = "Cabpool_Remove_Myself";
        Map<String, String> map = new HashMap<>();
        map.put("Origin", "Push");
        Analytics.getInstance().trackEvent(payload, map);
    }

    /**
     * handleAction runs before initPresenter, so only handleCantJoin builds the presenter during
     * dispatch.
     */
    private void init() {
        noOp();
        handleAction();
        initPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        finish();
    }
}
