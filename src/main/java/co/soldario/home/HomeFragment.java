/*
 * Runs the home screen: a map fragment sits in map_container, and card_container holds one card
 * fragment at a time (transport-mode chooser, rides list or post-ride form), swapped through the
 * child fragment manager. onCreate loads the user and creates the per-ride marker maps,
 * onCreateView binds the views, and onViewCreated runs initializeHome, which needs the view model
 * and child manager before it adds the map and wires listeners. Card fragments call back through
 * PostRideMapListener, RideMapListener and RideListCallbacks to draw markers and polylines, which
 * are tracked by ride id in markersByRideId and routeOverlays. Shared RidesViewModel LiveData and
 * a preference broadcast decide when the rides list or chooser is rebuilt, and the back callback
 * pops the child back stack or asks for a double press to exit.
 */
package co.soldario.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.application.MainApplication;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.rides.RidesFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseFragment4;
import unnamed.BaseMapBinding;
import unnamed.CabpoolConfig;
import unnamed.CardVisibilityListener;
import androidx.core.content.ContextCompat;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.TransportModeChooserMasterFragment;
import unnamed.EventBus;
import unnamed.FeatureFlags;
import unnamed.HomeCardListener;
import unnamed.LastKnownLocation;
import unnamed.LiveLocationUpdate;
import unnamed.Logger3;
import unnamed.MapFragment;
import unnamed.MarkerClickTracker;
import unnamed.MarkerRouteHelper;
import unnamed.MarkerTag;
import unnamed.MatchAdBannerFragment;
import unnamed.MatchesFilterBottomSheet;
import unnamed.MatchesFilterDefaults;
import unnamed.MatchesFilterModel;
import unnamed.MatchesFilterState;
import unnamed.MapsHelper;
import unnamed.NetworkUtils;
import unnamed.PaymentOptionsProvider;
import unnamed.PaymentOptionsSheet;
import unnamed.PaymentViewModel;
import unnamed.PolylineDecoder;
import unnamed.PostRideMapListener;
import unnamed.PremiumInfoDialog;
import unnamed.RideEvent;
import unnamed.RideInfo;
import unnamed.RideMapListener;
import unnamed.RideMarkerGroup;
import unnamed.RideMatch;
import unnamed.RideSearchResponse;
import unnamed.RidesViewModel;
import unnamed.SessionManager;
import unnamed.SessionStore;
import unnamed.ShareHelper;
import unnamed.StaticUtils;
import unnamed.UserProfile;
import unnamed.WalletOption;
import unnamed.WalletSelectionListener;
import unnamed.WhatsXpoolSheet;

/**
 * Home screen fragment. Hosts the map, the rides list, the post-ride card and the transport mode
 * chooser, and keeps the map markers and routes in sync with them.
 */
@Instrumented
public class HomeFragment extends BaseFragment4 implements View.OnClickListener, HomeCardListener, WalletSelectionListener {

    /**
     * Polylines drawn for the post-ride form, kept so later calls can take them off the map;
     * showAlternateRoutes and showSelectedRoute add to it, and showSelectedRoute decides from
     * routesShown whether to remove the old ones first.
     */
    private final List<Polyline> polylines = new ArrayList<>();

    /**
     * True after switchToListMode and false after collapseRideList; toggleListMode branches on it,
     * applyRidesListState passes it to the rides list and onListResumed picks the activity menu
     * mode from it.
     */
    private boolean expanded = false;

    /**
     * Loaded from SessionManager in onCreate; it decides whether tagged markers carry start and
     * end positions (only for the user's own ride) and feeds the JSON arguments given to each new
     * RidesFragment.
     */
    private UserProfile currentUser;

    /**
     * The "Pick Up" and "Drop Off" tagged markers of the most recently drawn ride; marker clicks
     * replace them with the result of updateMarkerInfo, and the camera callbacks act only when
     * both are set.
     */
    private Marker pickupMarker, dropoffMarker;

    /**
     * Per-ride groups of label markers, point markers, start and end markers and connector
     * polylines, keyed by the id given by the rides list callbacks; created in initRouteMaps, so
     * onCreate must run before any listener adds to it.
     */
    private Map<String, RideMarkerGroup> routeOverlays;

    /**
     * The moving marker of each ride (driver or rider start marker), keyed the same way as
     * routeOverlays; live location updates look it up here to animate it instead of adding a new
     * one.
     */
    private Map<String, Marker> markersByRideId;

    /**
     * Set by showAlternateRoutes so the next showSelectedRoute keeps the grey alternates under the
     * chosen route, then reset by that call.
     */
    private boolean routesShown = false;

    /**
     * Set by PreferenceReceiver when ride preferences change; onResume reopens the transport
     * chooser while it is true, and opening the chooser or loading rides clears it.
     */
    private boolean needsRefresh = false;

    /**
     * Set by the first back press with an empty child back stack and cleared two seconds later; a
     * second press while it is true closes the app.
     */
    private boolean exitPending = false;

    /**
     * Mirrors navigateToActiveRides from the last loadRides call; while true, refreshObserver,
     * rideRequestObserver and loadLastRideOrDefault do nothing, and showTransportModeChooser turns
     * it back off.
     */
    private boolean suppressRideLoad = false;

    /**
     * True only after request code 7001 came back with RESULT_OK; onLocationChanged asks the map
     * for the last location only while it is set.
     */
    private boolean awaitingLocation;
    /**
     * Holds the last "sending" value passed to setAutoRequestState; a tap on the auto-request card
     * toggles instant booking with its negation, and turning instant booking on resets it to
     * false.
     */
    Boolean autoRequestFlag = false;

    /**
     * Captured in onCreate and cast to HomeActivity in many places, so the host activity must be a
     * HomeActivity.
     */
    protected FragmentActivity activity;

    /**
     * Origin marker of the post-ride form; replaced, not duplicated, by showOriginMarker and
     * updateRouteMarkers.
     */
    private Marker originMarker;

    private Marker destinationMarker;

    /**
     * Stop markers of the post-ride form, created lazily by showStopMarkers.
     */
    private List<Marker> routeMarkers;

    /**
     * Host callbacks for the bottom bar, tab selection, local refresh and map updates; set by the
     * host through setHomeListener.
     */
    private CardVisibilityListener homeListener;

    /**
     * Created once and registered in every onResume; it only flags needsRefresh.
     */
    private PreferenceReceiver preferenceReceiver;

    /**
     * Transport type reported by the rides list; isCabpool compares it to "cabpool" to choose the
     * yellow icon and colour set for every ride overlay.
     */
    private String rideType;

    private View progressView;

    private Button postButton;

    private CardView filterBackground;

    private MaterialButton filterButton;

    private MaterialButton sendOfferButton;
    private MaterialButton recenterButton;
    private AppCompatButton shareRideButton;

    private AppCompatButton whatsXpoolButton;
    /**
     * Auto-request card; its click is handled in onClick, and setAutoRequestState swaps the layout
     * and the animated image inside it.
     */
    CardView autoRequestCard;

    ConstraintLayout autoRequestLayout;

    AppCompatImageView autoRequestGif;
    /**
     * Activity-scoped view model shared with other fragments of HomeActivity; its filterModel is
     * read and replaced here before filters are shown or applied.
     */
    private RidesViewModel viewModel;

    /**
     * Container shared by the chooser, rides list and post-ride fragments; each replace
     * transaction into it displaces the current card.
     */
    private FrameLayout cardContainer;

    /**
     * Rebuilt on every loadRides call and set to null by showPostRide, so most methods check it
     * for null before use.
     */
    private RidesFragment ridesFragment;

    private TransportModeChooserMasterFragment transportModeFragment;

    private MatchAdBannerFragment matchAdBannerFragment;

    /**
     * Manager used for the banner fragment, taken lazily from getChildFragmentManager in
     * showAdBanner.
     */
    private FragmentManager adFragmentManager;

    /**
     * Rebuilt on every showPostRide call and set to null by loadRides; it receives mapCallback so
     * it can draw on the map.
     */
    private PostRidesV2Fragment postRidesFragment;

    /**
     * The map fragment, added once by showMapFragment or found again in onCreate after a restore;
     * every drawing call goes through it.
     */
    private MapFragment mapFragment;

    private FrameLayout mapContainer;

    private View rootView;

    private ImageView mapRedirectionIcon;

    private BaseMapBinding binding;

    /**
     * Child fragment manager for all card transactions and the back stack; assigned in
     * updateChildFragmentManager and lazily in loadRides and onSaveInstanceState.
     */
    private FragmentManager mainFragmentManager;

    /**
     * Logs the child back stack depth on every change; registered in onViewCreated.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Logger3.info("HomeFragment", " FragmentManager Total Count : " + mainFragmentManager.getBackStackEntryCount());
        }
    };

    /**
     * Gives the current post-ride fragment the map callbacks; applyViewState calls it before
     * showPostRide commits the fragment.
     */
    private void registerPostRidesListener() {
        if (postRidesFragment != null) {
            postRidesFragment.setMapHelper(mapCallback);
        }
    }

    /**
     * Order matters here: the view model must exist before observers are attached, the child
     * manager must be set before the map fragment is added, and the map fragment must exist before
     * its listener is set. The observers are removed and re-added so a recreated view does not
     * register the ride-request and refresh observers twice. setupAutoRequest uses views bound in
     * onCreateView, so this must run from onViewCreated or later.
     */
    private void initializeHome() {
        trackScreenView();
        initViewModelState();
        removeObservers();
        initViewModel();
        updateChildFragmentManager();
        initMapFragment();
        setupMapCallbacks();
        refreshInitialRides();
        setClickListeners();
        setupAutoRequest();
    }

    /**
     * True only when a rides fragment exists and it reports isMapFocused; route drawing passes
     * this to the map and the recenter button depends on it.
     */
    private boolean isRidesListVisible() {
        return ridesFragment != null && ridesFragment.isMapFocused();
    }

    /**
     * Result callback of loadMatches, where success is the instant flag that was passed to
     * fetchRideMatches. Only a failed request does anything: for example an instant load (true)
     * that fails calls updateInstantBooking(true, false) and switches the activity back to its
     * home bottom sheet.
     */
    private void onRideUpdateResult(boolean success, RideMatch response, Exception error) {
        if (error != null) {
            ((HomeActivity) activity).updateInstantBooking(true, !success);
            toggleHomeActivityMode(true);
        }
    }

    /**
     * Reacts to the view model's dismiss signal; a null or false value is ignored. The chooser is
     * removed immediately so the post-ride form opened next finds it gone and computes its own
     * back stack flags from the empty data.
     */
    private void onTransportDismissed(Boolean dismiss) {
        if (dismiss != null && dismiss) {
            if (mainFragmentManager != null && transportModeFragment != null && transportModeFragment.isAdded()) {
                mainFragmentManager.beginTransaction()
                        .remove(transportModeFragment).commitNowAllowingStateLoss();
            }
            showPostRide(null, false, false, null, null);
        }
    }

