/*
 * Hosts the transport mode chooser for one trip: it shows a shimmer while loading, fetches the
 * trip, then either embeds a chooser child fragment or falls back to showing the trip route.
 * Loading starts from a connectivity broadcast receiver, which requests the trip and attaches
 * observers to the fragment's own view model and to activity-scoped view models for the map, rides
 * and bottom sheet. Mode selections and fare estimates can arrive before or after the trip
 * options. Each one is stored in the view model and merged into the options as soon as both exist.
 * A fare estimate is requested only once options and a mode selection are both present.
 * onDestroyView detaches every observer and both receivers.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.soldario.R;
import co.soldario.home.HomeActivity;
import co.soldario.receiver.NetworkConnectivityReceiver;
import co.soldario.transportmodechooser.viewmodel.TransportModeChooserMasterViewModel;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Instrumented
public class TransportModeChooserMasterFragment extends BaseFragment5 {

    private ShimmerScreenBinding binding;

    private RideMapViewModel mapViewModel;
    private RidesViewModel rideViewModel;
    private TransportModeChooserFragment chooserFragment;
    private TmcViewModel bottomSheetViewModel;
    /**
     * Shimmer container shown while the trip is loading and hidden once a chooser or route is
     * shown.
     */
    private View loadingView;

    private TransportModeChooserMasterViewModel viewModel;
    private Activity activity;

    /**
     * Wall-clock millisecond stamps taken when the fare estimate and the trip fetch start, used
     * only to report elapsed times in toasts and logs.
     */
    private long requestStartTime, tripStartTime;
    private NetworkConnectivityReceiver networkReceiver;
    /**
     * Guards against registering or unregistering the connectivity receiver twice.
     */
    private boolean isNetworkReceiverRegistered;

    /**
     * Read when the trip fetch and the fare estimate start, so it should be set before
     * connectivity triggers loading.
     */
    private String rideId;
    private TransportModeChooserMasterFragment.RideRefreshReceiver broadcastReceiver;


    private final String logTag = "TransportModeChooserMasterFragment";

    /**
     * Does nothing until both view models exist; otherwise it goes back first and then posts a
     * "cabpool" fare request built from the current request options.
     */
    public void goBack() {
        if(rideViewModel == null || viewModel == null) {
            return;
        }

        activity.onBackPressed();
        rideViewModel.postFareRequest(viewModel.createFareRequest("cabpool", rideViewModel.requestOptions));
    }

    /**
     * Resets the home screen when a local refresh broadcast names the trip this chooser is
     * showing; the catch also covers the cast to HomeActivity.
     */
    private class RideRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Logger3.info(logTag, "Broadcast received");
                if ("localRefreshSoldarioTab".equals(intent.getAction())) {
                    String newTripId = intent.getStringExtra("tripId");
                    Logger3.info(logTag, "Received data: " + newTripId);
                    // The reset needs a selected ride with a trip id, a non-empty broadcast id
                    // equal to it, and an attached activity.
                    if (getSelectedRide()!=null &&
                            getSelectedRide().getTripIdValue() != null &&
                            !TextUtils.isEmpty(newTripId) &&
                            getSelectedRide().getTripIdValue().equals(newTripId) && getActivity()!=null) {
                        ((HomeActivity) getActivity()).resetHomeFragmentState();
                    }
                }
            } catch (Exception e) {
                Logger3.error(logTag, "Error in RideBroadcastReceiver onReceive: ", e);
            }
        }
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    /** Same as getSelectedRide. */
    public RideMatch getSelectedMatch() {
        return getSelectedRide();
    }

    /** Shows the chooser's options again once they are loaded. */
    public void showDetailView() {
        if (viewModel != null && viewModel.hasTripOptions()) {
            showTransportModeChooser();
        }
    }

    /**
     * Set on the first trip result, even a null one; after that, loadWhenConnected re-attaches
     * only the map and click observers instead of fetching the trip again.
     */
    private boolean resultPending = false;

    /**
     * Each mode type tapped in the bottom sheet becomes a fare request for that type, posted with
     * the current request options; a null type is ignored.
     */
    private final Observer<String> TransportModeTypeClickObserver = new Observer<>() {
        @Override
        public void onChanged(String transportModeType) {
            if (rideViewModel == null || viewModel == null || transportModeType == null) {
                return;
            }

            rideViewModel.postFareRequest(viewModel.createFareRequest(transportModeType, rideViewModel.requestOptions));
        }
    };

    /**
     * Branches on the trip result: null, an error, or modes missing on an available trip each show
     * the route with no route id. An unavailable trip shows its own route id. An available trip
     * with modes shows the chooser. A missing ride or a RECURRING ride shows the empty state
     * instead. Every path ends by checking the tutorial popup.
     */
    private final Observer<TransportModeChooserResult> TransportModeChooserResultObserver = new Observer<TransportModeChooserResult>() {
        @Override
        public void onChanged(TransportModeChooserResult result) {
            long tripStopTime = new Date().getTime();
            StaticUtils.showToastIfLoggedIn(" TMC API Call : " + (tripStopTime - tripStartTime) + " ms");
            Logger3.info(logTag, "transportModeChooserResultObserver Called:   "+(tripStopTime - tripStartTime));
            resultPending = true;
            if (result != null) {
                // recurring rides are not handled by the chooser
                if (result.getRide() != null && (result.getRide().getRideType() == null || !result.getRide().getRideType().equalsIgnoreCase("RECURRING"))) {
                    // Trip info is stored before branching, so getSelectedRide and
                    // refreshSelectedRide can read it on every non-recurring path.
                    viewModel.setTripInfo(result);
                    if (result.getError() != null) {
                        setChooserRoute(null);
                    } else {
                        if (!result.isAvailable()) {
                            setChooserRoute(result.getRouteId());
                        } else {
                            if (result.getModes() != null) {
                                onRideResultsReady();
                            } else {
                                setChooserRoute(null);
                            }
                        }
                    }
                } else {
                    rideViewModel.showEmptyState();
                }
            } else {
                setChooserRoute(null);
            }
            maybeShowTutorial();
        }
    };

    /**
     * The selection is stored even when it carries an error, so canFetchTransportModes sees it
     * either way. It is merged into the options only when there is no error and the options
     * already exist; otherwise onRideResultsReady merges it later.
     */
    private final Observer<RideRequestResult> rideRequestResultObserver = new Observer<>() {
        @Override
        public void onChanged(RideRequestResult result) {
            Logger3.info(logTag, "rideRequestResultObserver Called");
            if (result != null) {
                if (result.getError() == null) {
                    viewModel.setModeSelection(result);
                    if (viewModel.hasTripOptions()) {
                        viewModel.applyModeToTrip();
                    }

                } else {
                    viewModel.setModeSelection(result);
                    String error = result.getError().getDescription();

                    StaticUtils.showToastIfLoggedIn("Request Result error: " + error);
                    Logger3.info(logTag, "Request Result error: " + error);
                }
            } else {
                StaticUtils.showToastIfLoggedIn("Request Result null");
                Logger3.info(logTag, "Request Result null");
            }
            // Runs on every result, null included, so the fare fetch starts here when the options
            // arrived first.
            fetchIfReady();
        }
    };

    /**
     * Redraws the map from scratch on every update: clearing first stops markers and routes from
     * earlier updates lingering. Padding values are converted from dp to pixels before the bounds
     * are applied.
     */
    private final Observer<TransportModeChooserMapUiModel> mapUiModelObserver = new Observer<TransportModeChooserMapUiModel>() {
        @Override
        public void onChanged(TransportModeChooserMapUiModel data) {
            Logger3.info(logTag, "transportModeChooserMapUIModelObserver Called");
            if (mapViewModel != null) {
                mapViewModel.clear();
                mapViewModel.setInteractive(false);
                int topPadding = StaticUtils.dpToPx(activity, data.getTopPadding());
                int bottomPadding = StaticUtils.dpToPx(activity, data.getBottomPadding());
                mapViewModel.setBounds(data.getBoundsStart(), topPadding, data.getBoundsEnd(), bottomPadding);
                mapViewModel.addMarker(data.getOriginPosition(), data.getOriginIcon(), data.getOriginLabel());
                mapViewModel.addMarker(data.getDestinationPosition(), data.getDestinationIcon(), data.getDestinationLabel());
                mapViewModel.setRoute(data.getPath());
            }
        }
    };

    /**
     * The elapsed time is measured from requestStartTime, set in fetchTransportModes. If the
     * options are not there yet, the stored estimate is applied later in onRideResultsReady.
     */
    private final Observer<RideMatchesResult> rideMatchesResultObserver = new Observer<>() {
        @Override
        public void onChanged(RideMatchesResult result) {
            long tripStopTime = new Date().getTime();
            StaticUtils.showToastIfLoggedIn(" RideMatches API Call : " + (tripStopTime - requestStartTime) + " ms");
            Logger3.info(logTag, "rideMatchesResultObserver Called");
            viewModel.setFareEstimate(result);
            if (viewModel.hasTripOptions()) {
                viewModel.applyFareToTrip();
            }
        }
    };

    /**
     * Forwards published option groups to the bottom sheet's shared view model.
     */
    private final Observer<RideDateGroup> tmdUIModelObserver = new Observer<>() {
        @Override
        public void onChanged(RideDateGroup data) {
            if (bottomSheetViewModel != null) {
                bottomSheetViewModel.postTmcData(data);
            }
        }
    };

    @Override
    @AddTrace(name = "TMC_Master_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("TMC_Master_onCreate");
        super.onCreate(savedInstanceState);
        // The activity is cached for goBack, dp conversion and the isFinishing check in
        // showTransportModeChooser.
        activity = getActivity();
        trace.stop();
    }

    @Override
    @AddTrace(name = "TMC_Master_onCreateView")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("TMC_Master_onCreateView");

        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_master_transport_mode_chooser, container, false);
        View view = binding.getRoot();
        trace.stop();
        return view;
    }

    @Override
    @AddTrace(name = "TMC_Master_onViewCreated")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("TMC_Master_onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // setUp needs the binding created in onCreateView and a view lifecycle for its observers,
        // so it runs here.
        setUp();
        trace.stop();
    }

    @Override
    public void onDestroyView() {
        Logger3.info(logTag, "calling removeAllObservers");
        // Observers and receivers are removed before super so hostActivity and the view models are
        // still reachable.
        unregisterObservers();
        super.onDestroyView();

    }

    /**
     * Order matters: bindViews must set loadingView before hideLoader, and initViewModels must run
     * before prepareChooser uses rideViewModel. The network receiver is registered last because
     * its callback starts loading.
     */
    private void setUp() {
        this.bindViews();
        this.initViewModels();
        this.hideLoader();
        this.prepareChooser();
        registerNetworkReceiver();
        registerRefreshReceiver();
    }

    private void bindViews() {
        loadingView = binding.shimmerContainer;
    }

    /**
     * The main view model is scoped to this fragment; the other three come from the activity's
     * provider, so every component using that activity shares them.
     */
    private void initViewModels() {
        viewModel = new ViewModelProvider(this).get(TransportModeChooserMasterViewModel.class);
        mapViewModel = new ViewModelProvider(requireActivity()).get(RideMapViewModel.class);
        rideViewModel = new ViewModelProvider(requireActivity()).get(RidesViewModel.class);
        bottomSheetViewModel = new ViewModelProvider(requireActivity()).get(TmcViewModel.class);
    }

    private void registerRefreshReceiver() {
        // hostActivity is used as the context for the local broadcast manager, so registration is
        // skipped when it is null.
        if (hostActivity == null) {
            return;
        }
        broadcastReceiver = new TransportModeChooserMasterFragment.RideRefreshReceiver();
        LocalBroadcastManager.getInstance(hostActivity)
                .registerReceiver(broadcastReceiver,
                        new IntentFilter("localRefreshSoldarioTab"));

    }

    private void observeRequests(LifecycleOwner owner) {
        viewModel.getModeSelectionData().observe(owner, rideRequestResultObserver);
    }

    private void observeMap(LifecycleOwner owner) {
        viewModel.getMarkerData().observe(owner, mapUiModelObserver);
    }

    private void observeModeClicks(LifecycleOwner owner) {
        bottomSheetViewModel.getEventLiveData().observe(owner, TransportModeTypeClickObserver);
    }

    private void observeUiModel(LifecycleOwner owner) {
        viewModel.getOptionsData().observe(owner, tmdUIModelObserver);
    }

    /**
     * Hides the loader and asks the rides view model to draw the current trip's route; a null
     * routeId is passed when the result names no specific route.
     */
    private void setChooserRoute(String routeId) {
        hideLoader();
        if (rideViewModel != null) {
            String tripId = viewModel.getTripId();
            rideViewModel.showTripRoute(tripId, routeId);
        }
    }

    /**
     * Shows the chooser and republishes the rider marker. It then merges any mode selection or
     * fare estimate that arrived before the options, publishes the options to the bottom sheet,
     * and checks whether the fare fetch can start.
     */
    private void onRideResultsReady() {
        showTransportModeChooser();
        refreshSelectedRide();
        setHomeHeaderVisible();
        if (viewModel.hasModeSelection()) {
            viewModel.applyModeToTrip();
        }
        if (viewModel.hasFareEstimate()) {
            viewModel.applyFareToTrip();
        }
        viewModel.publishOptions();
        fetchIfReady();
    }

    private void markLoading() {
        if (rideViewModel != null) {
            rideViewModel.setLoading(true);
        }
    }

    private void hideLoader() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The receiver is built once and reused until unregisterNetworkReceiver clears it. Loading
     * starts when the broadcast's network info reports CONNECTED or NetworkUtils reports a
     * network; broadcasts without extras or network info are ignored.
     */
    private void registerNetworkReceiver() {
        if (!isNetworkReceiverRegistered) {
            if (networkReceiver == null) {
                networkReceiver = new NetworkConnectivityReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (intent.getExtras() != null) {
                            NetworkInfo activeNetwork = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                            if (activeNetwork != null) {
                                if (activeNetwork.getState() == NetworkInfo.State.CONNECTED || NetworkUtils.isNetworkAvailable(hostActivity)) {
                                    loadWhenConnected();
                                }
                            }
                        }
                    }
                };
            }
            hostActivity.registerReceiver(
                    networkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            );
            isNetworkReceiverRegistered = true;
        }
    }

    /**
     * Each observer is removed only if its LiveData reports any observers; both receivers go last.
     */
    private void unregisterObservers() {
        removeResultObserver();
        removeRequestObserver();
        removeMatchesObserver();
        removeMapObserver();
        removeUiModelObserver();
        removeModeClickObserver();
        unregisterNetworkReceiver();
        unregisterRefreshReceiver();

    }

    /**
     * Failures are logged rather than thrown, so the rest of onDestroyView still runs.
     */
    private void unregisterRefreshReceiver() {
        Activity activity = hostActivity;
        if (activity == null) {
            return;
        }
        try  {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver);
            Logger3.info(logTag, "Receiver unregistered successfully.");
        } catch (Exception e) {
            Logger3.error(logTag, "Error unregistering receiver: ", e);
        }
    }

    private void removeMapObserver() {
        if (hasMapObservers()) {
            viewModel.getMarkerData().removeObserver(mapUiModelObserver);
            Logger3.info(logTag, "remove MapObserver");
        }
    }

    private void removeMatchesObserver() {
        if (hasMatchesObservers()) {
            viewModel.getFareData().removeObserver(rideMatchesResultObserver);
            Logger3.info(logTag, "remove MatchesListObserver");
        }
    }

    private void unregisterNetworkReceiver() {
        if (isNetworkReceiverRegistered) {
            hostActivity.unregisterReceiver(networkReceiver);
            // Dropping the receiver makes the next registration build a fresh one.
            networkReceiver = null;
            isNetworkReceiverRegistered = false;
        }
    }

    private void removeRequestObserver() {
        if (hasRequestObservers()) {
            viewModel.getModeData().removeObserver(rideRequestResultObserver);
            Logger3.info(logTag, "remove RequestListObserver");
        }
    }

    private void removeResultObserver() {
        if (hasResultObservers()) {
            viewModel.getTripData().removeObserver(TransportModeChooserResultObserver);
            Logger3.info(logTag, "remove TransportModeChooserResultObserver");
        }
    }

    private void removeUiModelObserver() {
        if (hasUiModelObservers()) {
            viewModel.getOptionsData().removeObserver(tmdUIModelObserver);
            Logger3.info(logTag, "remove TransportModeChooserUIModelObserver");
        }
    }

    private void removeModeClickObserver() {
        if (hasModeClickObservers()) {
            bottomSheetViewModel.getEventLiveData().removeObserver(TransportModeTypeClickObserver);
            Logger3.info(logTag, "remove TransportModeTypeClickObserver");
        }
    }

    /**
     * An unopened trip, or a missing or inactive one, just shows the route. When the trip id
     * matches the user's ride preference alias, ignoring case, the empty state is shown and the
     * current stack trace is logged as JSON. Otherwise the fare observer is attached and an
     * estimate is requested with the trip's mode names, an empty extra map and rideId.
     */
    private void fetchTransportModes() {

        if (!viewModel.isTripOpen()) {
            setChooserRoute(null);
            return;
        }

        requestStartTime = new Date().getTime();

        RideMatch tripDetails = viewModel.getTripDetails();
        if (tripDetails != null && tripDetails.isActive()) {
            List<String> modeNames = viewModel.getModeNames();
            UserProfile userProfile = SessionManager.getInstance().getCurrentUser();
            if (userProfile != null && tripDetails.getTripIdValue().equalsIgnoreCase(userProfile.getRidePreferenceIdAlias())) {
                //show default empty list
                rideViewModel.showEmptyState();
                Logger3.info(logTag, GsonInstrumentation.toJson(new Gson(), Thread.currentThread().getStackTrace()));
            } else {
                viewModel.getFareData().observe(
                        getViewLifecycleOwner(),
                        rideMatchesResultObserver);

                viewModel.requestEstimate(
                        tripDetails,
                        modeNames,
                        new HashMap<>(),
                        rideId
                );
            }
        } else {
            setChooserRoute(null);
        }
    }

    /**
     * The first connected broadcast shows the loader, fetches the trip and observes mode
     * selections and options. Later broadcasts only re-attach the map and click observers, since
     * resultPending is then true.
     */
    private void loadWhenConnected() {
        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            if (!resultPending) {
                showLoader();
                startResultRequest();
                observeRequestsOnLifecycle();
                observeUiModelOnLifecycle();
            }
            observeMapOnLifecycle();
            observeModeClicksOnLifecycle();
        }
    }

    /**
     * The fetch is started before observing; LiveData still delivers its latest value once the
     * observer becomes active, so an early result is not lost.
     */
    private void startResultRequest() {
        viewModel.fetchTrip(rideId);
        tripStartTime = new Date().getTime();
        viewModel.getTripData().observe(
                getViewLifecycleOwner(),
                TransportModeChooserResultObserver
        );
    }

    /**
     * Republishes the rider marker from stored trip info; nothing happens before the first trip
     * result.
     */
    private void refreshSelectedRide() {
        if (viewModel != null) {
            TransportModeChooserResult result = viewModel.getTripInfo();
            if (result != null) {
                viewModel.publishRiderMarker(result);
            }
        }
    }

    private void showLoader() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Flags the rides view model as loading before any data arrives.
     */
    private void prepareChooser() {
        markLoading();
        refreshSelectedRide();
    }

    /**
     * Runs after every trip result: while the feature flag is off, it marks a popup pending and
     * asks the home activity to show popups.
     */
    private void maybeShowTutorial() {
        if (getActivity() instanceof HomeActivity) {
            if (!FeatureFlags.INSTANCE.getBoolean("TMC_Opened_CBX")) {
                rideViewModel.showPopupPending = true;
                ((HomeActivity) getActivity()).showPopupsIfReady();
            }
        }
    }

    /**
     * Called from the mode selection observer and from onRideResultsReady, so whichever of options
     * and selection arrives last starts the fare fetch.
     */
    private void fetchIfReady() {
        if (canFetchTransportModes()) {
            fetchTransportModes();
        }
    }

    /**
     * The child fragment is created once with the options present at that time and reused
     * afterwards. The commit runs synchronously and tolerates saved state, and it is skipped while
     * the activity is finishing.
     */
    private void showTransportModeChooser() {
        hideLoader();

        Logger3.info(logTag, "showTransportModeChooserFragment Called");
        if (chooserFragment == null) {
            chooserFragment = new TransportModeChooserFragment(viewModel.getTripOptions());
        }

        if (!activity.isFinishing()) {
            Logger3.debug(logTag, "transportModeChooserFragment add called");
            getChildFragmentManager().beginTransaction().
                    replace(R.id.transport_mode_container, chooserFragment)
                    .disallowAddToBackStack().commitNowAllowingStateLoss();
        }
    }

    /**
     * Observing the view lifecycle owner LiveData with the fragment as owner attaches the inner
     * observer to each new view lifecycle as it appears.
     */
    private void observeRequestsOnLifecycle() {
        getViewLifecycleOwnerLiveData().observe(
                this,
                requestsOwnerObserver
        );
    }

    /**
     * These method-reference observers are kept in fields so repeated observe calls pass the same
     * instance; LiveData ignores a repeat registration of one observer on the same owner.
     */
    private final Observer<LifecycleOwner> mapOwnerObserver = this::observeMap;

    private final Observer<LifecycleOwner> modeClicksOwnerObserver = this::observeModeClicks;

    private final Observer<LifecycleOwner> requestsOwnerObserver = this::observeRequests;

    private final Observer<LifecycleOwner> uiModelOwnerObserver = this::observeUiModel;

    private void observeMapOnLifecycle() {
        if (viewModel != null) {

            getViewLifecycleOwnerLiveData().observe(
                    this,
                    mapOwnerObserver
            );
        }
    }

    private void observeModeClicksOnLifecycle() {
        if (bottomSheetViewModel != null) {
            getViewLifecycleOwnerLiveData().observe(
                    this,
                    modeClicksOwnerObserver
            );
        }
    }

    private void observeUiModelOnLifecycle() {
        if (viewModel != null) {
            getViewLifecycleOwnerLiveData().observe(
                    this,
                    uiModelOwnerObserver
            );
        }
    }

    /**
     * True only when trip options and a mode selection are both present.
     */
    private boolean canFetchTransportModes() {
        return viewModel.hasTripOptions() && viewModel.hasModeSelection();
    }

    /**
     * Returns trip details only after trip info has been stored; before the first trip result it
     * returns null.
     */
    public RideMatch getSelectedRide() {
        return viewModel != null && viewModel.getTripInfo() != null? viewModel.getTripDetails() : null;
    }

    /**
     * These checks are null-safe, so teardown works even if setUp never created the view models.
     */
    private boolean hasMapObservers() {
        return viewModel != null && viewModel.getMarkerData() != null && viewModel.getMarkerData().hasObservers();
    }

    private boolean hasMatchesObservers() {
        return viewModel != null && viewModel.getFareData() != null && viewModel.getFareData().hasObservers();
    }

    private boolean hasRequestObservers() {
        return viewModel != null && viewModel.getModeData() != null && viewModel.getModeData().hasObservers();
    }

    private boolean hasUiModelObservers() {
        return viewModel != null && viewModel.getOptionsData() != null && viewModel.getOptionsData().hasObservers();
    }

    private boolean hasModeClickObservers() {
        return bottomSheetViewModel != null && bottomSheetViewModel.getEventLiveData() != null && bottomSheetViewModel.getEventLiveData().hasObservers();
    }

    private boolean hasResultObservers() {
        return viewModel != null && viewModel.getTripData() != null && viewModel.getTripData().hasObservers();
    }

    /**
     * Allows the home fragment once the chooser has results; it only applies when hosted by
     * HomeActivity.
     */
    private void setHomeHeaderVisible() {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setHomeFragmentAllowed(true);
        }
    }


}
