/*
 * Shows the signed-in user's upcoming rides in a pull-to-refresh list and handles the actions on
 * each ride card: trip details, editing, sharing, cancelling and the emergency alert. Rides are
 * held twice: ridesById mirrors the server's id-keyed result and the "MyRides" cache entry, while
 * rides is the date-sorted list the adapter draws, rebuilt from ridesById's values after each
 * load. Loads start from view creation, a 30-second timer, pull-to-refresh, a local
 * "localRefreshMyRides" broadcast and network reconnects, and go through the cache first and then
 * through the network into fetchCallback. Card actions store the ride in selectedRide first, and
 * the cancel and emergency steps that follow read their trip id from it.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.soldario.R;
import co.soldario.activity.EditProfileActivity;
import co.soldario.receiver.NetworkConnectivityReceiver;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class MyRidesFragment extends BaseFragment implements
        RideListAdapter.OnItemClickListener,
        RideActions.RideActionListener,
        View.OnClickListener {

    /**
     * Label passed with the analytics exceptions and error log entries written by this fragment.
     */
    private final String tag = "MyRidesV3Fragment";
    /**
     * Client for the upcoming-rides fetch; onAttach assigns it only when it is still null, so a
     * value set earlier is kept.
     */
    ApiClient rideRepository;

    private View rootView;
    private RecyclerView ridesList;
    private View progressView;

    private SwipeRefreshLayout swipeRefresh;

    private Button postButton;

    private RideListAdapter adapter;

    /**
     * Id-keyed rides, as found in the server's "result" field and as saved under the "MyRides"
     * cache key; rides is rebuilt from its values. Created empty in setupAdapter.
     */
    private Map<String, Object> ridesById;

    /**
     * The same instance is handed to RideListAdapter in setupAdapter, and each load clears and
     * refills it in place instead of assigning a new list.
     */
    private List<Map<String, Object>> rides;

    private RefreshReceiver refreshReceiver;

    private UserProfile userSession;

    /**
     * Payload of the card last tapped, selected for an emergency alert or chosen for cancellation;
     * the cancel and emergency steps read its "tripId", and getTripId and getUserType expose it.
     */
    private Map<String, Object> selectedRide;

    /**
     * Set from outside through setDetailsSheet; while it is null, requests to show the details,
     * open the editor or hide the card are skipped.
     */
    private CardVisibilityListener detailsSheet;

    /**
     * Kept in a field because warningListener dismisses the dialog through it.
     */
    private ConfirmDialog warningDialog;
    private NetworkConnectivityReceiver connectivityReceiver;
    /**
     * Guards against a second registration in registerConnectivityReceiver and against
     * unregistering a receiver that was never registered in onDestroy.
     */
    private boolean receiverRegistered;
    /**
     * Stays false until the first connectivity broadcast with extras has been handled; after that,
     * a CONNECTED broadcast triggers a network reload.
     */
    private boolean pendingRefresh;

    /**
     * Result handler for the emergency request: a toast on success, and on error a toast plus an
     * analytics exception tagged "sendEmergencyContactRequest".
     */
    private final ApiCalls.ResponseCallback<JsonObject> emergencyCallback = new ApiCalls.ResponseCallback<JsonObject>() {
        @Override
        public void onResponse( JsonObject object ) throws JSONException {
            StaticUtils.showLongToast( "The sms has been sent to your emergency contact number" );
        }

        @Override
        public void onError( Exception err ) {
            StaticUtils.showLongToast("Technical Error Please try again !!");
            Analytics.getInstance().logException( err, tag, "sendEmergencyContactRequest" );
        }
    };

    protected Handler handler = new Handler();
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so startRefreshTimer builds a new one
     * each time and the teardown methods cancel it and set it to null.
     */
    Timer refreshTimer = new Timer();

    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
        // The host (MyRidesActivity) is no Hilt activity, so the rides client comes from the app graph.
        if (rideRepository == null) {
            rideRepository = EntryPointAccessors.fromApplication(context, AppGraph.class).apiClient();
        }
    }

    @Override
    @AddTrace(name = "Upcoming_F_onCreate")
    public void onCreate( Bundle savedInstanceState ) {

        // The manual trace covers only the call to initialize(), under the same name as the
        // annotation's trace.
        Trace upcoming_f_onCreate = FirebasePerformance.startTrace("Upcoming_F_onCreate");

        super.onCreate( savedInstanceState );
        // Registers the refresh receiver and reads the session user; no views exist yet, so no
        // list work happens here.
        initialize();

        upcoming_f_onCreate.stop();
    }

    @Override
    @AddTrace(name = "Upcoming_F_onCreateView")
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        Trace upcoming_f_onCreateView = FirebasePerformance.startTrace("Upcoming_F_onCreateView");

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_my_rides_v3, container, false);
        // Creates the collections and the adapter that refreshRides writes into; the timer started
        // inside has no initial delay, so it also requests rides at almost the same time as the
        // next line.
        setupViews();
        refreshRides();

        upcoming_f_onCreateView.stop();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
        }
        if (receiverRegistered) {
            activity.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
            receiverRegistered = false;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
        super.onDestroy();
    }

    private void registerRefreshReceiver() {
        refreshReceiver = new RefreshReceiver();
        // Registered with LocalBroadcastManager, so only in-app broadcasts with the
        // "localRefreshMyRides" action reach it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, new IntentFilter("localRefreshMyRides"));
    }

    private void initialize() {
        registerRefreshReceiver();
        loadUserSession();
    }

    private void setupViews() {
        // Every later step uses the views found here. setupAdapter has to come before
        // startRefreshTimer because the timer's first run loads rides into ridesById and rides,
        // and refreshAdapter then attaches the adapter while the list is still empty.
        bindViews();
        setupClickListeners();
        setupRecyclerView();
        setupSwipeRefresh();
        setupAdapter();
        startRefreshTimer();
        refreshAdapter();
        registerConnectivityReceiver();
    }

    private void loadUserSession() {
        // Reads the current user again each time RefreshReceiver fires, so onRideSelected sees the
        // latest emergency-contact setting.
        userSession = SessionManager.getInstance().getCurrentUser();
    }

    private void setupRecyclerView() {
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip relayouts of its parent.
        ridesList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        ridesList.setLayoutManager(manager);
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener( onRefreshListener );
    }

    /**
     * Pull-to-refresh uses the same cache-then-network path. The spinner stops in refreshListView
     * after a load, or in fetchCallback.onError.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        refreshRides();
    };

    // Reloads the rides right away and then every 30 seconds
    private void startRefreshTimer() {
        // Any earlier timer is cancelled first, so only one schedule runs after this method. The
        // task runs on the Timer's own background thread, not on the UI thread.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshRides();
            }
        }, 0, 30000 );
    }

    private void bindViews() {
        progressView = rootView.findViewById(R.id.myRidesV3Progress);
        ridesList = (RecyclerView) rootView.findViewById(R.id.recyclerview_myrides_listRides);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        postButton = (Button) rootView.findViewById(R.id.post_btn_myrides);
    }

    private void setupClickListeners() {
        postButton.setOnClickListener(this);
    }

    private void registerConnectivityReceiver() {
        // The check makes repeated calls from later onCreateView runs register the receiver only
        // once until onDestroy unregisters it.
        if (!receiverRegistered) {
            if (connectivityReceiver == null) {
                connectivityReceiver = new NetworkConnectivityReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent.getExtras() != null) {
                            // The "networkInfo" extra describes the network whose state changed. A
                            // missing extra or a state other than CONNECTED starts no reload.
                            NetworkInfo info = (NetworkInfo) intent.getExtras().get("networkInfo");
                            if (info != null) {
                                if (info.getState() == NetworkInfo.State.CONNECTED) {
                                    // the first broadcast only reports the current state, later ones mean a reconnect
                                    if (pendingRefresh) {
                                        showProgress();
                                        // A reconnect goes straight to the network fetch and skips
                                        // the cache read that refreshRides would do.
                                        loadUpcomingRides();
                                    }
                                }
                            }
                            // Example: registering while online delivers CONNECTED with
                            // pendingRefresh false, so there is no reload and the flag becomes
                            // true. Going offline does nothing, and coming back online delivers
                            // CONNECTED with the flag true, which shows progress and fetches.
                            pendingRefresh = true;
                        }
                    }
                };
            }
            activity.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            receiverRegistered = true;
        }
    }

    public void showProgress() {
        // Callable from any thread, including the timer and network callbacks; the work is posted
        // to the UI thread and skipped when the activity is gone or finishing.
        Activity a = this.activity;
        if (a != null && !a.isFinishing()) {
            a.runOnUiThread( () -> showProgressView() );
        }
    }

    public void hideProgress() {
        // Mirrors showProgress: posts to the UI thread and does nothing once the activity is
        // detached or finishing.
        Activity a = this.activity;
        if (a != null && !a.isFinishing()) {
            a.runOnUiThread( () -> hideProgressView() );
        }
    }

    private void showProgressView() {
        // The null check covers calls that arrive before bindViews has found the view.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void refreshRides() {
        // View creation, the timer, pull-to-refresh and the local broadcast all reload through
        // this method.
        loadCachedRides();
    }

    // Shows the cached rides first, then fetches fresh ones from the server
    private void loadCachedRides() {
        CacheStore.load("MyRides",
                new TypeToken<Map<String, Object>>(){}.getType(),
                new CacheStore.CacheCallback() {
                    @Override
                    public void onFailure( Exception err ) {
                        err.printStackTrace(System.err);
                        // Only the "No Key Found" failure, meaning nothing has been cached yet,
                        // leads to a network fetch with progress shown; any other cache failure is
                        // only printed.
                        if ( err.getMessage() != null && err.getMessage().equalsIgnoreCase("No Key Found")) {
                            showProgress();
                            loadUpcomingRides();
                        }
                    }
                    @Override
                    public void onSuccess( Object o ) {
                        // A null cached value leaves ridesById and rides untouched and starts no
                        // fetch.
                        if (o != null) {
                            try {
                                // Clearing before putAll makes ridesById match the cached map
                                // exactly. Example: a cache of {"a": rideA, "b": rideB} gives
                                // rides [rideA, rideB] in hash order, and refreshListView then
                                // sorts them by date.
                                ridesById.clear();
                                Map<String, Object> entries = (Map<String, Object>) o;
                                ridesById.putAll(entries);

                                rides.clear();
                                Collection collection = ridesById.values();
                                ArrayList ridesList = new ArrayList( collection );
                                rides.addAll( ridesList );

                                // The cached list is shown before the network answers;
                                // loadUpcomingRides then replaces it with the server's copy.
                                refreshListView();
                                loadUpcomingRides();
                            } catch (Exception err) {
                                err.printStackTrace(System.err);
                            }
                        }
                    }
                });
    }

    private void loadUpcomingRides() {
        // Checks SessionManager directly instead of the stored userSession, so a user who signed
        // out after the last broadcast starts no fetch.
        if (SessionManager.getInstance().getCurrentUser() != null) {
            // The two null arguments are passed as they stand; the response arrives in
            // fetchCallback.
            rideRepository.fetch(ApiClient.RideTab.UPCOMING, null, null, fetchCallback);
        }
    }

    private final ApiCalls.ResponseCallback<JsonObject> fetchCallback = new ApiCalls.ResponseCallback<JsonObject> () {
        @Override
        public void onResponse( JsonObject data ) {

            // Hidden before parsing, so progress clears even when the data is null or parsing
            // fails.
            hideProgress();

            if (data != null) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, Object>>(){}.getType();
                    // With a Map<String, Object> target, Gson turns JSON numbers into Double,
                    // which is why the status is read back as a Number.
                    Map<String, Object> entries = gson.fromJson(data.toString(), type);

                    // ridesById is replaced only for a successful response; otherwise it keeps its
                    // previous content, which the next lines save and show again.
                    storeFetchedRides(entries);

                    // Passing a null callback means the result of the cache write is not observed.
                    CacheStore.save("MyRides", ridesById, null);

                    // Rebuilt in place from ridesById's values, as in the cache path, then sorted
                    // by refreshListView.
                    rides.clear();
                    Collection collection = ridesById.values();
                    ArrayList ridesList = new ArrayList( collection );
                    rides.addAll( ridesList );

                    refreshListView();
                } catch (Exception e) {
                    try {
                        e.printStackTrace(System.err);
                    } catch (Exception err) {
                        Analytics.getInstance().logException(err, tag, "fetchMyRides");
                    }
                    Analytics.getInstance().logException(e, tag, "fetchMyRides");
                }
            }
        }

        @Override
        public void onError( Exception error ) {
            // Both progress indicators are cleared before the error is logged and reported, so the
            // screen does not stay busy after a failed fetch.
            hideProgress();
            stopRefreshing();
            error.printStackTrace(System.err);
            Analytics.getInstance().logException(error, tag, "fetchMyRides");
            ErrorReporter.report(activity, error, false);
        }
    };

    /**
     * Success needs "status" equal to 1; Gson gives 1.0, whose intValue() is 1. Example:
     * {"status":1,"result":{"t1":{...}}} replaces ridesById with {"t1":...}, while a response with
     * a missing or null "result" keeps the old rides.
     */
    private void storeFetchedRides( Map<String, Object> data ) {
        if (data != null) {
            Number statusCode = (Number) data.get("status");
            if (statusCode != null && statusCode.intValue() == 1) {
                Map<String, Object> rideById = (Map<String, Object>) data.get("result");
                if (rideById != null) {
                    ridesById.clear();
                    ridesById.putAll(rideById);
                }
            } else {
                // Example: {"status":0,"error":"x"} logs an exception with message "x" and leaves
                // ridesById unchanged. An "error" value that is not a String throws a
                // ClassCastException, which fetchCallback catches.
                String errorMessage = (String) data.get("error");
                if (errorMessage != null) {
                    Analytics.getInstance().logException(new Exception(errorMessage), tag, "fetchMyRidesFromNetwork");
                }
            }
        }
    }

    private void refreshListView() {
        // Sorting comes before the notify so the adapter binds rows in date order; stopRefreshing
        // ends the swipe spinner for both cache and network loads.
        sortRides();
        refreshAdapter();
        stopRefreshing();
    }

    private void refreshAdapter() {
        // The first call, from setupViews, only attaches the adapter. Later calls clear the
        // recycled view pool so rows are rebuilt instead of reused, then notify a full data
        // change.
        if (ridesList.getAdapter() != adapter) {
            ridesList.setAdapter( adapter );
        } else if (ridesList != null && !ridesList.isComputingLayout()) {
            ridesList.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void sortRides() {
        // Ascending order by the "date" field, so the earliest ride comes first; getFirstTripId
        // relies on that order.
        Collections.sort(rides, new RideDateComparator());
    }

    private void setupAdapter() {

        // Rebuilt on each onCreateView, so data from an earlier view is dropped until the next
        // load fills it again.
        ridesById = new HashMap<>();

        rides = new ArrayList<>();
        // The fragment is both the ride-action listener and the item-click listener for every row.
        adapter = new RideListAdapter( rides, ridesList );
        adapter.setActivity( activity );
        adapter.setRideViewListener( this );
        adapter.setOnItemClickListener( this );

    }

    /**
     * Linear scan over rides that stops at the first ride whose "tripId" matches; -1 means not
     * found, and callers then do nothing.
     */
    private int indexOfTrip( String tripId ) {
        int tripIndex = -1;
        for (Map<String, Object> ride : rides) {
            if (ride.get("tripId").equals( tripId )) {
                tripIndex = rides.indexOf(ride);
                break;
            }
        }
        return tripIndex;
    }

    /** Trip id of the ride last picked in the list, or null. */
    public String getTripId() {
        return selectedRide != null ? (String) selectedRide.get("tripId") : null;
    }

    /** The user's role (driver or rider) in the ride last picked in the list, or null. */
    public String getUserType() {
        return selectedRide != null ? (String) selectedRide.get("userType") : null;
    }

    @Override
    public void onRideSelected( Map<String, Object> ridePayload ) {
        // The ride is stored even when no dialog follows, which happens when userSession is null.
        selectedRide = ridePayload;
        if ( userSession != null) {
            // A user with an emergency contact gets the warning before any alert is sent; a user
            // without one is asked to add a contact instead.
            if ( userSession.getEmergencyNoAlias() != null) {
                showCancelWarning();
            } else {
                showAddContactDialog();
            }
        }
    }

    private void showAddContactDialog() {
        // Any button dismisses the dialog, and only the OK button opens the profile editor;
        // setCancelable(false) leaves the buttons as the only way out.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClick( int buttonId, ConfirmDialog dialog ) {
                if (buttonId == R.id.dialog_ok_btn) {
                    openEditProfile();
                }
                dialog.dismiss();
            }
        });
        confirmDialog.setTitle("Alert");
        confirmDialog.setMessage("Add emergency contact number to whom you will like to send sms "+
                "if any emergency during the ride");
        confirmDialog.setPositiveText("Add Number");
        confirmDialog.setNegativeText("Cancel");
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    private void openEditProfile() {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        // Asks the profile editor to show its back button.
        intent.putExtra("displayBackButton", true);
        startActivity(intent);
    }

    private void showCancelWarning() {
        // Stored in warningDialog because warningListener dismisses it through that field rather
        // than through its dialog argument.
        warningDialog = new ConfirmDialog(activity, warningListener);
        warningDialog.setTitle("Warning");
        warningDialog.setMessage("This will send an SMS text to your emergency contacts and an alarm to Commuto support."+
                "  Do not test or play with this feature else your account will be flagged/blocked.<br>"+
                " Continue will send the SMS/Emails");
        warningDialog.setPositiveText("Continue");
        warningDialog.setNegativeText("Cancel");
        warningDialog.setCancelable(false);
        warningDialog.show();
    }

    private final ConfirmDialog.ConfirmListener warningListener = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onButtonClick( int buttonId, ConfirmDialog dialog ) {
            // Continue starts the location lookup, and the alert goes out once a location arrives;
            // Cancel only closes the warning.
            if (buttonId == R.id.dialog_ok_btn) {
                fetchLocationForEmergency();
            }
            warningDialog.dismiss();
        }
    };

    private void fetchLocationForEmergency() {
        LocationHelper locationHelper = new LocationHelper();
        // requireHighAccuracy is a static field, so setting it here affects every LocationHelper,
        // not only this instance.
        LocationHelper.requireHighAccuracy = false;
        locationHelper.requestLocation(getActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocation( Location location ) {
                // On a location fix, the analytics event is logged first and then the emergency
                // request carrying the location is sent; on a location error, only a toast is
                // shown and nothing is sent.
                sendEmergencyRequest();
                sendEmergencyLocation( location );
            }

            @Override
            public void onError( Exception err ) {
                StaticUtils.showLongToast("Technical Error Please try again !!");
            }
        });
        locationHelper.start();
    }

    /**
     * Logs only the analytics event; the request to the server is built in sendEmergencyLocation.
     * selectedRide must be non-null here, and the tripId property is added only when present.
     */
    private void sendEmergencyRequest() {
        Map<String, Object> data = new HashMap<>();
        String tripId = (String) selectedRide.get("tripId");
        if (tripId != null) {
            data.put("tripId", tripId);
        }
        Analytics.getInstance().logEvent("Emergency Contact Request Send", data);
    }

    @Override
    public void onItemClick( View view, int position ) {

        // Without a network, the tap shows a toast and changes no selection.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The size check ignores a position left over from before the list shrank.
            if ( rides != null && rides.size() > position ) {
                Map<String, Object> mapItem = rides.get(position);
                if ( mapItem != null) {
                    selectedRide = mapItem;
                    // Both fields are set before showTripDetails, which reads selectedTripId and
                    // takes the user type from selectedRide.
                    selectedTripId = (String) mapItem.get("tripId");
                    logRideCardTapped();
                    showTripDetails();
                }
            }
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void logRideCardTapped() {
        // The comparison ignores case; a missing userType or a value other than RIDER or DRIVER
        // logs no event.
        if ( selectedRide != null && selectedRide.containsKey("userType") ) {
            String userType = (String) selectedRide.get("userType");
            if (userType != null && userType.equalsIgnoreCase("RIDER") ) {
                Analytics.getInstance().logEvent("Upcoming_MyRides_Card_Tapped_Rider", null);
            } else if ( userType != null && userType.equalsIgnoreCase("DRIVER") ) {
                Analytics.getInstance().logEvent("Upcoming_MyRides_Card_Tapped_Driver", null);
            }
        }
    }

    @Override
    public void onEditRequested( Map<String, Object> ridePayload ) {

        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (ridePayload != null) {
                // A ride with at least one pending request opens the editor whatever its
                // isEditable flag says. Example: {"requestedIds":["r1"],"isEditable":false} opens
                // the editor.
                if (ridePayload.containsKey("requestedIds")) {
                    Object requests = ridePayload.get("requestedIds");
                    if (requests instanceof List && !((List<String>) requests).isEmpty()) {
                        showRideDetails(ridePayload);
                        return;
                    }
                }
                // Without the "isEditable" key nothing happens. A false flag shows
                // "editRideDisableReason" in a dialog only when that text is present.
                if (ridePayload.containsKey("isEditable")) {
                    boolean isEditable = (boolean) ridePayload.get("isEditable");
                    if (isEditable) {
                        showRideDetails(ridePayload);
                    } else {
                        String infoMessage = (String) ridePayload.get("editRideDisableReason");
                        if (infoMessage != null) {
                            showEditDisabledDialog(infoMessage);
                        }
                    }
                }
            }
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void showEditDisabledDialog( String message ) {

        // Skipped once the activity is gone or finishing. Only a positive button is set, and
        // setupButtons runs after the texts are in place.
        if (activity != null && !activity.isFinishing()) {
            ConfirmDialog dialog = new ConfirmDialog( activity, (confirmId, alertDialog) -> {
                onCancelDismissed(confirmId, alertDialog);
            });

            dialog.setMessage( message );
            dialog.setPositiveText("OK");
            dialog.setupButtons();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Static because it uses only its arguments; it cancels the dialog whichever button was
     * pressed.
     */
    private static void onCancelDismissed( int confirmId, ConfirmDialog alertDialog ) {
        alertDialog.cancel();
    }

    private void showRideDetails( Map<String, Object> ridePayLoad ) {

        if (detailsSheet != null) {
            if (ridePayLoad != null) {

                // The sheet receives the ride as a JSON string rather than as a map; a null
                // payload hides the card instead.
                String activeRide = StaticUtils.toJson(ridePayLoad);
                detailsSheet.openRideEditor(activeRide);

            } else {
                detailsSheet.hideCard();
            }
        }
    }

    private void showTripDetails() {

        // With no selection, the first ride in the sorted list, the earliest, is used; the user
        // type still comes from selectedRide.
        if (selectedTripId == null) {
            selectedTripId = getFirstTripId();
        }

        String userType = getSelectedUserType();

        if (detailsSheet != null) {
            // Both the trip id and the user type are needed; if either is missing, the card is
            // hidden instead of opened.
            if (selectedTripId != null && userType != null) {
                detailsSheet.openTripDetails( selectedTripId, userType );
            } else {
                detailsSheet.hideCard();
            }
        }
    }

    private void hideRideDetails() {
        if (detailsSheet != null) {
            detailsSheet.hideCard();
        }
    }

    /**
     * Returns the tripId of the first ride in date order, or null when the list is empty. A
     * non-String tripId makes the cast throw, and that error is logged and null is returned.
     */
    public String getFirstTripId() {
        String tripId = null;
        try {
            if (rides != null && !rides.isEmpty()) {
                Map<String, Object> coreRide = rides.get(0);
                if (coreRide != null) {
                    tripId = (String) coreRide.get("tripId");
                }
            }
        } catch (Exception err) {
            Logger3.logError(tag, err);
        }
        return tripId;
    }

    public String getSelectedUserType() {
        String userType = null;
        try {
            // A non-String "userType" makes the cast throw; the error is logged and null is
            // returned.
            userType = selectedRide != null ? (String) selectedRide.get("userType") : null;
        } catch (Exception err) {
            Logger3.logError(tag, err);
        }
        return userType;
    }

    /**
     * Until this is called, the details, editor and hide requests from this fragment do nothing.
     */
    public void setDetailsSheet( CardVisibilityListener detailsSheet ) {
        this.detailsSheet = detailsSheet;
    }

    @Override
    public void onRideInfoRequested( Map<String, Object> bundle ) {

    }

    @Override
    public void onShareRequested( Map<String, Object> mapItem ) {

        Date tripDate;

        // The "date" string is parsed with the same pattern and zone flag that RideDateComparator
        // uses for sorting.
        tripDate = StaticUtils.parseDateWithZone(
                StaticUtils.getTypedValue(mapItem, "date", String.class),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                true);

        // Only the date, both addresses, the user type and the vehicle type are copied into the
        // shared trip.
        RideMatch trip = new RideMatch();
        trip.setTripDateValue(tripDate);
        trip.setStartAddressValue(StaticUtils.getTypedValue(mapItem, "from", String.class));
        trip.setEndAddressValue(StaticUtils.getTypedValue(mapItem, "to", String.class));
        trip.setUserTypeValue(StaticUtils.getTypedValue(mapItem, "userType", String.class));
        trip.setVehicleTypeValue(StaticUtils.getTypedValue(mapItem, "vehicleType", String.class));

        Activity a = this.activity;
        // Sharing is skipped when the fragment is no longer attached to an activity.
        if (a != null) {
            ShareHelper.Sharer.share(a, trip, "Tap_UpcomingRides_ShareRide");
        }
    }

    private void cancelSelectedRide() {

        // Acts on selectedRide, which onCancelRequested sets before the confirm dialog appears; a
        // ride without a tripId, or no network, stops the cancel before any request is sent.
        if (selectedRide != null) {

            String tripId = (String) selectedRide.get("tripId");

            if (tripId != null) {

                if (NetworkUtils.isNetworkAvailable(activity)) {

                    showProgress();

                    final ApiResponse.ResponseCallback<JsonObject> cancelCallback = new ApiResponse.ResponseCallback<JsonObject>() {
                        @Override
                        public void onResponse( JsonObject data ) throws JSONException {
                            hideProgress();
                            String errorMessage = "Technical Error. Please try again";
                            if ( data != null) {
                                try {
                                    Gson gson = new Gson();
                                    Type thisType = new TypeToken<Map<String, Object>>(){}.getType();
                                    Map<String, Object> map = gson.fromJson(data.toString(), thisType);
                                    if (map != null) {
                                        // As in fetchCallback, Gson yields a Double, so a status
                                        // of 1.0 counts as success.
                                        Number statusCode = (Number) map.get("status");

                                        if (statusCode != null && statusCode.intValue() == 1) {
                                            Map<String, Object> cancelledTrip = (Map<String, Object>) map.get("result");

                                            if (cancelledTrip != null) {

                                                // The trip id is taken from the response's "_id",
                                                // not from selectedRide.
                                                String tripId = (String) cancelledTrip.get("_id");
                                                String startAddress = (String) cancelledTrip.get("startAddress");
                                                String endAddress = (String) cancelledTrip.get("endAddress");
                                                String tripDisplayDate = (String) cancelledTrip.get("displayDate");
                                                String tripType = (String) cancelledTrip.get("userType");
                                                String tripStatus = (String) cancelledTrip.get("tripStatus");
                                                String rideCategory = (String) cancelledTrip.get("rideCategory");
                                                Number seatsBooked = (Number) cancelledTrip.get("seats");
                                                // A missing "seats" value is reported to analytics
                                                // as 0.
                                                int seats = 0;

                                                if (seatsBooked != null) {
                                                    seats = seatsBooked.intValue();
                                                }

                                                Analytics analytics = Analytics.getInstance();
                                                Map<String, Object> eventProps = new HashMap<>();
                                                eventProps.put("startAddress", startAddress);
                                                eventProps.put("endAddress", endAddress);
                                                eventProps.put("tripDisplayDate", tripDisplayDate);
                                                eventProps.put("tripType", tripType);
                                                eventProps.put("seats", seats);
                                                eventProps.put("tripStatus", tripStatus);
                                                eventProps.put("rideCategory", rideCategory);

                                                analytics.logEvent("Trip Canceled", eventProps);

                                                // Must run before removeRideFromList, because it
                                                // finds the ride in rides to read its requestedIds;
                                                // after the removal indexOfTrip returns -1 and no
                                                // notifications would be cleared.
                                                cancelRequestPushes(tripId);
                                                // Removing the ride from the cache keeps the next
                                                // cache load from showing it again; the next line
                                                // updates the list on screen.
                                                removeRideFromCache(tripId);
                                                removeRideFromList(tripId, tripType);

                                                // The dialog is posted to the UI thread; the steps
                                                // after it load tracking info, cancel the ride's
                                                // stored notification and tell other screens through
                                                // a local broadcast.
                                                showLoadingDialogOnUi();
                                                trackRide(tripId);
                                                clearRideNotification(tripId);
                                                broadcastTripUpdate(tripId);
                                            }

                                        } else {

                                            // "error" can be a plain string or an object holding
                                            // "errorMessage". Example:
                                            // {"status":0,"error":{"errorMessage":"m"}} shows "m";
                                            // any other shape shows the default message.
                                            if (map.get("error") instanceof String) {
                                                errorMessage = (String) map.get("error");
                                            } else if (map.get("error") instanceof Map) {
                                                errorMessage = (String) ((Map) map.get("error")).get("errorMessage");
                                            }

                                            showEditDisabledDialog( errorMessage );
                                        }

                                    } else {
                                        showEditDisabledDialog(errorMessage);
                                    }
                                } catch (Exception err) {
                                    // Parse errors are only printed; progress was already hidden
                                    // at the top of onResponse.
                                    err.printStackTrace(System.err);
                                }
                            } else {
                                showEditDisabledDialog(errorMessage);
                            }
                        }

                        @Override
                        public void onError( Exception err ) {

                            // Only one level of cause is unwrapped before the message is checked.
                            if (err.getCause() != null) {
                                err = (Exception) err.getCause();
                            }

                            // a ride the server already cancelled is dropped locally as well
                            if (err != null && err.getMessage() != null) {
                                if (err.getMessage().contains("already cancelled")) {
                                    // The error carries no trip data, so the ride to drop is taken
                                    // from selectedRide.
                                    if (selectedRide != null) {
                                        removeRideFromCache((String) selectedRide.get("tripId"));
                                        removeRideFromList((String) selectedRide.get("tripId"), (String) selectedRide.get("userType"));
                                    }
                                }
                            }

                            hideProgress();

                            if (err != null) {
                                ErrorReporter.report(activity, err, true);
                            }
                        }
                    };

                    // IGNORE_CACHE makes the cancel request go to the server; its result arrives
                    // in cancelCallback.
                    RequestManager.add( TripApi.createCancelTripRequest( tripId, CachePolicy.IGNORE_CACHE, cancelCallback));

                } else {
                    StaticUtils.showShortToast("Please turn on internet connection !!");
                }
            }
        }
    }

    // Clears the push notifications of the ride's pending requests
    private void cancelRequestPushes( String tripId ) {
        // A trip that is not in the list, or that has no requestedIds list, clears nothing.
        int index = indexOfTrip( tripId );
        if (index == -1) return;
        Map<String, Object> serverRide = rides.get(index);
        if (serverRide == null) return;
        Object reqObject = serverRide.get("requestedIds");
        if (reqObject instanceof List) {
            List<String> requests = (List<String>) reqObject;
            if (!requests.isEmpty()) {
                for (String reqId : requests) {
                    int requestPushKey;
                    // Each request id's notification id is stored under "<requestId>_push"; for
                    // example, requestedIds ["r1","r2"] reads "r1_push" and "r2_push".
                    requestPushKey = PreferenceStore.getInstance().getInt(reqId + "_push" );
                    NotificationHelper.cancel(activity, requestPushKey);
                }
            }
        }
    }

    private void removeRideFromList( String tripId, String tripType ) {
        int rideIndex = indexOfTrip(tripId);
        if (rideIndex != -1) {
            // Example: with 5 rides and the trip at index 1, the adapter is told that row 1 was
            // removed and that rows 1 to 3 changed, so the remaining rows rebind their new
            // positions.
            rides.remove(rideIndex);
            adapter.notifyItemRemoved(rideIndex);
            adapter.notifyItemRangeChanged(rideIndex, rides.size() - rideIndex);
        }
    }

    private void removeRideFromCache( String tripId ) {
        // The cache is rewritten at once, so a cache read right after the cancel does not bring
        // the ride back.
        ridesById.remove(tripId);
        CacheStore.save("MyRides", ridesById, null);
    }

    private void clearRideNotification( String tripId ) {
        // The id is stored under "<tripId>_NotificationId"; the default of -1 means no
        // notification is stored and nothing is cancelled. requireContext() throws
        // IllegalStateException if the fragment is no longer attached.
        int notificationId = PreferenceStore.getInstance().getIntOrDefault(tripId+"_NotificationId", -1);
        if(notificationId != -1) {
            NotificationHelper.cancel(requireContext(), notificationId);
        }
    }

    private void showLoadingDialogOnUi() {
        // Dialogs must be shown on the UI thread, and cancelCallback can run elsewhere; nothing is
        // posted when the activity is null.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                showLoadingDialog();
            });
        }
    }

    private void showLoadingDialog() {
        // Expects a non-null activity, which showLoadingDialogOnUi checks first; nothing is shown
        // while the activity is finishing.
        if (!activity.isFinishing()) {
            CancelledDialog dialog = new CancelledDialog(activity);
            dialog.show();
        }
    }

    private final ConfirmDialog.ConfirmListener cancelListener = (buttonId, dialog) -> {
        onCancelConfirmed( buttonId, dialog );
    };

    private void onCancelConfirmed(int confirmId, ConfirmDialog confirmDialog) {

        // Only "Yes" sends the cancel request; either button closes the dialog.
        if (confirmId == R.id.dialog_ok_btn) {
            cancelSelectedRide();
        }
        confirmDialog.dismiss();
    }

    private void trackRide( String tripId ) {
        if (tripId != null) {
            // Tracking info is built only for a known trip with tracking enabled and directions
            // stored under "<tripId>_Tracking_V2"; otherwise null is passed on.
            RideTrackingAdapter adapter = new RideTrackingAdapter();
            RideMatch trip = RideRepository.getInstance().getTripById(tripId);
            String directionJson = PreferenceStore.getInstance().getStringOrDefault(tripId+"_Tracking_V2", null);
            RouteTrack tripInfo = null;
            if (trip != null && trip.isTrackingEnabled() && directionJson != null) {
                tripInfo = adapter.buildTripInfo(trip, directionJson);
            }
            DebugLog.showTracking(activity, tripInfo);
        }
    }

    private void broadcastTripUpdate( String tripId ) {
        // Other screens that listen for this action get the cancelled trip id through the local
        // broadcaster.
        Intent intent = new Intent("localRefreshSoldarioTab");
        intent.putExtra("tripId", tripId);
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(activity);
        broadcast.sendBroadcast(intent);
    }

    @Override
    public void onCancelRequested( Map<String, Object> ridePayload ) {

        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (ridePayload != null) {
                // Stored before the dialog appears, because cancelSelectedRide reads the trip from
                // selectedRide after the user confirms.
                selectedRide = ridePayload;

                String status = (String) ridePayload.get("status");
                String title;
                String message;

                // A rider cancelling a ride with status BOOKED, in any letter case, gets the
                // refund wording; everyone else gets the plain question.
                if ( status != null && status.equalsIgnoreCase("BOOKED") && SessionManager.getInstance().isRider()) {
                    title = "Cancel Ride";
                    message = "Do you want to cancel your ride? Your refund will be credited back to your source account within 5 working days";
                } else {
                    title = "Cancel Booking";
                    message = "Do you want to cancel your ride?";
                }
                showCancelConfirm(title, message);
            }
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    private void showCancelConfirm( String title, String message ) {
        ConfirmDialog dialog = new ConfirmDialog(activity, cancelListener);
        dialog.setTitle( title );
        dialog.setMessage( message );
        dialog.setPositiveText("Yes");
        dialog.setNegativeText("No");
        dialog.setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void onClick( View view ) {
        // Only the post button is handled, and it hides the details sheet.
        if (view.getId() == R.id.post_btn_myrides) {
            hideRideDetails();
        }
    }

    void stopRefreshing() {
        // The null check covers calls that arrive before bindViews, such as an error from an early
        // fetch.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing( false );
        }
    }

    /**
     * Only onItemClick and showTripDetails assign it; the other card actions leave it unchanged.
     */
    private String selectedTripId = null;

    public static class RideDateComparator implements Comparator<Map<String, Object>> {

        @Override
        public int compare( Map<String, Object> lhs, Map<String, Object> rhs ) {
            String lhsDateString = (String) lhs.get("date");
            String rhsDateString = (String) rhs.get("date");
            Date lhsDate = StaticUtils.parseDateWithZone(lhsDateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
            Date rhsDate = StaticUtils.parseDateWithZone(rhsDateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
            return lhsDate.compareTo(rhsDate);
        }
    }

    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive( Context context, Intent intent ) {
            Logger3.logInfo("RefreshEventReceiver", "broadcast received");
            loadUserSession();
            refreshRides();
        }
    }

    private void sendEmergencyLocation( Location location ) {

        // Without a network, only a toast is shown; with one, the request needs both a tripId on
        // selectedRide and a location.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String tripId = (String) selectedRide.get("tripId");
            if (tripId != null && location != null) {
                // NETWORK_ONLY sends the alert to the server instead of answering from a cache;
                // the outcome is handled by emergencyCallback.
                RequestManager.add( LocationTripApi.createEmergencyRequest(tripId, location,
                        CachePolicy.NETWORK_ONLY, emergencyCallback) );
            }
        }  else {
            StaticUtils.showShortToast("Please turn on internet connection !!");
        }
    }
}