    /**
     * hideBanner takes priority over showBanner: hiding also removes the banner fragment, while
     * showing only toggles the container's visibility.
     */
    private void updateAdBannerVisibility(boolean hideBanner, boolean showBanner) {
        if (hideBanner) {
            binding.matchBannerAds.setVisibility(View.GONE);
            if (adFragmentManager != null && matchAdBannerFragment != null && matchAdBannerFragment.isAdded()) {
                FragmentTransaction mTransaction = adFragmentManager.beginTransaction();
                mTransaction.remove(matchAdBannerFragment).commitNowAllowingStateLoss();
            }
        } else {
            binding.matchBannerAds.setVisibility(showBanner ? View.VISIBLE : View.GONE);
            if (ridesFragment != null && ridesFragment.isAdded()) {
                binding.matchBannerAds.setVisibility(showBanner ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The bottom bar is shown only when the child back stack is empty; callers post this with a
     * delay so queued transactions have committed before the count is read.
     */
    private void updateMapCallbackState() {
        if (homeListener != null) {
            if (mainFragmentManager.getBackStackEntryCount() <= 0) {
                homeListener.showBottomBar();
            } else {
                homeListener.hideBottomBar();
            }
        }
    }

    /**
     * Enabled from the start and bound to the view lifecycle, so every back press reaches it while
     * the view exists. With entries on the child stack it pops one asynchronously, then 200 ms
     * later re-opens the post-ride form if only the map fragment is left, and resets the map
     * state. With an empty stack it runs the double-press exit. The bottom bar is refreshed 500 ms
     * later either way. onRecurringRidePosted also calls it directly.
     */
    OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            if (mainFragmentManager != null && mainFragmentManager.getBackStackEntryCount() > 0) {
                mainFragmentManager.popBackStack();

                new Handler().postDelayed(() -> {
                    if (mainFragmentManager.getBackStackEntryCount() == 0 &&
                            !mainFragmentManager.getFragments().isEmpty() &&
                            mainFragmentManager.getFragments().size() == 1 &&
                            mainFragmentManager.getFragments().get(0) instanceof MapFragment) {

                        showPostRide(null, false, false, null, null);
                    }
                    resetMapCallback();
                }, 200);
            } else {
                handleBackPressedExit();
            }
            postDelayedRefresh(500);
        }
    };

    /**
     * Drawing callbacks handed to the post-ride fragment; each method draws only when the map
     * fragment exists.
     */
    private final PostRideMapListener mapCallback = new PostRideMapListener() {
        @Override
        public void onLoadingStarted() {
            showProgress();
        }

        @Override
        public void onLoadingFinished() {
            hideProgress();
        }

        // Starting a post clears the map and hides the post button so only the new route is shown.
        @Override
        public void onPostRideStarted() {
            hidePostButton();
            clearMapMarkers();
        }

        @Override
        public void showOriginMarker(LatLng originLocation, int originColor) {
            // The previous origin marker is removed first so at most one origin marker is on the
            // map.
            if (mapFragment != null) {
                if (originMarker != null)
                    mapFragment.removeMarker(originMarker);
                originMarker = mapFragment.addScaledMarker(originLocation, originColor, 0, 0, 0, false);
            }
        }

        @Override
        public void showAlternateRoutes(List<List<LatLng>> pathList) {
            // Tells the next showSelectedRoute to leave these grey alternates on the map under the
            // chosen route.
            routesShown = true;
            if (mapFragment != null) {
                for (Polyline p : polylines)
                    mapFragment.removePolyline(p);

                // Every polyline recorded so far is removed from the map, then each path is drawn
                // 5 dp wide in light grey and recorded; a null result from drawPolyline is not
                // recorded.
                int width = StaticUtils.dpToPxSystem(5);
                for (List<LatLng> path : pathList) {
                    Polyline polyline = mapFragment.drawPolyline(path,
                            width, R.color.light_grey, 110);
                    if (polyline != null)
                        polylines.add(polyline);
                }
            }
        }

        @Override
        public void showDestinationMarker(LatLng destinationLocation, int destinationColor) {
            if (mapFragment != null) {
                if (destinationMarker != null)
                    mapFragment.removeMarker(destinationMarker);
                destinationMarker = mapFragment.addScaledMarker(destinationLocation, destinationColor, 0, 0, 0, false);
            }
        }

        @Override
        public void showStopMarkers(List<LatLng> locations, int color) {
            if (mapFragment != null) {
                // Removes the stop markers recorded earlier from the map before adding one scaled
                // marker per location.
                if (routeMarkers != null)
                    for (Marker marker : routeMarkers)
                        mapFragment.removeMarker(marker);

                if (routeMarkers == null)
                    routeMarkers = new ArrayList<>();

                for (LatLng latLng : locations) {
                    Marker marker = mapFragment.addScaledMarker(latLng,
                            color, 0, 0, 0, false);

                    // Add the newly created marker to the list
                    routeMarkers.add(marker);
                }
            }
        }

        // Example: after showAlternateRoutes with three paths, the first showSelectedRoute keeps
        // the three grey lines, draws the chosen route in blue on top and clears routesShown. A
        // second showSelectedRoute then removes every recorded polyline before drawing the new
        // blue route. It also frames the route and turns off the my-location layer.
        @Override
        public void showSelectedRoute(List<LatLng> finalRoute) {
            if (mapFragment != null) {
                int width = StaticUtils.dpToPxSystem(5);

                if (!routesShown) {
                    if (!polylines.isEmpty()) {
                        for (Polyline polyline : polylines)
                            mapFragment.removePolyline(polyline);
                    }
                } else {
                    routesShown = false;
                }

                Polyline finalPolyline = mapFragment.drawPolyline(finalRoute,
                        width, R.color.contact_blue_new_color, 130);
                if (finalPolyline != null)
                    polylines.add(finalPolyline);

                mapFragment.drawRoute(finalRoute, 130);
                mapFragment.setMyLocationEnabled(false);
            }

        }

        // After a recurring ride is posted, this acts like a back press, asks the host to refresh
        // recurring rides and selects tab 1.
        @Override
        public void onRecurringRidePosted(String objectId, String error) {
            backPressCallback.handleOnBackPressed();
            homeListener.sendLocalRefresh("localRefreshRecurringRides");
            homeListener.selectTab(1);
        }

        // The posted ride's "_id" and "userType" are read from the map; the back stack is cleared
        // first so the post form is not left under the chooser that opens for the new ride, and
        // the host is asked to refresh its rides. A null map does nothing.
        @Override
        public void onRidePosted(Map<String, Object> rideData, boolean isPostRide) {
            if (rideData != null) {
                clearMapMarkers();
                String rideID = (String) rideData.get("_id");
                String userType = (String) rideData.get("userType");
                clearBackStack();
                openTransportModeChooser(rideID, userType, true);
                homeListener.sendLocalRefresh("localRefreshMyRides");
            }
        }

        // Re-creates only markers that already exist; a null coordinate keeps that marker's old
        // position. The angle is applied to the origin marker only.
        @Override
        public void updateRouteMarkers(LatLng fromLatLng, LatLng toLatLng, double angle, int originColor, int destinationColor) {
            if (mapFragment != null) {
                if (originMarker != null) {
                    Marker pickupMarker = originMarker;
                    mapFragment.removeMarker(originMarker);
                    LatLng newOriginLatLng = fromLatLng != null ? fromLatLng : pickupMarker.getPosition();
                    originMarker = mapFragment.addScaledMarker(newOriginLatLng, originColor, angle, 0, 0, false);
                }

                if (destinationMarker != null) {
                    Marker dropoffMarker = destinationMarker;
                    mapFragment.removeMarker(destinationMarker);
                    LatLng newDestinationLatLng = toLatLng != null ? toLatLng : dropoffMarker.getPosition();
                    destinationMarker = mapFragment.addScaledMarker(newDestinationLatLng, destinationColor, 0, 0, 0, false);
                }
            }
        }
    };

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; any result, whatever its code, pops one child back stack
     * entry.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    mainFragmentManager.popBackStack();
                }
            });


    /**
     * Runs on the UI thread so loading callbacks can call it from any thread; nothing happens
     * while the activity is missing or finishing.
     */
    public void showProgress() {
        if (null != activity && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressView != null) {
                        progressView.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    public void hideProgress() {
        if (null != activity && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    /**
     * On a true refresh signal, unless loads are suppressed, the screen goes back to map mode:
     * post button shown, map state reset, list collapsed, activity ride state reset and the xpool
     * button hidden.
     */
    private final Observer<Boolean> refreshObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            if (value && !suppressRideLoad) {
                showPostButton();
                resetMapCallback();
                collapseRideList();
                resetHomeActivityUi();
                hideWhatsXpoolButton();
            }
        }
    };


    /**
     * Each non-null search response reloads the rides list for its trip id, unless loads are
     * suppressed; null values are ignored.
     */
    private final Observer rideRequestObserver = new Observer<RideSearchResponse>() {
        @Override
        public void onChanged(RideSearchResponse searchResponse) {
            if (searchResponse != null) {
                String tripId = searchResponse.getTripId();
                if (!suppressRideLoad) {
                    loadRides(tripId, false, false, searchResponse);
                }
            }
        }
    };

    /**
     * A selected ride is loaded even while suppressRideLoad is set, and the post button is shown
     * afterwards.
     */
    private final Observer<RideSearchResponse> rideSelectionObserver = new Observer<RideSearchResponse>() {
        @Override
        public void onChanged(RideSearchResponse response) {
            loadRides(response.getTripId(), false, false, response);
            showPostButton();
        }
    };

    private final Observer<Boolean> transportDismissObserver = dismissChooser -> onTransportDismissed(dismissChooser);

    /**
     * The event name goes to Analytics without properties, while the EventBus event carries the
     * given properties and an empty second map.
     */
    private void trackEvent(String eventName, HashMap<String, Object> props) {
        Analytics.getInstance().track(eventName, null);

        AnalyticsEvent event = new AnalyticsEvent(
                eventName,
                null,
                props,
                new HashMap<>()
        );

        EventBus.Companion.post(event, null);
    }

    /**
     * Only marks that preferences changed; the chooser is rebuilt on the next onResume, not at
     * once.
     */
    private class PreferenceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("RIDE_PREFERENCE_UPDATED")) {
                needsRefresh = true;
            }
        }
    }

    private void clearRouteOverlays() {
        // Iterates a copy because removeRouteOverlay deletes entries from routeOverlays, which
        // would otherwise throw ConcurrentModificationException.
        for (Map.Entry<String, RideMarkerGroup> entry : new HashMap<>(routeOverlays).entrySet()) {
            removeRouteOverlay(entry.getKey());
        }
    }

    /**
     * The share button follows the post button but only when the chooser has a selected match to
     * share.
     */
    private void showPostButton() {
        if (postButton != null) {
            postButton.setVisibility(View.VISIBLE);
        }
        setShareRideVisible(transportModeFragment != null && transportModeFragment.getSelectedMatch() != null);
    }

    private void hidePostButton() {
        if (postButton != null) {
            postButton.setVisibility(View.GONE);
        }

        setShareRideVisible(false);
    }

    /**
     * The button is shown only if both show is true and the rides list is map-focused. A false
     * value also performs a click, which runs the recenter branch of onClick: the route is redrawn
     * and the button hidden.
     */
    public void setRecenterVisible(boolean show) {
        if (recenterButton != null) {
            boolean visible = show && isRidesListVisible();
            recenterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!show) {
                recenterButton.performClick();
            }
        }
    }

    /**
     * Called from the filter sheet; the instant path fetches matches directly, while the normal
     * path reloads the list for the date string of the current filter model.
     */
    private void applyFilters(boolean isInstant, Map<String, Object> filterMap) {
        trackEvent(isInstant ? "Tap_InstantBook_Filter" : "Tap_Filter_Button", new HashMap<>());
        if (isInstant) {
            applyInstantFilter(true, filterMap);
        } else {
            selectRideFilter(viewModel.filterModel.getDateString(), filterMap);
        }
    }

    /**
     * Only the ride-request and refresh observers are removed, and only when the ride request has
     * observers; the others were bound to the view lifecycle owner, which LiveData drops when that
     * view is destroyed.
     */
    private void removeObservers() {
        if (viewModel != null && viewModel.getRideRequest() != null && viewModel.getRideRequest().hasObservers()) {
            viewModel.getRideRequest().removeObserver(rideRequestObserver);
            viewModel.getRefreshTrigger().removeObserver(refreshObserver);
        }
    }

    /**
     * Forgets the per-ride moving markers as the map is cleared so live updates do not animate
     * removed markers; routeOverlays is left as it is.
     */
    @Override
    public void clearMapMarkers() {
        if (mapFragment != null) {
            markersByRideId.clear();
            mapFragment.clearMap();
        }
    }

    /**
     * Offline fallback from refreshInitialRides: the active trip stored in the session is loaded
     * if there is one, otherwise an empty post-ride form is shown.
     */
    private void loadLastRideOrDefault() {
        SessionStore store = new SessionStore();
        String activeTripId = store.findActiveTripId();
        if (activeTripId != null) {
            if (!suppressRideLoad) {
                loadRides(activeTripId, false, false, null);
            }
        } else {
            showPostRide(null, true, true, null, null);
        }
    }

    /**
     * Takes all six markers and both polylines of the group off the map, then drops the entry;
     * groups from driver routes hold nulls in the unused slots and those are passed on as they
     * are. An unknown id does nothing.
     */
    private void removeRouteOverlay(String rideId) {
        RideMarkerGroup overlay = routeOverlays.get(rideId);
        if (overlay != null) {
            mapFragment.removeMarker(overlay.getPickupLabel());
            mapFragment.removeMarker(overlay.getDropLabel());
            mapFragment.removeMarker(overlay.getPickupPoint());
            mapFragment.removeMarker(overlay.getDropPoint());
            mapFragment.removeMarker(overlay.getStartMarker());
            mapFragment.removeMarker(overlay.getEndMarker());
            mapFragment.removePolyline(overlay.getPickupPath());
            mapFragment.removePolyline(overlay.getDropPath());
            routeOverlays.remove(rideId);
        }
    }

    /**
     * The saved filter state is restored only when both the saved JSON and the home geohash exist;
     * otherwise defaults are built with the home geohash, or "" when there is none, and an empty
     * item list.
     */
    private void buildFilterForDate(Date date) {
        if (ridesFragment == null) return;
        String savedFilter = ridesFragment.getSavedFilterJson();
        if (savedFilter != null && ridesFragment.getHomeGeoHash() != null) {

            MatchesFilterState state = GsonInstrumentation.fromJson(new Gson(), savedFilter, MatchesFilterState.class);
            viewModel.filterModel = new MatchesFilterModel(date, ridesFragment.getHomeGeoHash(), false, state, null, new ArrayList<>());
        } else {
            String homeGeoHash = (ridesFragment != null && ridesFragment.getHomeGeoHash() != null) ? ridesFragment.getHomeGeoHash() : "";
            viewModel.filterModel = MatchesFilterDefaults.create(date, homeGeoHash);
            viewModel.filterModel.setFilterItems(new ArrayList<>());
        }
    }

    /**
     * Ids are compared case-insensitively, and iteration uses a copy so entries can be removed
     * during the loop.
     */
    private void removeRideMarkers(String rideId) {
        for (Map.Entry<String, Marker> entry : new HashMap<>(markersByRideId).entrySet()) {
            if (entry.getKey().equalsIgnoreCase(rideId)) {
                mapFragment.removeMarker(entry.getValue());
                markersByRideId.remove(entry.getKey());
            }
        }
    }

    public void setHomeListener(CardVisibilityListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * Pushes the current expanded state, the refresh flag and the filter params into the rides
     * list before it reloads.
     */
    private void applyRidesListState(Map<String, Object> filterMap, boolean isFilter) {
        ridesFragment.setListExpanded(expanded);
        ridesFragment.setRefreshRequired(isFilter);
        ridesFragment.setFilterParams(filterMap);
    }

    /**
     * Waits 700 ms before applying; note that updateAdBannerVisibility takes hideBanner first, the
     * reverse of this method's order.
     */
    private void postDelayedApplyState(boolean showBanner, boolean hideBanner) {
        new Handler().postDelayed(() -> updateAdBannerVisibility(hideBanner, showBanner), 700);
    }

    /**
     * The normal filter path marks the list for refresh, reloads it for the given date and resets
     * the activity's ride state.
     */
    public void selectRideFilter(String date, Map<String, Object> filterMap) {

        if (ridesFragment == null) return;

        applyRidesListState(filterMap, true);
        ridesFragment.reloadForDate(date);
        toggleHomeActivityMode(false);
    }

    /**
     * The instant filter path does not mark the list for refresh; it fetches matches through
     * fetchRideMatches with the given flag instead.
     */
    public void applyInstantFilter(boolean args, Map<String, Object> filterParamsFromResponse) {

        if (ridesFragment == null) return;

        applyRidesListState(filterParamsFromResponse, false);
        fetchRideMatches(args);
        toggleHomeActivityMode(false);
    }

    /**
     * Keeps the model but resets its items to the default list, so earlier selections are dropped,
     * and moves it to the ride date.
     */
    private void setFilterDate(Date rideDate) {
        viewModel.filterModel.setFilterItems(MatchesFilterDefaults.defaultFilterItems());
        viewModel.filterModel.setDate(rideDate);
    }

    public void setRideType(String type) {
        this.rideType = type;
    }

    /**
     * Instant mode rebuilds the model from the saved filter; normal mode keeps the model and only
     * resets its items and date.
     */
    private void applyFilterForDate(boolean args, Date rideDate) {
        if (args) {
            buildFilterForDate(rideDate);
        } else {
            setFilterDate(rideDate);
        }
    }

    /**
     * Online, the transport chooser opens for no particular ride; offline, the last active trip or
     * an empty post-ride form is shown.
     */
    private void refreshInitialRides() {
        if (NetworkUtils.isConnected(activity))
            openTransportModeChooser(null, null, false);
        else
            loadLastRideOrDefault();
    }

    private void postDelayedRefresh(long delayMillis) {
        // Posts on the calling thread's looper, which is the main thread for every caller here.
        new Handler(Looper.myLooper()).postDelayed(() -> updateMapCallbackState(), delayMillis);
    }

    private void trackListViewClicked() {
        Analytics.getInstance().track("Landing Page ListView Clicked", null);
    }

    private void trackMapViewClicked() {
        Analytics.getInstance().track("Landing Page MapView Clicked", null);
    }

    /**
     * Expands the rides list and asks it to lay itself out again.
     */
    private void showRidesListMode() {
        if (ridesFragment != null) {
            ridesFragment.setListExpanded(true);
            ridesFragment.refreshLayout();
        }
    }

    /**
     * Collapses the rides list and asks it to lay itself out again.
     */
    private void showMapMode() {
        if (ridesFragment != null) {
            ridesFragment.setListExpanded(false);
            ridesFragment.refreshLayout();
        }
    }

    /**
     * Must run before any ride listener fires, because they write into these maps without null
     * checks; onCreate calls it.
     */
    private void initRouteMaps() {
        markersByRideId = new HashMap<>();
        routeOverlays = new HashMap<>();
    }

    private void initializeState() {
        loadCurrentUser();
        initRouteMaps();
    }

    /**
     * Returns early when a map fragment is already added, for example one found again in onCreate
     * after a restore. The map is committed at once and kept off the back stack, so back presses
     * never pop it; clearBackStack and the back callback both rely on it staying.
     */
    private void showMapFragment() {
        if (activity == null) {
            return;
        }
        if (mapFragment != null && mapFragment.isAdded()) {
            Logger3.debug("HomeFragment", "MapFragment Already Added");
            return;
        }

        mapFragment = new MapFragment();
        Bundle bundle = new Bundle();
        mapFragment.setArguments(bundle);
        mapFragment.setMarkersEnabled(false);
        if (!activity.isFinishing()) {
            Logger3.debug("HomeFragment", "adding MapFragment to view");
            FragmentTransaction mTransaction = mainFragmentManager.beginTransaction();
            mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            mTransaction.add(R.id.map_container, mapFragment);
            mTransaction.disallowAddToBackStack().commitNowAllowingStateLoss();
        }
    }

    /**
     * Any existing chooser is removed and a new one made for the given ride, or null for none. It
     * replaces whatever card is showing and stays off the back stack; suppressRideLoad is cleared
     * so the ride observers act again. The bottom bar is refreshed 500 ms later.
     */
    private void showTransportModeChooser(String rideId) {
        if (mainFragmentManager != null && transportModeFragment != null && transportModeFragment.isAdded()) {
            mainFragmentManager.beginTransaction().remove(transportModeFragment).commitNowAllowingStateLoss();
        }
        transportModeFragment = new TransportModeChooserMasterFragment();
        transportModeFragment.setRideId(rideId);
        suppressRideLoad = false;
        showPostButton();
        if (!activity.isFinishing()) {
            Logger3.debug("HomeFragment", "transportModeChooserMasterFragment add called");
            FragmentTransaction mTransaction = mainFragmentManager.beginTransaction();
            mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            mTransaction.replace(R.id.card_container, transportModeFragment);
            mTransaction.disallowAddToBackStack().commitNowAllowingStateLoss();
        }
        postDelayedRefresh(500);
    }

    private void showMapContainer() {
        if (mapContainer != null) {
            mapContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showMapRedirection() {
        if (mapRedirectionIcon != null) {
            mapRedirectionIcon.setVisibility(View.VISIBLE);
        }
    }

    private void hideMapContainer() {
        if (mapContainer != null) {
            mapContainer.setVisibility(View.GONE);
        }
    }

    private void hideRedirectIcon() {
        if (mapRedirectionIcon != null) {
            mapRedirectionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * False for a null or empty type; the comparison ignores case.
     */
    @Override
    public boolean isCabpool() {
        return !TextUtils.isEmpty(rideType) && (rideType.equalsIgnoreCase("cabpool"));
    }

    /**
     * Uses the rides list's date when there is one, otherwise the current time.
     */
    private Date getRideDateOrNow() {
        if (ridesFragment != null && ridesFragment.getRideDate() != null) {
            return ridesFragment.getRideDate();
        } else {
            return new Date();
        }
    }

    /**
     * Builds a fresh model when none exists, otherwise adjusts the existing one.
     */
    private void updateFilterForDate(boolean args, Date rideDate) {
        if (viewModel.filterModel == null) {
            createFilterForDate(args, rideDate);
        } else {
            applyFilterForDate(args, rideDate);
        }
    }

    /**
     * The home geohash is used only in instant mode; for example args false gives defaults with
     * home "" even when the rides list has a geohash. Instant mode starts from an empty filter
     * state.
     */
    private void createFilterForDate(boolean args, Date rideDate) {
        String selectedHome = (ridesFragment != null && args && ridesFragment.getHomeGeoHash() != null) ? ridesFragment.getHomeGeoHash() : "";

        viewModel.filterModel = args ? new MatchesFilterModel(rideDate, selectedHome, false, new MatchesFilterState(), null, new ArrayList<>()) : MatchesFilterDefaults.create(rideDate, selectedHome);
    }

    // Double back press within two seconds closes the app.
    private void handleBackPressedExit() {
        // The first press sets the flag and shows a toast, and a Handler clears it after 2000 ms;
        // a second press inside that window finishes every activity of the task through
        // finishAffinity.
        if (exitPending) {
            androidx.core.app.ActivityCompat.finishAffinity(activity);
            return;
        }
        exitPending = true;
        StaticUtils.showToast("Press again to close Wayfarer");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    /**
     * Back to map mode: the map is shown, the card is anchored to the bottom at its own height,
     * and the activity switches its menu to list mode.
     */
    @Override
    public void collapseRideList() {
        expanded = false;
        showMapContainer();
        updateCardLayoutBottom();

        if (null != activity && !activity.isFinishing()) {
            ((HomeActivity) activity).enableListMode();
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    /**
     * Left unset while the activity is missing or finishing, in which case later transactions use
     * whatever manager was set before.
     */
    private void updateChildFragmentManager() {
        if (null != activity && !activity.isFinishing()) {
            mainFragmentManager = getChildFragmentManager();
        }
    }

    /**
     * Glide plays the raw auto_request_sending animation into the image; the card's click reaches
     * onClick.
     */
    private void setupAutoRequest() {
        autoRequestCard.setOnClickListener(this);
        com.bumptech.glide.Glide.with(this)
                .load(R.raw.auto_request_sending)
                .into(autoRequestGif);
    }

    /**
     * Shown instead of the filter sheet when the filter feature is premium-locked.
     */
    private void showFilterDialog() {
        PremiumInfoDialog.Companion.show(getChildFragmentManager(), true, "Tap_Filter_Button", null);
    }

    /**
     * All four observers are bound to the view lifecycle, so they stop delivering when the view is
     * destroyed and resume with the new view.
     */
    private void initViewModel() {
        if (viewModel != null) {
            viewModel.getRefreshTrigger().observe(getViewLifecycleOwner(), refreshObserver);
            viewModel.getRideRequest().observe(getViewLifecycleOwner(), rideRequestObserver);
            viewModel.getRideSelection().observe(getViewLifecycleOwner(), rideSelectionObserver);
            viewModel.getTransportDismiss().observe(getViewLifecycleOwner(), transportDismissObserver);
        }
    }

    /**
     * The receiver object is reused between resumes. From Android 13 (TIRAMISU) it is registered
     * with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to it.
     */
    private void registerPreferenceReceiver() {
        if (preferenceReceiver == null) {
            preferenceReceiver = new PreferenceReceiver();
        }

        IntentFilter filter = new IntentFilter("RIDE_PREFERENCE_UPDATED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(preferenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(preferenceReceiver, filter);
        }
    }

    /**
     * Only an existing receiver is unregistered; onDestroy calls this.
     */
    private void unregisterPreferenceReceiver() {
        if (preferenceReceiver != null) {
            activity.unregisterReceiver(preferenceReceiver);
        }
    }

    private void trackScreenView() {
        if (activity != null) {
            Analytics.getInstance().trackScreen(activity, "HomeFragment", "HomeActivity");
        }
    }

    /**
     * Must run right after inflation, because the click, visibility and padding methods read these
     * fields; views missing from the layout stay null and most callers check for that.
     */
    private void bindViews() {
        cardContainer = rootView.findViewById(R.id.card_container);
        mapContainer = rootView.findViewById(R.id.map_container);
        progressView = rootView.findViewById(R.id.homeScreenProgress);
        postButton = rootView.findViewById(R.id.post_btn_map);
        filterBackground = rootView.findViewById(R.id.bgFilter);
        filterButton = rootView.findViewById(R.id.btnFilter);
        sendOfferButton = rootView.findViewById(R.id.btnSendOfferRequest);
        recenterButton = rootView.findViewById(R.id.btnMapReCenter);
        shareRideButton = rootView.findViewById(R.id.btnShareRide);
        whatsXpoolButton = rootView.findViewById(R.id.whats_xpool_btn_map);
        mapRedirectionIcon = rootView.findViewById(R.id.ivMapRedirection);
        autoRequestCard = rootView.findViewById(R.id.cardAutoRequest);
        autoRequestLayout = rootView.findViewById(R.id.constAutoRequest);
        autoRequestGif = rootView.findViewById(R.id.ivAutoRequestGif);
    }

    private void updateRouteOverlay(String rideId) {
        // This rebuilds the overlay with pickupMarker and dropoffMarker where they belong to this
        // ride, one of them just replaced after a marker click. All other parts of the group are kept.
        for (Map.Entry<String, RideMarkerGroup> entry : new HashMap<>(routeOverlays).entrySet()) {
            if (entry.getKey().equalsIgnoreCase(rideId)) {
                RideMarkerGroup oldOverlay = entry.getValue();
                routeOverlays.remove(entry.getKey());
                // The entry is stored under rideId as passed, so a key that differed only in case
                // is replaced; for example key "AB12" with rideId "ab12" ends up as "ab12".
                routeOverlays.put(
                        rideId,
                        new RideMarkerGroup(
                                labelForRide(pickupMarker, oldOverlay.getPickupLabel(), rideId),
                                labelForRide(dropoffMarker, oldOverlay.getDropLabel(), rideId),
                                oldOverlay.getPickupPoint(),
                                oldOverlay.getDropPoint(),
                                oldOverlay.getStartMarker(),
                                oldOverlay.getEndMarker(),
                                oldOverlay.getPickupPath(),
                                oldOverlay.getDropPath()
                        )
                );
            }
        }
    }

    /**
     * Returns current only when its tag is a MarkerTag whose ride id matches ignoring case;
     * otherwise the marker from the old group is kept. For example, after clicking the pickup of
     * ride "r1", the drop label of ride "r2" keeps its previous marker.
     */
    private Marker labelForRide(Marker current, Marker previous, String rideId) {
        if (current != null && current.getTag() instanceof MarkerTag
                && rideId.equalsIgnoreCase(((MarkerTag) current.getTag()).getRideId())) {
            return current;
        }
        return previous;
    }

    /**
     * Scoped to the activity, so the same view model instance is shared with sibling fragments.
     */
    private void initViewModelState() {
        viewModel = new ViewModelProvider(requireActivity()).get(RidesViewModel.class);
    }

    /**
     * Returns the height from the last layout pass, or 0 when the container is missing; the value
     * is in pixels.
     */
    private int measureCardHeight() {
        if (cardContainer != null) {
            Logger3.debug("HomeFragment", "cardLayoutContainer Height = " + cardContainer.getMeasuredHeight());
            return cardContainer.getMeasuredHeight();
        } else {
            Logger3.debug("HomeFragment ERROR", "cardLayoutContainer found null");
            return 0;
        }
    }

    private void loadCurrentUser() {
        currentUser = SessionManager.getInstance().getCurrentUser();
    }

    /**
     * Clears the map first, then pads it 56 dp at the top and 280 dp at the bottom for the post
     * form of a RideInfo, 240 dp otherwise.
     */
    private void updateMapPadding(boolean showRidesList) {
        if (mapFragment != null) {
            mapFragment.clearMap();
            int topPadding = StaticUtils.convertDpToPx(activity, 56);
            int bottomPadding = StaticUtils.convertDpToPx(activity, showRidesList ? 280 : 240);
            mapFragment.setMapPadding(0, topPadding, 0, bottomPadding);
        }
    }

    /**
     * All map events go through this single listener, so it must be set after showMapFragment has
     * created the map fragment.
     */
    private void setupMapCallbacks() {
        if (mapFragment != null) {
            mapFragment.setMapListener(new MapFragment.MapListener() {
                @Override
                public void onCameraMovedByUser() {
                    // A user drag restores the post button and hides the directions icon, but only
                    // once a pickup and drop-off pair has been drawn.
                    if (pickupMarker != null && dropoffMarker != null) {
                        hideRedirectIcon();
                        showPostButton();
                    }
                }

                @Override
                public void onCameraSettled(GoogleMap googleMap) {
                    // When the camera stops, both marker positions are projected to screen points
                    // so the helper can place their labels.
                    if (pickupMarker != null && dropoffMarker != null) {
                        Point pickupPoint = googleMap.getProjection().toScreenLocation(pickupMarker.getPosition());
                        Point dropOffPoint = googleMap.getProjection().toScreenLocation(dropoffMarker.getPosition());
                        MarkerRouteHelper.getInstance().placeLabels(pickupMarker, pickupPoint, dropoffMarker, dropOffPoint);
                    }
                }

                @Override
                public void onPolylineClicked(Polyline polyline) {
                    // A tapped route is passed to the post-ride form, which matches a route from
                    // its points; taps with no form showing are ignored.
                    if (postRidesFragment != null && polyline != null) {
                        List<LatLng> points = polyline.getPoints();
                        postRidesFragment.matchRouteFromPoints(points);
                    }
                }

                @Override
                public void onLocationUpdated(Location location) {
                    // Stored in the static LastKnownLocation holder for other parts of the app.
                    LastKnownLocation.location = location;
                }

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    updateMapPadding(false);
                }

                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Tags are cast to MarkerTag, so every tagged marker must carry one. An
                    // inactive ride hides the post button and offers directions through the
                    // redirection icon; an active ride shows either the booked or the started view
                    // of the rides list. The clicked label then replaces the matching field and
                    // updateRouteOverlay records it for its ride.
                    if (marker.getTag() != null) {
                        MarkerTag tag = (MarkerTag) marker.getTag();
                        MarkerClickTracker.getInstance().trackMarkerClick(marker.getTitle(), tag);

                        if (!tag.isActive()) {
                            hidePostButton();
                            showMapRedirection();
                        } else {
                            hideRedirectIcon();
                            showPostButton();
                            if (ridesFragment != null && marker.getTag() != null) {
                                if (tag.getStatus().equalsIgnoreCase("BOOKED")) {
                                    ridesFragment.showBookedRide();
                                } else {
                                    ridesFragment.showStartedRide();
                                }
                            }
                        }

                        // Update the marker info
                        if (marker.getTitle() != null && marker.getTitle().equalsIgnoreCase("Pick Up")) {
                            pickupMarker = mapFragment.updateMarkerInfo(marker);
                        } else if (marker.getTitle() != null && marker.getTitle().equalsIgnoreCase("Drop Off")) {
                            dropoffMarker = mapFragment.updateMarkerInfo(marker);
                        }
                        updateRouteOverlay(tag.getRideId());
                    }
                    // Returning true also stops the map's default click handling, such as the info
                    // window and camera move.
                    return true; // Consume the event
                }
            });
        }
    }

    /**
     * Attaches the list callbacks to the rides fragment that loadRides just created, so it must
     * run after that assignment, then puts the screen back in collapsed map mode.
     */
    private void resetRideView() {
        setupRideListCallbacks();
        setupRidesListeners();
        hideRedirectIcon();
        resetMapCallback();
        showPostButton();
        invalidateActivityMenu();
        showMapContainer();
        collapseRideList();
    }

    /**
     * Resets the activity's ride state, flags and menu while no ride card is active; skipped while
     * the activity is null.
     */
    private void resetHomeActivityUi() {
        if (activity != null) {
            ((HomeActivity) activity).resetHomeRideState();
            ((HomeActivity) activity).setFullSafetyFlag();
            ((HomeActivity) activity).clearFullSafetyFlag();
            ((HomeActivity) activity).disableMapToggle();
            ((HomeActivity) activity).disableEtiquette();
            ((HomeActivity) activity).setNotificationFlag();
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    private void invalidateActivityMenu() {
        if (activity != null) {
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    /**
     * reset pauses the host's map updates and isPostMode picks the larger bottom padding; the post
     * button is hidden while the form is showing.
     */
    private void applyViewState(boolean isListMode, boolean isPostMode) {
        registerPostRidesListener();
        updateMapPadding(isPostMode);
        if (isListMode) {
            pauseMapCallback();
        }
        hidePostButton();
        resetHomeActivityUi();
        showMapContainer();
    }

    /**
     * loadRides calls this just before the response is given to the new rides list, so the list
     * starts with the chooser's filter or none.
     */
    public void applyPreferences(RideSearchResponse response) {
        RideMatch match = transportModeFragment != null
                ? transportModeFragment.getSelectedMatch() : null;
        // Filter params are copied only from a selected match that is still valid and has a filter
        // applied with filter JSON. Otherwise they are cleared.
        if (match != null && match.isValid()
                && match.getFilterApplied() != null && match.getFilterApplied()
                && match.getFilterJson() != null) {
            response.setFilterParams((Map) StaticUtils.jsonToMap(match.getFilterJson()));
        } else {
            response.setFilterParams(null);
        }
    }

    /**
     * The six fields are serialized by Gson as one JSON object and passed to the rides list as the
     * "currentUserDataString" argument.
     */
    private String buildCurrentUserJson() {
        Map<String, Object> userInfo = new HashMap<>();
        // This returns null when there is no user or the user is no longer valid. The rides fragment then
        // receives a null string.
        if (currentUser != null && currentUser.isValid()) {
            userInfo.put("currentUserId", currentUser.getUserId());
            userInfo.put("ridePreferenceId", currentUser.getRidePreferenceId());
            userInfo.put("currentUserGender", currentUser.getGender());
            userInfo.put("currentUserCompanyName", currentUser.getCompanyName());
            userInfo.put("isCurrentUserPassEnable", currentUser.isPassEnabled());
            userInfo.put("isTestUser", currentUser.isTestUser());
            return GsonInstrumentation.toJson(new Gson(), userInfo);
        }
        return null;
    }

    /**
     * Makes the container visible before the map fragment is added into it.
     */
    private void initMapFragment() {
        showMapContainer();
        showMapFragment();
    }

    /**
     * Drawing callbacks for the rides list; their overlays are recorded by ride id so later events
     * and clicks can remove or update them.
     */
    private void setupRidesListeners() {
        if (ridesFragment != null) {
            ridesFragment.setRideMapListener(new RideMapListener() {
                @Override
                public void onRiderRideLoaded(RideEvent data) {
                    // Only one rider overlay is shown at a time: the user's old moving marker and
                    // every recorded overlay are removed before drawing.
                    if (mapFragment != null) {
                        removeRideMarkers(data.getUserId());
                        clearRouteOverlays();

                        // When both pickup and drop locations are known the start gets the rider
                        // icon, otherwise the start-point icon; cabpool uses the yellow set.
                        Marker driverMarker = (data.getPickupLocation() != null && data.getDropLocation() != null)
                                ? isCabpool() ? mapFragment.addScaledMarker(data.getStartLocation(), R.drawable.ic_rider_yellow, 0, 0, 0, false) : mapFragment.addScaledMarker(data.getStartLocation(), R.drawable.ic_rider_new, 0, 0, 0, false)
                                : isCabpool() ? mapFragment.addScaledMarker(data.getStartLocation(), R.drawable.ic_pickup_yellow, 0, 0, 0, false) : mapFragment.addScaledMarker(data.getStartLocation(), R.drawable.rider_start_map, 0, 0, 0, false);
                        Marker dropMarker = isCabpool() ? mapFragment.addScaledMarker(data.getEndLocation(), R.drawable.ic_rider_end_point_yellow, 0, 0, 0, false) : mapFragment.addScaledMarker(data.getEndLocation(), R.drawable.rider_end_map, 0, 0, 0, false);

                        // The rider's own route is drawn in blue but not stored in the overlay
                        // group, so removeRouteOverlay does not take it off.
                        if (data.isRiderPolyline()) {
                            int width = StaticUtils.dpToPxSystem(5);
                            mapFragment.drawPolyline(data.getPointList(), width, R.color.contact_blue_new_color, 130);
                        }

                        Marker pickupPointMarker = null;
                        Marker dropPointMarker = null;
                        Polyline pickupTargetPolyline = null;
                        Polyline targetDestinationPolyline = null;

                        // Without a rider polyline, pickup and drop points come from the event or,
                        // when missing, the route point nearest the start or end. They get tagged
                        // "Pick Up" and "Drop Off" markers with status "BOOKED", point markers,
                        // and dashed connectors from start to pickup and from drop to end.
                        if (!data.isRiderPolyline()) {
                            LatLng dest = (data.getPickupLocation() != null)
                                    ? data.getPickupLocation()
                                    : PolylineDecoder.findNearestPoint(data.getPointList(), data.getStartLocation());
                            LatLng dest2 = (data.getDropLocation() != null)
                                    ? data.getDropLocation()
                                    : PolylineDecoder.findNearestPoint(data.getPointList(), data.getEndLocation());

                            Map<String, Object> markerInfo = new HashMap<>();

                            if (currentUser != null && data.getUserId().equals(currentUser.getUserId())) {
                                markerInfo.put("Pick Up", data.getStartLocation());
                                markerInfo.put("Drop Off", data.getEndLocation());
                            }

                            pickupMarker = mapFragment.addTaggedMarker(dest, markerInfo, data.getUserId(), "Pick Up", "BOOKED");
                            dropoffMarker = mapFragment.addTaggedMarker(dest2, markerInfo, data.getUserId(), "Drop Off", "BOOKED");

                            if (isCabpool()) {
                                pickupPointMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, dest);
                                dropPointMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, dest2);
                            } else {
                                pickupPointMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, dest);
                                dropPointMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, dest2);
                            }

                            if (isCabpool()) {
                                pickupTargetPolyline = mapFragment.createPatternPolyline(data.getStartLocation(), dest, 5, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                                targetDestinationPolyline = mapFragment.createPatternPolyline(dest2, data.getEndLocation(), 5, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                            } else {
                                pickupTargetPolyline = mapFragment.createPatternPolyline(data.getStartLocation(), dest, 5, NetworkUtils.getColor(R.color.app_color), 110);
                                targetDestinationPolyline = mapFragment.createPatternPolyline(dest2, data.getEndLocation(), 5, NetworkUtils.getColor(R.color.app_color), 110);
                            }
                        }

                        // The group stores the current pickupMarker and dropoffMarker fields,
                        // which this callback sets only when there is no rider polyline.
                        markersByRideId.put(data.getUserId(), driverMarker);
                        routeOverlays.put(data.getUserId(),
                                new RideMarkerGroup(pickupMarker, dropoffMarker,
                                        pickupPointMarker, dropPointMarker, driverMarker, dropMarker,
                                        pickupTargetPolyline, targetDestinationPolyline));
                        mapFragment.setMyLocationEnabled(false);
                    }
                }

                @Override
                public void onStartedRideLoaded(String rideId, List<LatLng> route,
                                                LatLng startLatLng, LatLng pickupLatLng, int bearing,
                                                LatLng endLatLng, LatLng dropOffLatLng, int markerType, boolean hasPendingActions) {

                    // The ride's old moving marker is removed first; without pending actions every
                    // recorded overlay is also cleared and nothing new is drawn.
                    removeRideMarkers(rideId);

                    Map<String, Object> markerInfo = new HashMap<>();
                    if (currentUser != null && rideId.equals(currentUser.getUserId())) {
                        markerInfo.put("Pick Up", startLatLng);
                        markerInfo.put("Drop Off", endLatLng);
                    }

                    if (hasPendingActions) {
                        // Same layout as a rider ride but tagged "STARTED", so a marker click
                        // shows the started view of the list.
                        pickupMarker = mapFragment.addTaggedMarker(pickupLatLng, markerInfo, rideId, "Pick Up", "STARTED");
                        dropoffMarker = mapFragment.addTaggedMarker(dropOffLatLng, markerInfo, rideId, "Drop Off", "STARTED");

                        Marker confirmedPickupMarker;
                        Marker confirmedDropOffMarker;
                        Marker driverMarker;
                        Marker endMarker;
                        Polyline pickupTargetPolyline;
                        Polyline targetDropOffPolyline;

                        if (isCabpool()) {
                            confirmedPickupMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, pickupLatLng);
                            confirmedDropOffMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, dropOffLatLng);
                        } else {
                            confirmedPickupMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, pickupLatLng);
                            confirmedDropOffMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, dropOffLatLng);
                        }

                        // The rider icon is used only when both pickup and drop-off are known;
                        // otherwise the start-point icon.
                        if (pickupLatLng != null && dropOffLatLng != null) {
                            driverMarker = isCabpool() ? mapFragment.addScaledMarker(startLatLng, R.drawable.ic_rider_yellow, 0, 0, 0, false) : mapFragment.addScaledMarker(startLatLng, R.drawable.ic_rider_new, 0, 0, 0, false);
                        } else {
                            driverMarker = isCabpool() ? mapFragment.addScaledMarker(startLatLng, R.drawable.ic_pickup_yellow, 0, 0, 0, false) : mapFragment.addScaledMarker(startLatLng, R.drawable.rider_start_map, 0, 0, 0, false);
                        }

                        if (isCabpool()) {
                            endMarker = mapFragment.addScaledMarker(endLatLng, R.drawable.ic_rider_end_point_yellow, 0, 0, 0, false);
                            pickupTargetPolyline = mapFragment.createPatternPolyline(startLatLng, pickupLatLng, 5, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                            targetDropOffPolyline = mapFragment.createPatternPolyline(dropOffLatLng, endLatLng, 5, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                        } else {
                            endMarker = mapFragment.addScaledMarker(endLatLng, R.drawable.rider_end_map, 0, 0, 0, false);
                            pickupTargetPolyline = mapFragment.createPatternPolyline(startLatLng, pickupLatLng, 5, NetworkUtils.getColor(R.color.app_color), 110);
                            targetDropOffPolyline = mapFragment.createPatternPolyline(dropOffLatLng, endLatLng, 5, NetworkUtils.getColor(R.color.app_color), 110);
                        }

                        mapFragment.drawRouteWithOptions(route, 130, isRidesListVisible());
                        // The overlay is always recorded, and the driver marker when it exists.
                        routeOverlays.put(rideId, new RideMarkerGroup(pickupMarker, dropoffMarker, confirmedPickupMarker, confirmedDropOffMarker, driverMarker, endMarker, pickupTargetPolyline, targetDropOffPolyline));
                        if (driverMarker != null) {
                            markersByRideId.put(rideId, driverMarker);
                        }
                    } else {
                        if (routeOverlays != null) {
                            clearRouteOverlays();
                        }
                    }
                }

                // Passes the list's padding straight to the map fragment.
                @Override
                public void setMapPadding(int left, int top, int right, int bottom) {
                    mapFragment.setMapPadding(left, top, right, bottom);
                }

                @Override
                public void clearMap() {
                    clearMapMarkers();
                }

                // Frames the given points; isRidesListVisible decides the extra option.
                @Override
                public void fitRoute(List<LatLng> latLngs) {
                    if (mapFragment != null) {
                        mapFragment.drawRouteWithOptions(latLngs, 130, isRidesListVisible());
                    }
                }

                // The encoded string is decoded by PolylineDecoder before framing.
                @Override
                public void fitEncodedRoute(String polyline) {
                    if (mapFragment != null) {
                        mapFragment.drawRouteWithOptions(PolylineDecoder.decode(polyline), 130, isRidesListVisible());
                    }
                }

                @Override
                public void onDriverRouteLoaded(String rideId, List<LatLng> route,
                                                double bearing, int markerType) {
                    // Only routes with at least three points are drawn; for example a two-point
                    // route leaves the old markers in place. The first point gets the driver
                    // marker using markerType as icon and bearing as rotation, the last the end
                    // marker, and the group keeps only these two and the route line.
                    if (route != null && route.size() > 2) {
                        removeRideMarkers(rideId);
                        removeRouteOverlay(rideId);
                        Marker driverMarker = mapFragment.addScaledMarker(route.get(0),
                                markerType, bearing, 0, 0, false);
                        Marker endMarker = mapFragment.addScaledMarker(route.get(route.size() - 1),
                                R.drawable.driver_end_map, 0, 0, 0, false);

                        int width = StaticUtils.dpToPxSystem(5);
                        Polyline routePolyline = mapFragment.drawPolyline(route, width, R.color.contact_blue_new_color, 130);
                        mapFragment.setMyLocationEnabled(false);

                        markersByRideId.put(rideId, driverMarker);
                        routeOverlays.put(rideId, new RideMarkerGroup(null, null, null, null,
                                driverMarker, endMarker, routePolyline, null));
                    }
                }

                // Only forgets the marker references; the markers stay on the map.
                @Override
                public void clearMarkers() {
                    markersByRideId.clear();

                }

                // The map is padded 120 dp at the top and 180 dp (tablet) or 400 dp (phone) at the
                // bottom. A known visible marker is optionally rotated toward the new position and
                // animated there; otherwise a new marker is created from the update's icon and
                // bearing and recorded. The update's route is framed in both cases.
                @Override
                public void onLiveLocationUpdate(LiveLocationUpdate update) {
                    if (mapFragment != null) {
                        Marker riderMarker = markersByRideId.get(update.getRideId());
                        if (riderMarker != null) {
                            DebugLog.log("HomeFragment", "marker check", "visible:" + riderMarker.isVisible());
                        } else {
                            DebugLog.log("HomeFragment", "marker check", "marker null");
                        }
                        int topPadding = StaticUtils.convertDpToPx(activity, 120);
                        boolean isTablet = DeviceInfo.Companion.isTablet(MainApplication.getAppContext());
                        int bottomPadding = StaticUtils.convertDpToPx(activity, isTablet ? 180 : 400);
                        mapFragment.setMapPadding(0, topPadding, 0, bottomPadding);
                        if (riderMarker != null && riderMarker.isVisible()) {
                            if (update.shouldRotate()) {
                                double bearing = StaticUtils.bearingBetween(riderMarker.getPosition(), update.getPosition());
                                mapFragment.animateMarkerRotation(riderMarker, (float) bearing);
                            }
                            mapFragment.animateMarkerTo(riderMarker, update.getPosition());
                            mapFragment.drawRouteWithOptions(update.getRoute(), 130, isRidesListVisible());
                        } else {
                            removeRideMarkers(update.getRideId());
                            riderMarker = mapFragment.addScaledMarker(update.getPosition(), update.getIcon(), update.getBearing(), 0, 0, false);
                            markersByRideId.put(update.getRideId(), riderMarker);
                            mapFragment.drawRouteWithOptions(update.getRoute(), 130, isRidesListVisible());
                        }
                    }
                }

                @Override
                public void onDriverRideLoaded(RideEvent data) {
                    if (mapFragment != null) {
                        // Errors are logged rather than thrown; an empty point list fails at the
                        // end marker after the driver marker is already recorded.
                        try {
                            removeRideMarkers(data.getUserId());

                            int defaultMarker = isCabpool() ?
                                    R.drawable.ic_pickup_yellow : R.drawable.driver_start_map;
                            Marker riderMarker;
                            // With pickup and drop known, the icon follows the vehicle type
                            // ("CAR", "BIKE", else a bitmap marker with no bitmap); without them
                            // the default start icon is used. The end marker and route are drawn
                            // but not recorded in routeOverlays.
                            if (data.getPickupLocation() != null && data.getDropLocation() != null) {
                                String vehicleType = data.getVehicleType();
                                if (vehicleType != null && vehicleType.equalsIgnoreCase("CAR")) {
                                    riderMarker = mapFragment.addScaledMarker(data.getStartLocation(),
                                            R.drawable.car_new, data.getBearing(), 0, 0, false);
                                } else if (vehicleType != null && vehicleType.equalsIgnoreCase("BIKE")) {
                                    riderMarker = mapFragment.addScaledMarker(data.getStartLocation(),
                                            R.drawable.bike_owner_start, data.getBearing(), 0, 0, false);
                                } else {
                                    riderMarker = mapFragment.addBitmapMarker(data.getStartLocation(),
                                            null, data.getBearing(), 0, 0, false);
                                }
                            } else {
                                riderMarker = mapFragment.addScaledMarker(data.getStartLocation(),
                                        defaultMarker, data.getBearing(), 0, 0, false);
                            }
                            markersByRideId.put(data.getUserId(), riderMarker);
                            mapFragment.addScaledMarker(data.getPointList().get(data.getPointList().size() - 1),
                                    R.drawable.driver_end_map, 0, 0, 0, false);

                            int width = StaticUtils.dpToPxSystem(5);
                            mapFragment.drawPolyline(data.getPointList(), width, R.color.contact_blue_new_color, 130);
                            mapFragment.setMyLocationEnabled(false);
                        } catch (Exception e) {
                            Logger3.error("HomeFragment", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Turning on opens the filter sheet in instant mode and clears autoRequestFlag; turning off
     * re-applies the list's current filters as a non-instant fetch.
     */
    private void toggleInstantBook(boolean open) {
        trackEvent(open ? "Toggle_InstantBook_ON" : "Toggle_InstantBook_OFF", new HashMap<>());
        if (open) {
            openFilters(true);
            autoRequestFlag = false;
        } else {
            if (ridesFragment == null) return;

            Map<String, Object> params = buildRideFilterMapOrParams();
            applyInstantFilter(false, params);
        }
    }

    /**
     * Prefers the list's live params and falls back to its saved filter JSON; returns null when
     * neither exists.
     */
    private Map<String, Object> buildRideFilterMapOrParams() {
        Map<String, Object> rideFilterMap = ridesFragment.getFilterParams();
        if (rideFilterMap == null && ridesFragment.getSavedFilterJson() != null) {
            rideFilterMap = (Map<String, Object>) StaticUtils.jsonToMap(ridesFragment.getSavedFilterJson());
        }

        return rideFilterMap;
    }

    /**
     * The sheet is marked as opened from home and uses the bottom sheet theme.
     */
    private void showXpoolInfoSheet() {
        WhatsXpoolSheet xpoolSheet = new WhatsXpoolSheet();
        xpoolSheet.setFromHome(true);
        xpoolSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        xpoolSheet.show(getChildFragmentManager(), "whatXPool");
    }

    /**
     * Every button is routed to onClick, which switches on the view id.
     */
    private void setClickListeners() {
        if (postButton != null) postButton.setOnClickListener(this);
        if (mapRedirectionIcon != null) mapRedirectionIcon.setOnClickListener(this);
        if (whatsXpoolButton != null) whatsXpoolButton.setOnClickListener(this);
        if (filterButton != null) filterButton.setOnClickListener(this);
        if (sendOfferButton != null) sendOfferButton.setOnClickListener(this);
        if (recenterButton != null) recenterButton.setOnClickListener(this);
        if (shareRideButton != null) shareRideButton.setOnClickListener(this);
    }

    /**
     * The tap is tracked before any check, and nothing else happens while the feature flag is off.
     * A premium-locked filter shows the info dialog; otherwise the filter model is prepared for
     * the ride date and the sheet opens, in instant mode if asked or if the list is already
     * instant.
     */
    public void openFilters(boolean instantBook) {
        trackEvent("Tap_Filter_Button", new HashMap<>());
        FeatureFlags.Companion flags = FeatureFlags.Companion;
        if (flags.isEnabled()) {
            if (flags.isPremiumLocked("Tap_Filter_Button")) {
                showFilterDialog();
            } else {
                Date rideDate = getRideDateOrNow();
                boolean shouldBeInstant = instantBook || (ridesFragment != null && ridesFragment.isInstantBook());
                updateFilterForDate(shouldBeInstant, rideDate);
                showMatchesFilterSheet(shouldBeInstant);
            }
        }
    }

    private void showWhatsXpoolButton() {
        if (whatsXpoolButton != null) {
            whatsXpoolButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideWhatsXpoolButton() {
        if (whatsXpoolButton != null) {
            whatsXpoolButton.setVisibility(View.GONE);
        }
    }

    /**
     * List mode: the card fills the parent below a 62 dp top margin; the new params drop the
     * bottom alignment set by updateCardLayoutBottom.
     */
    private void updateCardMarginTop() {
        if (cardContainer != null) {
            ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, StaticUtils.dpToPxSystem(62), 0, 0);
            cardContainer.setLayoutParams(params);
        }
    }

    /**
     * Map mode: the card is aligned to the bottom and as tall as its content.
     */
    private void updateCardLayoutBottom() {
        if (cardContainer != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            cardContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * true switches the activity to its home bottom sheet, false resets its ride state.
     */
    private void toggleHomeActivityMode(boolean enableHomeBottomSheet) {
        if (enableHomeBottomSheet) {
            ((HomeActivity) activity).enableHomeBottomSheet();
        } else {
            ((HomeActivity) activity).resetHomeRideState();
        }
    }

    @Override
    public void onBannerStateChanged(boolean showBanner, boolean hideBanner) {
        // Banner changes are applied after 700 ms through postDelayedApplyState.
        postDelayedApplyState(showBanner, hideBanner);
    }

    @Override
    public void setSendOfferVisible(boolean value) {
        if (sendOfferButton != null) {
            sendOfferButton.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSendOfferText(String value) {
        sendOfferButton.setText(value);
    }

    @Override
    public void setFilterVisible(boolean value) {
        if (filterBackground != null) {
            filterBackground.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void popChildBackStack() {
        // Pops only while a rides fragment exists and the activity is not finishing; otherwise the
        // back stack is left as it is.
        if (ridesFragment != null && mainFragmentManager != null) {
            if (null != activity && !activity.isFinishing()) {
                mainFragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void setShareRideVisible(boolean value) {
        if (shareRideButton != null) {
            shareRideButton.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAutoRequestState(boolean visible, boolean sending) {
        // Hiding returns before autoRequestFlag is touched, so it keeps its old value. When
        // visible, sending shows the animation and hides the request layout, and the flag records
        // it.
        if (autoRequestCard == null) {
            return;
        }
        autoRequestCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            return;
        }
        autoRequestFlag = sending;
        autoRequestLayout.setVisibility(sending ? View.GONE : View.VISIBLE);
        autoRequestGif.setVisibility(!sending ? View.GONE : View.VISIBLE);
    }

    private void showAdBanner() {
        try {
            // The banner manager is taken lazily and only while the fragment is added.
            if (adFragmentManager == null && isAdded())
                adFragmentManager = getChildFragmentManager();

            // An added, visible banner that already has items is left in place; otherwise any old
            // banner is removed and a new one replaces the container's content with an
            // asynchronous commit. Any exception is printed and ignored.
            if (matchAdBannerFragment != null && matchAdBannerFragment.isAdded() && matchAdBannerFragment.isVisible() && !matchAdBannerFragment.getBannerItems().isEmpty())
                return;

            if (adFragmentManager != null && matchAdBannerFragment != null && matchAdBannerFragment.isAdded()) {
                FragmentTransaction mTransaction = adFragmentManager.beginTransaction();
                mTransaction.remove(matchAdBannerFragment).commitNowAllowingStateLoss();
            }

            matchAdBannerFragment = new MatchAdBannerFragment();

            if (null != adFragmentManager && null != activity && !activity.isFinishing()) {
                Logger3.info("HomeFragment", "matchAdBannerListFragment Added");
                FragmentTransaction mTransaction = adFragmentManager.beginTransaction();
                mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                mTransaction.replace(R.id.matchBannerAds, matchAdBannerFragment);
                mTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The sheet starts from the current filter state; its callback stores the chosen model in the
     * view model, treats the JSON as a map and applies it in the mode chosen when the sheet
     * opened.
     */
    private void showMatchesFilterSheet(boolean autoBook) {
        MatchesFilterBottomSheet filterSheet = new MatchesFilterBottomSheet(viewModel.filterModel.getFilterState(), (model, json) -> {
            viewModel.filterModel = model;
            Logger3.info("HomeFragment", "Selected Filter JSON:  " + json);
            @SuppressWarnings("unchecked") Map<String, Object> filterMap = (Map<String, Object>) json;
            applyFilters(autoBook, filterMap);
            return null;
        });
        filterSheet.show(getChildFragmentManager(), "MatchesFilterBottomSheetFragment");
    }

    /**
     * The list loads for the filter model's date string, and the outcome goes to
     * onRideUpdateResult with the same flag.
     */
    private void fetchRideMatches(boolean args) {
        ridesFragment.setFilterDate(viewModel.filterModel.getDateString());
        ridesFragment.loadMatches(args,
                (response, error) -> onRideUpdateResult(args, response, error));
    }

    @Override
    public void showTransportDetail() {
        if (transportModeFragment != null) {
            transportModeFragment.showDetailView();
        }
    }

    @Override
    public void openTransportModeChooser(String rideId, String userType, boolean fromPost) {
        // Nothing happens offline, and needsRefresh then stays set for the next onResume.
        if (NetworkUtils.isConnected(activity)) {
            showTransportModeChooser(rideId);
            needsRefresh = false;
        }
    }

    @Override
    public void loadRides(String rideId, boolean isUpdateRide,
                          boolean navigateToActiveRides, RideSearchResponse searchResponse) {
        // With a response, the filter model is rebuilt: the date is the match's date when the
        // match is valid, otherwise now, and a saved filter JSON is used only when the match has a
        // filter applied. rideId fills the slot that other calls fill with the home geohash.
        // Without a response, only the existing model's geohash is updated.
        if (searchResponse != null) {
            RideMatch match1 = searchResponse.getRideMatch();
            Date rideDate = (match1 != null
                    && match1.isValid() && match1.getRideDate() != null)
                    ? match1.getRideDate() : new Date();

            String filterJson = (searchResponse.getRideMatch() != null
                    && searchResponse.getRideMatch().isValid()
                    && searchResponse.getRideMatch().getFilterApplied() != null
                    && searchResponse.getRideMatch().getFilterApplied())
                    ? searchResponse.getRideMatch().getFilterJson() : null;
            if (filterJson != null) {
                MatchesFilterState savedState = GsonInstrumentation.fromJson(new Gson(), filterJson, MatchesFilterState.class);
                viewModel.filterModel = new MatchesFilterModel(rideDate, rideId, false, savedState, null, new ArrayList<>());
            } else {
                viewModel.filterModel = MatchesFilterDefaults.create(rideDate, rideId != null ? rideId : "");
            }
        } else if (viewModel != null && viewModel.filterModel != null) {
            if (rideId != null) {
                viewModel.filterModel.setHomeGeoHash(rideId);
            }
        }

        // Suppresses the ride observers while navigating to active rides; the next chooser opening
        // clears it.
        suppressRideLoad = navigateToActiveRides;
        if (mainFragmentManager == null) {
            mainFragmentManager = getChildFragmentManager();
        }

        if (ridesFragment != null && ridesFragment.isAdded()) {
            try {
                // commit throws IllegalStateException once state is saved, so the removal falls
                // back to an immediate commit that allows state loss.
                mainFragmentManager.beginTransaction().remove(ridesFragment).commit();
            } catch (IllegalStateException e) {
                mainFragmentManager.beginTransaction().remove(ridesFragment).commitNowAllowingStateLoss();
            }
        }

        // A new list instance each time; resetRideView attaches its callbacks before it is
        // committed.
        ridesFragment = new RidesFragment();
        resetRideView();

        if (ridesFragment != null) {
            ridesFragment.setRefreshRequired(isUpdateRide);

            if (isUpdateRide) {
                ridesFragment.markUpdating();
            }
        }

        // The post-ride form is displaced by this transaction, so its reference is dropped.
        postRidesFragment = null;

        // Without a response, a default search tagged with source "HomeFragment" is used, so it
        // never reaches the back stack branch.
        if (searchResponse == null) {
            searchResponse = new RideSearchResponse();
            searchResponse.setDefaultSearch(true);
            searchResponse.setSource("HomeFragment");
        }

        try {
            Bundle args1 = new Bundle();
            if (rideId != null) {
                searchResponse.setTripId(rideId);
            }

            // User arguments are added only when a user is loaded; the JSON may still be null for
            // an invalid user.
            if (currentUser != null) {
                args1.putString("currentUserDataString", buildCurrentUserJson());
                args1.putBoolean("isVerticalRidesList", false);
            }

            ridesFragment.setArguments(args1);

            applyPreferences(searchResponse);
            ridesFragment.setSearchResponse(searchResponse);

            if (null != mainFragmentManager && null != activity && !activity.isFinishing()) {
                Logger3.debug("HomeFragment", "mRidesFragment replace called");
                FragmentTransaction mTransaction = mainFragmentManager.beginTransaction();
                mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                mTransaction.replace(R.id.card_container, ridesFragment);
                // Lists opened from the chooser go on the back stack so a back press returns to
                // it; any other source clears the stack and commits without history.
                if (searchResponse.getSource() != null && searchResponse.getSource().equalsIgnoreCase("transportModeChooser")) {
                    mTransaction.addToBackStack("RidesFragment");
                } else {
                    clearBackStack();
                    mTransaction.disallowAddToBackStack();
                }
                try {
                    mTransaction.commit();
                } catch (IllegalStateException e) {
                    mTransaction.commitNowAllowingStateLoss();
                }
            }
            postDelayedRefresh(500);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is told it is shown straight away, without waiting for the transaction.
        needsRefresh = false;
        ridesFragment.onHiddenChanged(false);

        try {
            // The banner is refreshed after each list load; failures are printed and ignored.
            showAdBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initializeHome sets mainFragmentManager, which the back stack listener lines below need.
        super.onViewCreated(view, savedInstanceState);
        initializeHome();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);

        // Removing before adding keeps one listener when the view is recreated on the same
        // fragment.
        mainFragmentManager.removeOnBackStackChangedListener(backStackListener);
        mainFragmentManager.addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void showPostRide(Object data, boolean passData, boolean reset, WalletOption response, Location location) {
        // Any previous form is removed immediately and a new one is made for each call.
        if (mainFragmentManager != null && postRidesFragment != null
                && postRidesFragment.isAdded()) {
            mainFragmentManager.beginTransaction().remove(postRidesFragment).commitNowAllowingStateLoss();
        }

        postRidesFragment = new PostRidesV2Fragment();

        // With no chooser and an empty back stack, reset is recomputed from the data: true only
        // for a RideInfo or RideInfo JSON whose list type is "recurring" or "upcoming". For
        // example null data gives false. With entries on the stack the caller's value stays, and
        // with the chooser added it is forced true.
        if (transportModeFragment == null || !transportModeFragment.isAdded()) {
            if (mainFragmentManager != null && mainFragmentManager.getBackStackEntryCount() <= 0) {
                RideInfo rideData;
                if (data instanceof RideInfo) {
                    rideData = (RideInfo) data;
                } else if (data instanceof String) {
                    rideData = (RideInfo) GsonInstrumentation.fromJson(new Gson(), (String) data,
                            new TypeToken<RideInfo>() {
                            }.getType());
                } else {
                    rideData = null;
                }
                reset = rideData != null &&
                        (rideData.getListType().equalsIgnoreCase("recurring")
                                || rideData.getListType().equalsIgnoreCase("upcoming"));
            }
        } else {
            reset = true;
        }

        // Only a RideInfo object, not a JSON string, gets the larger map padding.
        boolean isRideInfo = data instanceof RideInfo;
        applyViewState(reset, isRideInfo);
        // The rides list is displaced by the form, so methods that need it return early until
        // loadRides runs again.
        ridesFragment = null;

        if (data != null) {
            if (data instanceof String) {
                postRidesFragment.setRideJson((String) data);
            } else if (data instanceof RideInfo) {
                postRidesFragment.setRideInfo((RideInfo) data);
            }
        }

        if (location != null)
            postRidesFragment.setStartLocation(location);

        // A null wallet option is passed through as is.
        postRidesFragment.setWalletOption(response);

        if (null != activity && !activity.isFinishing()) {
            Logger3.debug("HomeFragment", "mPostRidesFragment replace called");

            FragmentTransaction fragmentTransaction =
                    mainFragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.card_container, postRidesFragment);

            // passData is recomputed with the same rule as reset and chooses the commit: true adds
            // the form to the back stack with an asynchronous commit, so back returns to the
            // previous card; false commits at once without history.
            if (transportModeFragment == null || !transportModeFragment.isAdded()) {
                if (mainFragmentManager != null && mainFragmentManager.getBackStackEntryCount() <= 0) {
                    RideInfo rideData = null;
                    if (isRideInfo) {
                        rideData = (RideInfo) data;
                    } else if (data instanceof String) {
                        rideData = (RideInfo) GsonInstrumentation.fromJson(new Gson(), (String) data,
                                new TypeToken<RideInfo>() {
                                }.getType());
                    }
                    passData = rideData != null &&
                            (rideData.getListType().equalsIgnoreCase("recurring")
                                    || rideData.getListType().equalsIgnoreCase("upcoming"));
                }
            } else {
                passData = true;
            }

            if (passData) {
                fragmentTransaction.addToBackStack("PostRidesFragment");
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.disallowAddToBackStack();
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        }

        postDelayedRefresh(500);
    }

    @Override
    public void clearBackStack() {
        // Pops every entry immediately, then removes every fragment in the child manager except
        // the map, so only the map is left afterwards. Errors are logged rather than thrown.
        try {
            if (mainFragmentManager == null) return;

            mainFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            for (Fragment fragment : mainFragmentManager.getFragments()) {
                if (!(fragment instanceof MapFragment)) {
                    mainFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            Logger3.logException("HomeFragment", e);
        }
    }

    @Override
    public void onRideStatusChanged(String rideId, String appVersion, boolean cabPool) {

    }

    /**
     * Ignored once the fragment is detached. An applied filter gets the active icon, app colour
     * text and a 2-pixel red rounded border drawn as the card's foreground; otherwise the disabled
     * icon, black text and no border. The radius and elevation are set in both cases.
     */
    @Override
    public void setFilterApplied(boolean appliedFilter) {

        if (!isAdded()) return;

        if (filterButton != null && getActivity() != null) {
            filterButton.setIcon(ContextCompat.getDrawable(requireActivity(),
                    appliedFilter ? R.drawable.ic_matches_filter_active
                            : R.drawable.ic_matches_filter_disable));
            filterButton.setTextColor(ContextCompat.getColor(requireActivity(), appliedFilter ? R.color.app_color : R.color.black));
        }

        if (filterBackground != null) {
            if (appliedFilter) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(2, getResources().getColor(R.color.color_red_new));
                drawable.setCornerRadius(4f);
                filterBackground.setForeground(drawable);
            } else {
                filterBackground.setForeground(null);
            }
            filterBackground.setRadius(4f);
            filterBackground.setCardElevation(4f);
            filterBackground.setElevation(4f);
        }

    }

    /**
     * Asks the host to pause its map updates while a form is showing.
     */
    private void pauseMapCallback() {
        if (homeListener != null) homeListener.pauseUpdates();
    }

    /**
     * Asks the host to reset its map state.
     */
    private void resetMapCallback() {
        if (homeListener != null) homeListener.resetMapState();
    }

    /**
     * Switches between list and map mode based on expanded, updating the list, the post and
     * directions controls and the analytics event.
     */
    @Override
    public void toggleListMode() {
        if (!expanded) {
            switchToListMode();
            showRidesListMode();
            hidePostButton();
            trackListViewClicked();
        } else {
            collapseRideList();
            showMapMode();
            hideRedirectIcon();
            showPostButton();
            trackMapViewClicked();
        }
    }

    @Override
    public void setupRideListCallbacks() {
        // Callbacks attach only to the current rides fragment; loadRides reaches this through
        // resetRideView.
        if (null == ridesFragment) return;

        ridesFragment.setRideListCallbacks(new RidesFragment.RideListCallbacks() {
            @Override
            public void hideRideList() {
                hideRedirectIcon();
                showPostButton();
            }

            @Override
            public void showRideList() {
                hidePostButton();
            }

            // A paused list hands the card back to the transport chooser.
            @Override
            public void onListPaused() {
                showTransportModeChooser(null);
            }

            @Override
            public void onListResumed() {

                if (mapFragment != null) {

                    // The bottom padding is the card height plus 150 dp for a car ride when
                    // cabpool is enabled but not chosen, else plus 80 dp; for example a 600 px
                    // card with 80 dp converting to 160 px gives 760 px.
                    boolean noExpansion = !isCabpool() && CabpoolConfig.Companion.isEnabled();
                    int padding = ridesFragment != null && ridesFragment.getVehicleType() != null &&
                            ridesFragment.getVehicleType().equals("CAR") && noExpansion ? 150 : 80;

                    int topPadding = StaticUtils.convertDpToPx(activity, 120);
                    int bottomPadding = measureCardHeight() + StaticUtils.convertDpToPx(activity, padding);
                    mapFragment.setMapPadding(0, topPadding, 0, bottomPadding);

                }

                // The activity menu offers the mode that is not showing: map mode while expanded,
                // list mode otherwise.
                if (expanded) {
                    ((HomeActivity) activity).enableMapMode();
                    ((HomeActivity) activity).invalidateMenu();
                } else {
                    ((HomeActivity) activity).enableListMode();
                    ((HomeActivity) activity).invalidateMenu();
                }
            }

            @Override
            public void setTransportMode(String rideType) {
                setRideType(rideType);
            }

            @Override
            public void clearListState() {
                hideRedirectIcon();
                showPostButton();
            }

            @Override
            public void showListLoader() {
                showWhatsXpoolButton();
            }

            @Override
            public void hideListLoader() {
                hideWhatsXpoolButton();
            }

            @Override
            public void showEmptyList() {
                // An instant-book list pads the map 80 dp top and 340 dp bottom, any other list
                // 120 dp and 260 dp; the activity flags and menu are then reset as for a
                // non-active ride.
                if (mapFragment != null) {
                    if (ridesFragment != null && ridesFragment.isInstantBook()) {
                        int topPadding = StaticUtils.convertDpToPx(activity, 80);
                        int bottomPadding = StaticUtils.convertDpToPx(activity, 340);
                        mapFragment.setMapPadding(0, topPadding, 0, bottomPadding);
                    } else {
                        int topPadding = StaticUtils.convertDpToPx(activity, 120);
                        int bottomPadding = StaticUtils.convertDpToPx(activity, 260);
                        mapFragment.setMapPadding(0, topPadding, 0, bottomPadding);
                    }
                }
                ((HomeActivity) activity).setFullSafetyFlag();
                ((HomeActivity) activity).clearFullSafetyFlag();
                ((HomeActivity) activity).invalidateMenu();
                hideRedirectIcon();
                showPostButton();
            }

            // Refreshing re-runs the initial online or offline choice.
            @Override
            public void refreshListAdapter() {
                refreshInitialRides();
            }

            // Resetting the filters clears the map and shows an empty post-ride form.
            @Override
            public void resetListFilters() {
                clearMapMarkers();
                showPostRide(null, true, true, null, null);
            }
        });
    }

    /**
     * Hides the map, gives the card the full height under a top margin, and switches the activity
     * menu to offer map mode.
     */
    public void switchToListMode() {
        expanded = true;
        hideMapContainer();
        updateCardMarginTop();

        if (null != activity && !activity.isFinishing()) {
            ((HomeActivity) activity).enableMapMode();
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    @Override
    public void onHomeVisibilityChanged(boolean showHome) {
        // The list is told it is visible when home is not showing, hence the negation.
        if (ridesFragment != null) ridesFragment.setHomeVisible(!showHome);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Notifies the host once the activity has been created.
        if (homeListener != null) homeListener.onHomeCreated();
    }

    @Override
    @AddTrace(name = "Home_F_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // The manual trace measures this method alongside the annotation's trace.
        Trace trace = FirebasePerformance.startTrace("Home_F_onCreate");
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // After a restore, the card fragments come back by the keys onSaveInstanceState wrote, and
        // the map is found by its container id so showMapFragment will not add a second one.
        if (savedInstanceState != null) {
            postRidesFragment = (PostRidesV2Fragment) getChildFragmentManager().getFragment(savedInstanceState, "postRidesFragment");
            ridesFragment = (RidesFragment) getChildFragmentManager().getFragment(savedInstanceState, "ridesFragment");

            transportModeFragment = (TransportModeChooserMasterFragment)
                    getChildFragmentManager().getFragment(savedInstanceState, "transportModeChooserMasterFragment");
            Fragment restoredMap = getChildFragmentManager().findFragmentById(R.id.map_container);
            if (restoredMap instanceof MapFragment) {
                mapFragment = (MapFragment) restoredMap;
            }
        }

        // The marker maps are created here, before any view or listener exists.
        initializeState();
        trace.stop();
    }

    @Override
    @AddTrace(name = "Home_F_onCreateView")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace trace = FirebasePerformance.startTrace("Home_F_onCreateView");
        // Inflates through data binding so binding.matchBannerAds can be used later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_view, container, false);
        rootView = binding.getRoot();

        bindViews();
        trace.stop();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_btn_map:

                // With payments enabled and at least one option, the payment sheet opens and its
                // choice comes back through onWalletOptionSelected; otherwise the post-ride form
                // opens straight away.
                UserProfile profile = SessionManager.getInstance().getCurrentUser();
                PaymentViewModel paymentViewModel = PaymentOptionsProvider.Companion.getPaymentOptions();
                if (profile != null && null != profile.isPaymentEnabled()
                        && profile.isPaymentEnabled() && paymentViewModel != null
                        && paymentViewModel.getOptions().size() > 0) {
                    PaymentOptionsSheet.Companion.show(activity,
                            paymentViewModel, this);
                } else {
                    popChildBackStack();
                    showPostRide(null, true, true, null, null);
                }
                break;

            case R.id.btnMapReCenter:
                // Recentering redraws the route and hides the button until setRecenterVisible
                // shows it again.
                if (mapFragment != null) {
                    mapFragment.redrawRoute();
                }
                if (recenterButton != null) {
                    recenterButton.setVisibility(View.GONE);
                }
                break;

            case R.id.ivMapRedirection:
                // Directions go to the pickup when its ride tag is active, otherwise to the
                // drop-off; both markers come from earlier ride drawing.
                if (pickupMarker.getTag() != null && ((MarkerTag) pickupMarker.getTag()).isActive()) {
                    MarkerClickTracker.getInstance().trackNavigationClick(pickupMarker.getTitle(), (MarkerTag) pickupMarker.getTag());
                    MapsHelper.getInstance().openDirections(activity, pickupMarker.getPosition().latitude, pickupMarker.getPosition().longitude);
                    break;
                }
                MarkerClickTracker.getInstance().trackNavigationClick(dropoffMarker.getTitle(), (MarkerTag) dropoffMarker.getTag());
                MapsHelper.getInstance().openDirections(activity, dropoffMarker.getPosition().latitude, dropoffMarker.getPosition().longitude);
                break;

            case R.id.whats_xpool_btn_map:
                showXpoolInfoSheet();
                break;

            case R.id.btnFilter:
                openFilters(false);
                break;

            case R.id.btnSendOfferRequest:
                // Sends a request to every match through the rides list.
                trackEvent("Tap_RequestAll_Button", new HashMap<>());
                ridesFragment.sendBulkRequest();
                break;

            case R.id.btnShareRide:

                // The share event name depends on whether the rides list is visible; the match
                // itself always comes from the chooser.
                String event = ridesFragment != null && ridesFragment
                        .isVisible() ? "Tap_MatchCard_ShareRide"
                        : "Tap_TMC_ShareRide";

                RideMatch rideMatch = transportModeFragment
                        .getSelectedMatch();

                ShareHelper.Companion.shareRide(
                        activity, rideMatch, event);

                break;

            case R.id.cardAutoRequest:
                // The card toggles instant booking with the negated flag, so a card shown as
                // sending turns it off.
                toggleInstantBook(!autoRequestFlag);
                break;

            default:
                return;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 1000 goes to the visible post-ride form first, else to the visible rides list;
        // request 7001 only records whether it succeeded, for onLocationChanged.
        if (requestCode == 1000) {
            if (null != postRidesFragment && postRidesFragment.isVisible())
                postRidesFragment.onActivityResult(requestCode, resultCode, intent);

            else if (ridesFragment != null && ridesFragment.isVisible())
                ridesFragment.onActivityResult(requestCode, resultCode, intent);

        } else if (requestCode == 7001) {
            awaitingLocation = resultCode == Activity.RESULT_OK;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The bottom bar is shown whenever the screen leaves the foreground.
        if (homeListener != null) homeListener.showBottomBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on each resume; changed preferences rebuild the chooser, and
        // the bottom bar state is refreshed on the next loop pass.
        registerPreferenceReceiver();

        if (needsRefresh) openTransportModeChooser(null, null, false);

        postDelayedRefresh(0);
    }

    @Override
    public void onDestroy() {
        // Drops list mode, unregisters the receiver and removes the remaining observers before the
        // fragment goes away.
        expanded = false;
        unregisterPreferenceReceiver();
        Logger3.info("HomeFragment", "remove All observers");
        removeObservers();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only added fragments are saved, under the keys onCreate reads back; errors are logged
        // rather than thrown.
        try {
            if (mainFragmentManager == null) {
                if (null != activity && !activity.isFinishing()) {
                    mainFragmentManager = getChildFragmentManager();
                }

            }

            if (mainFragmentManager != null) {

                if (null != postRidesFragment) {
                    if (postRidesFragment.isAdded())
                        mainFragmentManager.putFragment(outState, "postRidesFragment", postRidesFragment);
                }
                if (null != ridesFragment) {
                    if (ridesFragment.isAdded())
                        mainFragmentManager.putFragment(outState, "ridesFragment", ridesFragment);
                }
                if (null != transportModeFragment) {
                    if (transportModeFragment.isAdded())
                        mainFragmentManager.putFragment(outState, "transportModeChooserMasterFragment",
                                transportModeFragment);
                }
            }
        } catch (Exception e) {
            Logger3.logException("HomeFragment", e);
        }
    }

    @Override
    public void onWalletOptionSelected(WalletOption walletResponse) {
        // A chosen wallet option leaves the list and opens the post-ride form carrying that
        // option.
        popChildBackStack();
        showPostRide(null, true, true, walletResponse, null);
    }

    @Override
    public void onLocationChanged(Location location) {
        // A new location only triggers a fetch after location access succeeded and while the map
        // fragment is added.
        if (awaitingLocation && mapFragment != null
                && mapFragment.isAdded()) {
            mapFragment.fetchLastLocation();
        }
    }

}
