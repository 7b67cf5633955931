/*
 * Hosts a map child fragment in the map container and swaps card child fragments (post-ride
 * master, post-rides, rides list, transport mode chooser) in the card container, keeping map
 * markers, polylines and padding in step with whichever card is showing. Cards drive the map
 * through callbacks: the post-ride master gets mapEventListener, and the rides fragment gets list
 * callbacks plus a map helper that draws booked, started, offered and driver rides into the marker
 * maps keyed by ride or user id. Shared flags such as inRideMode, ridesFromSearch and
 * preferenceChanged gate which screen opens when view-model LiveData fires, the preference
 * broadcast arrives or the user taps. The order is fixed: onCreate restores child references and
 * creates the marker maps, onCreateView inflates and finds views, and onViewCreated runs
 * setupViews, which needs the child fragment manager before it adds the map and picks the first
 * card.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.R;
import co.soldario.home.HomeActivity;
import co.soldario.postride.PostRidesV2Fragment;
import co.soldario.rides.RidesFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class HomeUsFragment extends BaseFragment4 implements View.OnClickListener, HomeCardListener {
    /**
     * Data binding for the inflated layout, set in onCreateView; showRideCard pushes a MapInfoCard
     * through it into the bottom sheet and the bottom sheet view is read from it.
     */
    private HomeUsBinding binding;
    private FrameLayout mapContainer;
    private FrameLayout cardContainer;
    /**
     * Cached child fragment manager, set by initChildFragmentManager only when the activity exists
     * and is not finishing, and lazily in onSaveInstanceState; every card transaction and the back
     * handler go through it, so it must be set before addMapFragment runs.
     */
    private FragmentManager childFragmentManager;
    private Button postButton;
    private ImageView mapRedirectionView;
    private Button xpoolButton;
    /**
     * Card child fragments; opening one card usually nulls the others' references (for example
     * openPostScreen nulls ridesFragment), and onSaveInstanceState saves the added ones under
     * string keys that onCreate reads back.
     */
    private PostRidesV2Fragment postRidesFragment;
    private PostRideMasterFragment postRideMasterFragment;
    private RidesFragment ridesFragment;
    private MapFragment mapFragment;
    private RidePreferenceReceiver preferenceReceiver;
    private TransportModeChooserMasterFragment transportModeChooserFragment;
    private RelativeLayout bottomSheetLayout;
    private View progressView;
    private View rootView;
    /**
     * True only after a request-7001 result came back with RESULT_OK; until then onLocationChanged
     * does not refetch the map location.
     */
    private boolean locationSettingsResult;
    /**
     * Set through setTransportMode or the rides list callback; isCabpool compares it to "cabpool"
     * ignoring case, which switches every marker and dashed line drawn below to the yellow and
     * xpool-theme variants.
     */
    private String transportMode;
    private UserProfile currentUser;
    /**
     * True while the card fills the screen and the map is hidden; set by showRideModeScreen,
     * cleared by resetToMapView and onDestroy, and read by toggleViewMode to decide the next mode.
     */
    private boolean inRideMode = false;
    /**
     * Raised when alternate routes are drawn so the next onRouteSelected keeps those grey lines
     * once instead of wiping them.
     */
    private boolean routeDrawn = false;
    /**
     * Set by RidePreferenceReceiver; onResume reopens the post-ride master while it is true, and
     * the open-screen methods clear it.
     */
    private boolean preferenceChanged = false;
    private boolean backPressedOnce = false;
    /**
     * Mirrors the last noPagePostRide passed to openRidesScreen; while it is true, the observers,
     * restoreLastScreen, openTripScreen and onRidePosted do not open the rides screen again.
     */
    private boolean ridesFromSearch = false;
    /**
     * Route lines drawn for the post-ride flow, so the next alternate or selected route can take
     * the earlier ones off the map.
     */
    private List<Polyline> routePolylines = new ArrayList<>();
    private CardVisibilityListener listener;
    /**
     * Created on the first stop update; holds the stop markers so the next update can remove them
     * from the map.
     */
    private List<Marker> stopMarkers;
    private RidesViewModel viewModel;
    /**
     * Current pickup and drop markers, assigned by the booked and started ride handlers and by
     * marker clicks; the camera callbacks, the redirection button and renameRideEntry read them.
     */
    private Marker pickupMarker;
    private Marker dropMarker;
    /**
     * Single preview markers for the post-ride flow; each change removes the old one before adding
     * the new one, so at most one of each is on the map.
     */
    private Marker tempPickupMarker;
    private Marker tempDropMarker;
    /**
     * One tracked marker per ride or user id, the one onMarkerLocationUpdated moves; created in
     * initMaps during onCreate, so it is non-null from then on.
     */
    private Map<String, Marker> rideMarkers;
    /**
     * Every marker and polyline belonging to one ride, stored together so removeRideMarkers can
     * take them all off the map and drop the entry in one step.
     */
    private Map<String, RideMarkerGroup> rideMarkerGroups;
    /**
     * Host activity captured in onCreate; the code casts it to HomeActivity for menu and mode
     * changes, so the host must be that type.
     */
    protected FragmentActivity activity;

    /**
     * Handed to the post-ride master in registerPostRideListener; it turns that card's events into
     * map drawing, loading state and screen changes here.
     */
    private MapEventListener mapEventListener = new MapEventListener() {
        @Override
        public void onLoadingStarted() {
            showRideCardLoading();
        }

        @Override
        public void onLoadingFinished() {
            hideRideCardLoading();
        }

        @Override
        public void onLocationRefreshRequested() {
            refreshMapLocation();
        }

        @Override
        public void onPickupMarkerChanged(LatLng latLng, int iconResId) {
            // Nothing is drawn without a map; otherwise the previous preview pickup marker is
            // removed so only the latest position shows.
            if (mapFragment != null) {
                if (tempPickupMarker != null) {
                    mapFragment.removeMarker(tempPickupMarker);
                }
                tempPickupMarker = mapFragment.addScaledMarker(latLng, iconResId, 0.0, 0, 0, false);
            }
        }

        @Override
        public void onAlternateRoutesReceived(List<List<LatLng>> pathList) {
            // The flag is raised before the map check, so it is set even when no map fragment
            // exists yet.
            routeDrawn = true;
            if (mapFragment != null) {
                // Removes the previously drawn lines from the map before the alternatives are
                // drawn.
                if (routePolylines != null && routePolylines.size() > 0) {
                    for (Polyline polyline : routePolylines) {
                        mapFragment.removePolyline(polyline);
                    }
                }

                for (List<LatLng> path : pathList) {
                    // Each alternative is drawn 5 dp wide in light grey with 110 as the last
                    // argument, while the selected route below uses blue and 130; a null polyline
                    // from drawPolyline is not stored.
                    int width = StaticUtils.dpToPxSystem(5);
                    Polyline polyline = mapFragment.drawPolyline(path, width, R.color.light_grey, 110);
                    if (polyline != null) {
                        routePolylines.add(polyline);
                    }
                }
            }
        }

        @Override
        public void onDropMarkerChanged(LatLng latLng, int iconResId) {
            if (mapFragment != null) {
                if (tempDropMarker != null) {
                    mapFragment.removeMarker(tempDropMarker);
                }

                tempDropMarker = mapFragment.addScaledMarker(latLng, iconResId, 0.0, 0, 0, false);
            }
        }

        @Override
        public void onStopMarkersChanged(List<LatLng> latLngs, int iconResId) {
            // Previous stop markers come off the map first; the list is created on the first call
            // so the loop below can append.
            if (mapFragment != null) {
                if (stopMarkers != null) {
                    for (Marker marker : stopMarkers) {
                        mapFragment.removeMarker(marker);
                    }
                }

                if (stopMarkers == null) {
                    stopMarkers = new ArrayList<>();
                }

                for (LatLng latLng : latLngs) {
                    // Every stop gets its own scaled marker with zero rotation, using the same
                    // icon.
                    Marker mapMarker = mapFragment.addScaledMarker(latLng, iconResId, 0.0, 0, 0, false);
                    stopMarkers.add(mapMarker);
                }
            }
        }

        @Override
        public void onRouteSelected(List<LatLng> path) {
            if (mapFragment != null) {
                int width = StaticUtils.dpToPxSystem(5);
                // Chooses whether to wipe earlier lines. Example: three alternatives arrive, so
                // routeDrawn is true; the first onRouteSelected keeps the three grey lines, clears
                // the flag and adds a blue one; a second onRouteSelected then removes all four
                // before drawing the new blue line.
                if (!routeDrawn) {
                    if (routePolylines != null && routePolylines.size() > 0) {
                        for (Polyline polyline : routePolylines) {
                            mapFragment.removePolyline(polyline);
                        }
                    }
                } else {
                    routeDrawn = false;
                }

                Polyline polyline = mapFragment.drawPolyline(path, width, R.color.contact_blue_new_color, 130);
                if (polyline != null) {
                    routePolylines.add(polyline);
                }

                // drawRoute gets the same path after the polyline, and the my-location layer is
                // turned off while the chosen route is shown.
                mapFragment.drawRoute(path, 130);
                mapFragment.setMyLocationEnabled(false);
            }
        }

        @Override
        public void onRideTakenNearby(LatLng latLng) {
            // Builds a closable card without the ride section and shows it over random markers
            // within MIN_DISTANCE, the smaller radius; a null position shows nothing.
            if (latLng != null) {
                MapInfoCard infoCard = new MapInfoCard();
                infoCard.setTitle(getString(R.string.sriders_took_ride));
                infoCard.setShowCloseButton(true);
                infoCard.setRideVisible(false);
                infoCard.setShowIcon(true);
                showRideCard(latLng, infoCard, MapRandomMarkerGenerator.MIN_DISTANCE);
            }
        }

        @Override
        public void onRidePosted(Map<String, Object> params, boolean matched, String transportMode) {
            // A null params map is ignored, leaving the map, bottom sheet and cards as they were.
            if (params == null) {
                return;
            }

            // Clears ride markers and the sheet, then rebuilds a search response from the posted
            // ride's "_id", which must be a String or the cast throws.
            clearRideMapMarkers();
            hideBottomSheet();
            String tripId = (String) params.get("_id");
            RideSearchResponse rideSearchResponse = new RideSearchResponse();
            rideSearchResponse.setTripId(tripId);
            // An empty transport mode leaves the response's own transport mode type unset.
            if (!TextUtils.isEmpty(transportMode)) {
                rideSearchResponse.setTransportModeType(transportMode);
            }

            // Marks the response for a forced API call, clears every card and opens the rides
            // screen unless the rides came from search.
            rideSearchResponse.setForceAPICall(true);
            clearBackStack();
            if (!ridesFromSearch) {
                openRidesScreen(tripId, false, false, rideSearchResponse);
            }
        }

        @Override
        public void onBottomSheetDismissed() {
            // After the sheet closes the map padding is recomputed from the card height, which
            // also calls clearMap.
            hideBottomSheet();
            adjustMapPadding();
        }
    };
    /**
     * Observes the view model's ride LiveData with the view lifecycle; a null value is ignored and
     * a ride opens the rides screen unless ridesFromSearch is set.
     */
    private Observer rideObserver = new Observer<RideSearchResponse>() {
        @Override
        public void onChanged(RideSearchResponse data) {
            if (data != null) {
                String tripId = data.getTripId();
                if (!ridesFromSearch) {
                    openRidesScreen(tripId, false, false, data);
                }
            }
        }
    };
    private Observer<Boolean> loadingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isLoading) {
            // Acts only on true, and not while ridesFromSearch is set: returns to map view, resets
            // the home menu state and tells the listener the card is shown.
            if (isLoading && !ridesFromSearch) {
                resetToMapView();
                showHomeTabs();
                notifyListenerVisible();
            }
        }
    };
    /**
     * Observes the post-ride LiveData; data is dereferenced directly, so a null value must not be
     * posted.
     */
    private Observer<RideSearchResponse> postRideObserver = new Observer<RideSearchResponse>() {
        @Override
        public void onChanged(RideSearchResponse data) {
            openRidesScreen(data.getTripId(), false, false, data);
            showPostButton();
        }
    };
    /**
     * Only logs the child back stack size on each change; registered at the end of onViewCreated.
     */
    private FragmentManager.OnBackStackChangedListener mOnBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Logger3.debug("HomeUSFragment", " FragmentManager Total Count : " + childFragmentManager.getBackStackEntryCount());
        }
    };

    /**
     * A null locObj opens the post-ride master instead; otherwise a fresh post-rides card is
     * built, with a String passed as ride data, a RideInfo as ride details and any other type
     * passed nothing.
     */
    @Override
    public void openPostScreen(Object locObj, boolean isPickup, boolean isDrop, WalletOption latLngCallback, Location location) {
        if (locObj != null) {
            // The back stack is cleared and the large map padding applied before the transaction,
            // and ridesFragment is dropped so later callbacks and results do not reach the old
            // list.
            clearBackStack();
            postRidesFragment = new PostRidesV2Fragment();
            showPostRidesScreen();
            ridesFragment = null;
            if (locObj instanceof String) {
                postRidesFragment.setRideData((String) locObj);
            } else if (locObj instanceof RideInfo) {
                postRidesFragment.setRideDetails((RideInfo) locObj);
            }

            // The card is still created and the padding changed when the activity is gone or
            // finishing; only the transaction is skipped.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            Logger3.info("HomeUSFragment", "mPostRidesFragment replace called");
            // Replaces whatever card is showing, fading, without a back stack entry, and commits
            // synchronously even after state was saved.
            childFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.card_container, postRidesFragment)
                    .disallowAddToBackStack()
                    .commitNowAllowingStateLoss();
        } else {
            showPostRideMaster();
        }
    }

    /**
     * Does nothing offline; otherwise clears cards and shows the transport mode chooser when the
     * view model reports a transport mode for appVersion, else the rides screen for moduleId.
     */
    @Override
    public void openTripScreen(String moduleId, String appVersion, boolean isFromSafety) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            clearBackStack();
            if (viewModel != null && viewModel.hasTransportMode(appVersion)) {
                showTransportModeChooser(moduleId);
            } else {
                if (!ridesFromSearch) {
                    openRidesScreen(moduleId, isFromSafety, false, null);
                }
            }

            preferenceChanged = false;
        }
    }

    @Override
    public void clearBackStack() {
        try {
            if (childFragmentManager != null) {
                childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                List<Fragment> fragments = childFragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    if (!(fragment instanceof MapFragment)) {
                        childFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                    }
                }
            }
        } catch (Exception e) {
            Logger3.logError("HomeUSFragment", e);
        }
    }

    @Override
    public void clearRideMapMarkers() {
        if (mapFragment != null) {
            rideMarkers.clear();
            mapFragment.clearMap();
        }
    }

    @Override
    public void toggleViewMode() {
        if (!inRideMode) {
            showRideModeScreen();
            enableRidesList();
            hidePostButton();
            trackListViewClicked();
        } else {
            resetToMapView();
            disableRidesList();
            hideRedirectionButton();
            showPostButton();
            trackMapViewClicked();
        }
    }

    @Override
    public void updateLocationWidget(boolean isFromMatch) {
        if (ridesFragment != null) {
            // Passes the negated flag, so a call from a match hides what a call from elsewhere
            // shows in the list's location widget.
            ridesFragment.updateLocationWidget(!isFromMatch);
        }
    }

    @Override
    public boolean isCabpool() {
        // An empty or null mode counts as not cabpool; the check ignores case, so "CabPool"
        // matches.
        return !TextUtils.isEmpty(transportMode) && transportMode.equalsIgnoreCase("cabpool");
    }

    /**
     * The upload, selection, hash, enable, refresh, save and status callbacks of HomeCardListener
     * are accepted and do nothing here.
     */
    @Override
    public void onUploadStatusChanged(boolean isUploaded) {

    }

    @Override
    public void onUploadSelectionChanged(boolean isUploaded, boolean isSelected) {

    }

    @Override
    public void onHashDigestValidated(boolean isValidHashDigest) {

    }

    @Override
    public void onSelectionUpdated(boolean isUploaded, boolean isSelected) {

    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {

    }

    @Override
    public void onCardRefreshed() {

    }

    @Override
    public void onSaveStatusChanged(boolean isSaved) {
    }

    @Override
    public void onStatusMessage(String message) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Refetches the last location only after location settings were accepted and while the map
        // fragment is visible.
        if (locationSettingsResult) {
            if (mapFragment != null && mapFragment.isVisible()) {
                mapFragment.fetchLastLocation();
            }
        }
    }

    /**
     * Iterates over a copy so entries can be removed from rideMarkers inside the loop without a
     * ConcurrentModificationException; keys match ignoring case, so "abc" and "ABC" are both
     * removed for either id. mapFragment must not be null.
     */
    private void removeRideMarker(String rideId) {
        Map<String, Marker> temp = new HashMap<>(rideMarkers);
        for (Map.Entry<String, Marker> entry : temp.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(rideId)) {
                mapFragment.removeMarker(entry.getValue());
                rideMarkers.remove(entry.getKey());
            }
        }
    }

    /**
     * Rebuilds each matching group with the current pickupMarker and dropMarker in its first two
     * slots, keeping the other six items, and stores it under the id exactly as passed; iterating
     * a copy allows the remove and put inside the loop.
     */
    private void renameRideEntry(String currentUserRideId) {
        Map<String, RideMarkerGroup> temp = new HashMap<>(rideMarkerGroups);
        for (Map.Entry<String, RideMarkerGroup> entry : temp.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(currentUserRideId)) {
                RideMarkerGroup markerInfo = entry.getValue();
                rideMarkerGroups.remove(entry.getKey());
                rideMarkerGroups.put(currentUserRideId, new RideMarkerGroup(pickupMarker, dropMarker, markerInfo.getRiderStartMarker(), markerInfo.getRiderEndMarker(), markerInfo.getPickupMarker(), markerInfo.getDropMarker(), markerInfo.getPickupRoute(), markerInfo.getDropRoute()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the receiver on every resume; if a preference changed while the screen was
        // away, the post-ride master is reopened, which only happens with a network connection.
        registerPreferenceReceiver();
        /**
         * Post Same Ride if preference is changed before coming back
         */
        if (preferenceChanged) {
            openPostRideScreen(null, null, false);
        }
    }

    public void showRideModeScreen() {
        // Hides the map and gives the card full size with a 62 dp top margin, then switches the
        // host menu to map mode so the toggle offers the way back.
        inRideMode = true;
        hideMapContainer();
        applyCardTopMargin();
        if (activity != null && !activity.isFinishing()) {
            ((HomeActivity) activity).enableMapMode();
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    @Override
    public void resetToMapView() {
        // Shows the map and docks the card to the bottom at wrap-content height, then switches the
        // host menu to list mode.
        inRideMode = false;
        showMapContainer();
        applyCardBottomLayout();
        if (activity != null && !activity.isFinishing()) {
            ((HomeActivity) activity).enableListMode();
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    @Override
    public void openPostRideScreen(String rideId, String rideType, boolean refresh) {
        // Offline calls change nothing, including preferenceChanged, so onResume will try again on
        // the next resume.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            clearBackStack();
            showPostRideMaster();
            preferenceChanged = false;
        }
    }

    private void hideBottomSheet() {
        bottomSheetLayout.setVisibility(View.GONE);
    }

    /**
     * The random marker count and radius live on a shared generator; the radius is set before
     * showMarkersAt so the markers use it, and the same count is stored as the card's marker
     * index.
     */
    public void showRideCard(LatLng latLang, MapInfoCard infoCard, double radius) {
        if (mapFragment != null && latLang != null) {
            mapFragment.setMarkersEnabled(true);
            int randomCount = MapRandomMarkerGenerator.getInstance().getRandomCount();
            MapRandomMarkerGenerator.getInstance().setRadius(radius);
            mapFragment.showMarkersAt(latLang, randomCount);

            infoCard.setMarkerIndex(randomCount);
            // executePendingBindings applies the new card to the views at once, before the sheet
            // becomes visible.
            binding.setMapInfoCard(infoCard);
            binding.executePendingBindings();
            bottomSheetLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setCardVisibilityListener(CardVisibilityListener listener) {
        this.listener = listener;
    }

    public void setTransportMode(String transportMode) {
        this.transportMode = transportMode;
    }

    /**
     * Replaces the container's layout params rather than editing them, so the ALIGN_PARENT_BOTTOM
     * rule from applyCardBottomLayout is dropped; 62 dp is converted to pixels for the top margin.
     */
    private void applyCardTopMargin() {
        if (cardContainer != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, StaticUtils.dpToPxSystem(62), 0, 0);
            cardContainer.setLayoutParams(params);
        }
    }

    private void applyCardBottomLayout() {
        if (cardContainer != null) {
            // Fresh params again, so the earlier top margin is gone; the card hugs the bottom of
            // the parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            cardContainer.setLayoutParams(params);
        }
    }

    private void showRedirectionButton() {
        if (mapRedirectionView != null) {
            mapRedirectionView.setVisibility(View.VISIBLE);
        }
    }

    private void hideRedirectionButton() {
        if (mapRedirectionView != null) {
            mapRedirectionView.setVisibility(View.GONE);
        }
    }

    private void hidePostButton() {
        if (postButton != null) {
            postButton.setVisibility(View.GONE);
        }
    }

    private void hideXpoolButton() {
        if (xpoolButton != null) {
            xpoolButton.setVisibility(View.GONE);
        }
    }

    /**
     * Offline start path: an active trip id stored in SessionStore opens the rides screen (unless
     * from search); with none, openPostScreen with null routes to the post-ride master.
     */
    private void restoreLastScreen() {
        SessionStore store = new SessionStore();
        String tripId = store.findActiveTripId();
        if (tripId != null) {
            if (!ridesFromSearch) {
                openRidesScreen(tripId, false, false, null);
            }
        } else {
            openPostScreen(null, true, true, null, null);
        }
    }

    private void showInitialScreen() {
        // Online the post-ride master is shown; offline the last screen is restored from the
        // session store.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            openPostRideScreen(null, null, false);
        } else {
            restoreLastScreen();
        }
    }

    /**
     * Runs right after openRidesScreen creates a new RidesFragment, so the list callbacks and map
     * helper attach to that new instance; it ends in map view with inRideMode false.
     */
    private void resetRideView() {
        setupRidesCallbacks();
        setupRidesMapHelper();
        hideRedirectionButton();
        hideCardListener();
        showPostButton();
        refreshHomeActivityUi();
        showMapContainer();
        resetToMapView();
    }

    /**
     * UI state for the post-ride master: padding from the card height, post button hidden, home
     * tabs reset and map shown.
     */
    private void showPostRideScreen() {
        adjustMapPadding();
        hidePostButton();
        showHomeTabs();
        showMapContainer();
    }

    private void showPostButton() {
        if (postButton != null) {
            postButton.setVisibility(View.VISIBLE);
        }
    }

    private void showXpoolButton() {
        if (xpoolButton != null) {
            xpoolButton.setVisibility(View.VISIBLE);
        }
    }

    private void showMapContainer() {
        if (mapContainer != null) {
            mapContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the host's ride state, safety flags, map toggle, etiquette and carpool menu, sets its
     * notification flag and redraws the menu; skipped when there is no activity.
     */
    private void showHomeTabs() {
        if (activity != null) {
            ((HomeActivity) activity).resetHomeRideState();
            ((HomeActivity) activity).clearHalfSafetyFlag();
            ((HomeActivity) activity).clearFullSafetyFlag();
            ((HomeActivity) activity).disableMapToggle();
            ((HomeActivity) activity).disableEtiquette();
            ((HomeActivity) activity).removeCarpoolMenu();
            ((HomeActivity) activity).setNotificationFlag();
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    private void hideMapContainer() {
        if (mapContainer != null) {
            mapContainer.setVisibility(View.GONE);
        }
    }

    private void logHomeView() {
        if (activity != null) {
            Analytics.getInstance().logScreenView(activity, "HomeUSFragment", "HomeActivity");
        }
    }

    /**
     * Centres the camera on the location at zoom 16; mapFragment must not be null.
     */
    private void moveCameraToLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mapFragment.animateToPosition(latLng, 16.0f);
    }

    private void zoomToDefaultLocation() {
        // Animates to the regional centre at zoom 2, a far-out view.
        mapFragment.animateToPosition(getCurrentOrDefaultLatLng(), 2.0f);
    }

    private void refreshHomeActivityUi() {
        if (activity != null) {
            ((HomeActivity) activity).invalidateMenu();
        }
    }

    /**
     * Shows the xpool explainer as a cancelable bottom-sheet dialog in the child fragment manager
     * under the tag "whatXPool".
     */
    private void showWhatsXpoolSheet() {
        WhatsXpoolSheet whatsXpoolSheet = new WhatsXpoolSheet();
        whatsXpoolSheet.setCancelable(true);
        whatsXpoolSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        whatsXpoolSheet.show(getChildFragmentManager(), "whatXPool");
    }

    /**
     * Returns early when the activity is missing or finishing; runOnUiThread runs the change at
     * once on the main thread and posts it otherwise, so map events from any thread can call this.
     */
    public void showRideCardLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void hideRideCardLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the measured height, which is 0 before the container's first layout pass, and 0 when
     * the container is null.
     */
    private int getCardContainerHeight() {
        if (cardContainer != null) {
            Logger3.info("HomeUSFragment", "cardLayoutContainer Height = " + cardContainer.getMeasuredHeight());
            return cardContainer.getMeasuredHeight();
        } else {
            Logger3.info("HomeFragment ERROR", "cardLayoutContainer found null");
        }

        return 0;
    }

    /**
     * Calls clearMap, then pads the map by the drawer height on top and the card height plus 70
     * below. Example: a card measured at 300 px gives a bottom padding of 370 px; the 56 dp top is
     * converted to pixels, while the 70 is added as raw pixels.
     */
    private void adjustMapPadding() {
        if (mapFragment != null) {
            mapFragment.clearMap();
            int uiDrawerPadding = StaticUtils.convertDpToPx(activity, 56);
            int uiCardPadding = getCardContainerHeight() + 70;
            mapFragment.setMapPadding(0, uiDrawerPadding, 0, uiCardPadding);
        }
    }

    /**
     * Wires map gestures and readiness back into this screen; it needs mapFragment, so setupViews
     * calls it after addMapFragment.
     */
    private void setupMapCallbacks() {
        if (mapFragment != null) {
            mapFragment.setMapListener(new MapFragment.MapListener() {
                @Override
                public void onCameraMovedByUser() {
                    // Only reacts once both pickup and drop markers exist; moving the map swaps
                    // the redirection button for the post button.
                    if (pickupMarker != null && dropMarker != null) {
                        hideRedirectionButton();
                        showPostButton();
                    }
                }

                @Override
                public void onCameraSettled(GoogleMap googleMap) {
                    // Projects both markers to screen points after the camera stops so the route
                    // helper can draw between their on-screen positions.
                    if (pickupMarker != null && dropMarker != null) {
                        Point anchorPoint = googleMap.getProjection().toScreenLocation(pickupMarker.getPosition());
                        Point anchorPoint2 = googleMap.getProjection().toScreenLocation(dropMarker.getPosition());
                        MarkerRouteHelper.getInstance().drawRouteBetween(pickupMarker, anchorPoint, dropMarker, anchorPoint2);
                    }
                }

                @Override
                public void onPolylineClicked(Polyline polyline) {
                    // A tapped polyline's points go to the post-rides card for route matching;
                    // nothing happens when that card is absent.
                    if (postRidesFragment != null && polyline != null) {
                        List<LatLng> routePoints = polyline.getPoints();
                        if (routePoints != null) {
                            postRidesFragment.matchRouteFromPoints(routePoints);
                        }
                    }
                }

                @Override
                public void onLocationUpdated(Location location) {
                    // Stores the fix in the static LastKnownLocation first, because
                    // refreshMapLocation reads it from there.
                    LastKnownLocation.location = location;
                    refreshMapLocation();
                }

                @Override
                public void onMapReady(GoogleMap map) {
                    // The first view of a ready map is the regional centre, not the user's
                    // position.
                    zoomToDefaultLocation();
                }

                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Untagged markers are ignored; a tag must be a MarkerTag or the cast throws.
                    // Inactive tags show the redirection button, active ones the post button, and
                    // an active tag resumes the list's map when its status is BOOKED and pauses it
                    // otherwise.
                    if (marker.getTag() != null) {
                        MarkerTag tag = (MarkerTag) marker.getTag();
                        MarkerClickTracker.getInstance().trackMarkerSelected(marker.getTitle(), tag);
                        if (!tag.isActive()) {
                            hidePostButton();
                            showRedirectionButton();
                        } else {
                            hideRedirectionButton();
                            showPostButton();
                            if (ridesFragment != null && marker.getTag() != null) {
                                if (tag.getStatus().equalsIgnoreCase("BOOKED")) {
                                    ridesFragment.resumeMap();
                                } else {
                                    ridesFragment.pauseMap();
                                }
                            }
                        }

                        // Titles "Pick Up" and "Drop Off" refresh the matching field with the
                        // marker returned by updateMarkerInfo, so the redirection button targets
                        // the tapped marker.
                        if (marker.getTitle() != null && marker.getTitle().equalsIgnoreCase("Pick Up")) {
                            pickupMarker = mapFragment.updateMarkerInfo(marker);
                        } else if (marker.getTitle() != null && marker.getTitle().equalsIgnoreCase("Drop Off")) {
                            dropMarker = mapFragment.updateMarkerInfo(marker);
                        }

                        // The ride's marker group is rebuilt so its first two slots hold the
                        // just-updated pickup and drop markers.
                        renameRideEntry(tag.getRideId());
                    }

                    // Returning true consumes the click, so the map's default behaviour of
                    // centring the marker and opening its info window does not run.
                    return true;
                }
            });
        }
    }

    private void initChildFragmentManager() {
        if (activity != null && !activity.isFinishing()) {
            childFragmentManager = getChildFragmentManager();
        }
    }

    /**
     * Looks up views from the inflated root; any may be null, which is why the show and hide
     * helpers check before use.
     */
    private void findViews() {
        mapContainer = rootView.findViewById(R.id.map_container);
        cardContainer = rootView.findViewById(R.id.card_container);
        progressView = rootView.findViewById(R.id.homeScreenProgress);
        postButton = rootView.findViewById(R.id.post_btn_map);
        xpoolButton = rootView.findViewById(R.id.whats_xpool_btn_map);
        mapRedirectionView = rootView.findViewById(R.id.ivMapRedirection);
    }

    private void bindBottomSheet() {
        bottomSheetLayout = binding.bottomSheet;
    }

    private void bindClickListeners() {
        if (postButton != null) {
            postButton.setOnClickListener(this);
        }

        if (mapRedirectionView != null) {
            mapRedirectionView.setOnClickListener(this);
        }

        if (xpoolButton != null) {
            xpoolButton.setOnClickListener(this);
        }
    }

    /**
     * Order matters: the view model must exist before observers attach; unobserving first keeps a
     * recreated view from registering the ride and loading observers twice; the child manager must
     * be set before addMapFragment commits through it; map callbacks need the added map.
     */
    private void setupViews() {
        logHomeView();
        initViewModel();
        unobserveViewModel();
        observeViewModel();
        initChildFragmentManager();
        showMapAndRides();
        setupMapCallbacks();
        showInitialScreen();
        bindClickListeners();
    }

    @Override
    public void setupRidesCallbacks() {
        // Attaches list callbacks to the current rides fragment; with no rides fragment nothing is
        // set.
        if (ridesFragment != null) {
            ridesFragment.setListCallbacks(new RidesFragment.RideListCallbacks() {
                @Override
                public void onListScrolled() {
                    hideRedirectionButton();
                    showPostButton();
                }

                @Override
                public void onListScrollEmpty() {
                    // An empty list hides the post button, while scrolling or showing a ride card
                    // brings it back in place of the redirection button.
                    hidePostButton();
                }

                @Override
                public void onPostAnotherRide() {
                    // A null ride id opens the chooser for a new ride.
                    showTransportModeChooser(null);
                }

                @Override
                public void onBackPressedWithNoItems() {
                    // Recomputes padding like adjustMapPadding but without calling clearMap; the
                    // activity is cast without a null check, so it must be set.
                    if (mapFragment != null) {
                        int uiDrawerPadding = StaticUtils.convertDpToPx(activity, 56);
                        int uiCardPadding = getCardContainerHeight() + 70;
                        mapFragment.setMapPadding(0, uiDrawerPadding, 0, uiCardPadding);
                    }

                    // Restores the host menu to match the current mode after the list backs out
                    // empty.
                    if (inRideMode) {
                        ((HomeActivity) activity).enableMapMode();
                        ((HomeActivity) activity).invalidateMenu();
                    } else {
                        ((HomeActivity) activity).enableListMode();
                        ((HomeActivity) activity).invalidateMenu();
                    }
                }

                @Override
                public void onTransportModeChanged(String transportMode) {
                    setTransportMode(transportMode);
                }

                @Override
                public void onRideCardShown() {
                    hideRedirectionButton();
                    showPostButton();
                }

                @Override
                public void onShowXpoolButton() {
                    showXpoolButton();
                }

                @Override
                public void onHideXpoolButton() {
                    hideXpoolButton();
                }

                @Override
                public void onRideDetailsExpanded() {
                    if (mapFragment != null) {
                        int uiDrawerPadding = StaticUtils.convertDpToPx(activity, 56);
                        // An expanded ride card reserves 250 dp at the bottom of the map and
                        // clears both safety flags on the host.
                        int uiCardPadding = StaticUtils.convertDpToPx(activity, 250);
                        mapFragment.setMapPadding(0, uiDrawerPadding, 0, uiCardPadding);
                    }

                    ((HomeActivity) activity).clearHalfSafetyFlag();
                    ((HomeActivity) activity).clearFullSafetyFlag();

                    ((HomeActivity) activity).invalidateMenu();
                    hideRedirectionButton();
                    showPostButton();
                }

                @Override
                public void onRetryRequested() {
                    // Retry reruns the start logic, so it opens the post-ride master online or
                    // restores the last screen offline.
                    showInitialScreen();
                }

                @Override
                public void onRideCancelled() {
                    // A cancelled ride empties the map and then goes to the post-ride master
                    // through openPostScreen with null.
                    clearRideMapMarkers();
                    openPostScreen(null, true, true, null, null);
                }
            });
        }
    }

    /**
     * Reuses one receiver instance; from API 33 on it is registered with RECEIVER_NOT_EXPORTED, so
     * only broadcasts from within the app reach it.
     */
    private void registerPreferenceReceiver() {
        if (preferenceReceiver == null) {
            preferenceReceiver = new RidePreferenceReceiver();
        }

        IntentFilter filter = new IntentFilter("RIDE_PREFERENCE_UPDATED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(preferenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(preferenceReceiver, filter);
        }
    }

    private void unregisterPreferenceReceiver() {
        // Unregistered from onDestroy; activity must still be set.
        if (preferenceReceiver != null) {
            activity.unregisterReceiver(preferenceReceiver);
        }
    }

    /**
     * Walks a copy of the map because removeRideMarkers deletes entries from rideMarkerGroups
     * during the loop.
     */
    private void clearRideMarkers() {
        Map<String, RideMarkerGroup> temp = new HashMap<>(rideMarkerGroups);
        for (Map.Entry<String, RideMarkerGroup> entry : temp.entrySet()) {
            removeRideMarkers(entry.getKey());
        }
    }

    /**
     * An unknown id does nothing; otherwise all six markers and both polylines of the group come
     * off the map before the entry is dropped.
     */
    private void removeRideMarkers(String rideId) {
        RideMarkerGroup markerItem = rideMarkerGroups.get(rideId);
        if (markerItem != null) {
            mapFragment.removeMarker(markerItem.getPassengerPickupMarker());
            mapFragment.removeMarker(markerItem.getPassengerDropMarker());
            mapFragment.removeMarker(markerItem.getRiderStartMarker());
            mapFragment.removeMarker(markerItem.getRiderEndMarker());
            mapFragment.removeMarker(markerItem.getPickupMarker());
            mapFragment.removeMarker(markerItem.getDropMarker());
            mapFragment.removePolyline(markerItem.getPickupRoute());
            mapFragment.removePolyline(markerItem.getDropRoute());
            rideMarkerGroups.remove(rideId);
        }
    }

    /**
     * Must run after postRideMasterFragment is created, since it hands that instance the map event
     * listener.
     */
    private void setupMapListeners() {
        registerPostRideListener();
        showPostRideScreen();
    }

    private void showMapAndRides() {
        showMapContainer();
        addMapFragment();
    }

    private void refreshMapLocation() {
        // With a known location and the post-ride master visible, the map is padded, centred at
        // zoom 16 and shown nearby-rider markers within MAX_DISTANCE; in any other case it is
        // padded and zoomed out to the regional centre.
        if (LastKnownLocation.location != null && postRideMasterFragment != null
                && postRideMasterFragment.isVisible()) {
            adjustMapPadding();
            moveCameraToLocation(LastKnownLocation.location);
            showNearbyRiderMarker(LastKnownLocation.location, MapRandomMarkerGenerator.MAX_DISTANCE);
        } else {
            adjustMapPadding();
            zoomToDefaultLocation();
        }
    }

    /**
     * Builds a closable card with a subtitle and the ride section visible, then shows it at the
     * location; a null location shows nothing.
     */
    private void showNearbyRiderMarker(Location location, double radius) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapInfoCard infoCard = new MapInfoCard();
            infoCard.setTitle(getString(R.string.sriders_nearby));
            infoCard.setShowCloseButton(true);
            infoCard.setSubtitle(getString(R.string.accuracy_upto_100m));
            infoCard.setRideVisible(true);
            infoCard.setShowIcon(true);
            showRideCard(latLng, infoCard, radius);
        }
    }

    /**
     * Skips when there is no activity or when a map fragment is already added, such as one
     * restored in onCreate; a new one gets empty arguments and is added synchronously without a
     * back stack entry.
     */
    private void addMapFragment() {
        if (activity == null) {
            return;
        }

        if (mapFragment != null && mapFragment.isAdded()) {
            Logger3.info("HomeUSFragment", "MapFragment Already Added");
            return;
        }

        mapFragment = new MapFragment();
        Bundle args = new Bundle();
        mapFragment.setArguments(args);

        if (activity.isFinishing()) {
            return;
        }

        Logger3.info("HomeUSFragment", "adding MapFragment to view");
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(R.id.map_container, mapFragment)
                .disallowAddToBackStack()
                .commitNowAllowingStateLoss();
    }

    private void registerPostRideListener() {
        // Without a post-ride master nothing is registered, so map events from a later card would
        // not reach this screen.
        if (postRideMasterFragment != null) {
            postRideMasterFragment.setMapEventListener(mapEventListener);
        }
    }

    /**
     * Runs in onCreate: loads the current user and creates the two marker maps that later handlers
     * assume exist.
     */
    private void initDataAndObservers() {
        loadCurrentUser();
        initMaps();
    }

    private void notifyListenerVisible() {
        if (listener != null) {
            listener.onCardShown();
        }
    }

    private void hideCardListener() {
        if (listener != null) {
            listener.onCardHidden();
        }
    }

    /**
     * Same as adjustMapPadding, but with a fixed 240 dp bottom padding instead of the measured
     * card height.
     */
    private void adjustMapPaddingLarge() {
        if (mapFragment != null) {
            mapFragment.clearMap();
            int uiDrawerPadding = StaticUtils.convertDpToPx(activity, 56);
            int uiCardPadding = StaticUtils.convertDpToPx(activity, 240);
            mapFragment.setMapPadding(0, uiDrawerPadding, 0, uiCardPadding);

        }
    }

    /**
     * UI state for the post-rides card: large padding, listener told the card is hidden, post
     * button hidden, tabs reset and map shown.
     */
    private void showPostRidesScreen() {
        adjustMapPaddingLarge();
        hideCardListener();
        hidePostButton();
        showHomeTabs();
        showMapContainer();
    }

    private void showPostRideMaster() {
        // Clears cards, creates the master and hooks it to mapEventListener before the
        // transaction, and drops ridesFragment; when the activity is finishing only the
        // transaction is skipped.
        clearBackStack();
        postRideMasterFragment = new PostRideMasterFragment();
        setupMapListeners();
        ridesFragment = null;

        if (activity == null || activity.isFinishing()) {
            return;
        }

        Logger3.info("HomeUSFragment", "mPostRideMasterFragment replace called");
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.card_container, postRideMasterFragment)
                .disallowAddToBackStack()
                .commitNowAllowingStateLoss();
    }

    private void initViewModel() {
        // Scoped to the host activity, so the same view model instance outlives this fragment's
        // view.
        viewModel = new ViewModelProvider(requireActivity()).get(RidesViewModel.class);
    }

    private void observeViewModel() {
        if (viewModel != null) {
            // Observing with the view lifecycle owner detaches these observers when the view is
            // destroyed.
            viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), loadingObserver);
            viewModel.getRideLiveData().observe(getViewLifecycleOwner(), rideObserver);
            viewModel.getPostRideLiveData().observe(getViewLifecycleOwner(), postRideObserver);
        }
    }

    private void unobserveViewModel() {
        // Only runs when the ride LiveData has observers, and removes the ride and loading
        // observers.
        if (viewModel != null && viewModel.getRideLiveData() != null && viewModel.getRideLiveData().hasObservers()) {
            viewModel.getRideLiveData().removeObserver(rideObserver);
            viewModel.getLoadingLiveData().removeObserver(loadingObserver);
        }
    }

    private void loadCurrentUser() {
        currentUser = UserInformationHelper.getInstance().getCurrentUser();
    }

    private void initMaps() {
        rideMarkers = new HashMap<>();
        rideMarkerGroups = new HashMap<>();
    }

    private void enableRidesList() {
        // Switches the list to vertical layout and refreshes it; the counterpart below switches
        // back to horizontal.
        if (ridesFragment != null) {
            ridesFragment.setVerticalList(true);
            ridesFragment.refreshRideList();
        }
    }

    private void disableRidesList() {
        if (ridesFragment != null) {
            ridesFragment.setVerticalList(false);
            ridesFragment.refreshRideList();
        }
    }

    private void setupRidesMapHelper() {
        // Gives the rides fragment the hooks it uses to draw ride state on the map; each handler
        // updates rideMarkers and rideMarkerGroups so later updates can find the markers.
        if (ridesFragment != null) {
            ridesFragment.setMapHelper(new RideEventListener2() {
                @Override
                public void onBookedRideReceived(RideEvent rideEvent) {
                    // Removes the user's tracked marker and every stored ride group before
                    // drawing, so only this booked ride stays grouped.
                    if (mapFragment != null) {
                        removeRideMarker(rideEvent.getUserId());
                        clearRideMarkers();
                        Marker pickUpMarker = null;
                        // With both pickup and drop known the rider icon is used at the start;
                        // otherwise the start icon marks it.
                        if (rideEvent.getPickupLocation() != null && rideEvent.getDropLocation() != null) {
                            if (isCabpool()) {
                                pickUpMarker = mapFragment.addScaledMarker(rideEvent.getStartLocation(), R.drawable.ic_rider_yellow, 0.0, 0, 0, false);
                            } else {
                                pickUpMarker = mapFragment.addScaledMarker(rideEvent.getStartLocation(), R.drawable.ic_rider_new, 0.0, 0, 0, false);
                            }
                        } else {
                            if (isCabpool()) {
                                pickUpMarker = mapFragment.addScaledMarker(rideEvent.getStartLocation(), R.drawable.ic_pickup_yellow, 0.0, 0, 0, false);
                            } else {
                                pickUpMarker = mapFragment.addScaledMarker(rideEvent.getStartLocation(), R.drawable.rider_start_map, 0.0, 0, 0, false);
                            }
                        }

                        // The rider end marker is always drawn at the end location, yellow for
                        // cabpool.
                        Marker riderEndMarker = null;
                        if (isCabpool()) {
                            riderEndMarker = mapFragment.addScaledMarker(rideEvent.getEndLocation(), R.drawable.ic_rider_end_point_yellow, 0.0, 0, 0, false);
                        } else {
                            riderEndMarker = mapFragment.addScaledMarker(rideEvent.getEndLocation(), R.drawable.rider_end_map, 0.0, 0, 0, false);
                        }

                        // When the event carries a rider polyline its point list is drawn in blue
                        // and no pickup, drop or dashed lines are made, so those group slots stay
                        // null.
                        if (rideEvent.isRiderPolyline()) {
                            int strokeWidth = StaticUtils.dpToPxSystem(5);
                            mapFragment.drawPolyline(rideEvent.getPointList(), strokeWidth, R.color.contact_blue_new_color, 130);
                        }

                        Marker pickupStartMarker = null;
                        Marker dropEndMarker = null;
                        Polyline pickupPolyline = null;
                        Polyline dropPolyline = null;
                        if (!rideEvent.isRiderPolyline()) {
                            int density = 5;
                            // A missing pickup or drop point falls back to the start or end
                            // snapped onto the route.
                            LatLng startPoint = rideEvent.getPickupLocation() != null ? rideEvent.getPickupLocation() : PolylineDecoder.findNearestPoint(rideEvent.getPointList(), rideEvent.getStartLocation());
                            LatLng endPoint = rideEvent.getDropLocation() != null ? rideEvent.getDropLocation() : PolylineDecoder.findNearestPoint(rideEvent.getPointList(), rideEvent.getEndLocation());

                            // Only the current user's own ride carries its start and end locations
                            // in the tag under "Pick Up" and "Drop Off"; others get an empty map.
                            Map<String, Object> tag = new HashMap<>();
                            if (currentUser != null && rideEvent.getUserId().equals(currentUser.getUserIdAlias())) {
                                tag.put("Pick Up", rideEvent.getStartLocation());
                                tag.put("Drop Off", rideEvent.getEndLocation());
                            }

                            // These overwrite the pickupMarker and dropMarker fields, which the
                            // click handler and redirection button use.
                            pickupMarker = mapFragment.addTaggedMarker(startPoint, tag, rideEvent.getUserId(), "Pick Up", "BOOKED");
                            dropMarker = mapFragment.addTaggedMarker(endPoint, tag, rideEvent.getUserId(), "Drop Off", "BOOKED");

                            if (isCabpool()) {
                                pickupStartMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, startPoint);
                                dropEndMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, endPoint);
                            } else {
                                pickupStartMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, startPoint);
                                dropEndMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, endPoint);
                            }

                            // Dashed lines with density 5 join the start to the pickup point and
                            // the drop point to the end, in the xpool or app colour.
                            if (isCabpool()) {
                                pickupPolyline = mapFragment.createPatternPolyline(rideEvent.getStartLocation(), startPoint, density, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                                dropPolyline = mapFragment.createPatternPolyline(endPoint, rideEvent.getEndLocation(), density, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                            } else {
                                pickupPolyline = mapFragment.createPatternPolyline(rideEvent.getStartLocation(), startPoint, density, NetworkUtils.getColor(R.color.app_color), 110);
                                dropPolyline = mapFragment.createPatternPolyline(endPoint, rideEvent.getEndLocation(), density, NetworkUtils.getColor(R.color.app_color), 110);
                            }
                        }

                        // The tracked marker is the rider start marker, separate from the
                        // pickupMarker field.
                        rideMarkers.put(rideEvent.getUserId(), pickUpMarker);

                        // Group slots: tagged pickup and drop, the two pickup icons, rider start
                        // and end markers, then the two dashed lines.
                        RideMarkerGroup markerGroup = new RideMarkerGroup(pickupMarker, dropMarker,
                                pickupStartMarker, dropEndMarker, pickUpMarker, riderEndMarker, pickupPolyline, dropPolyline);

                        rideMarkerGroups.put(rideEvent.getUserId(), markerGroup);
                        mapFragment.setMyLocationEnabled(false);
                    }
                }

                @Override
                public void onStartedRideReceived(String rideId, List<LatLng> path, LatLng riderStart, LatLng pickupPoint, int pickupResource, LatLng riderEnd, LatLng dropPoint, int dropResource, boolean isStarted) {
                    // Removes the tracked marker first; when isStarted is false, the else branch
                    // only clears all groups.
                    removeRideMarker(rideId);
                    Marker pickupStartMarker;
                    Marker dropEndMarker;
                    Polyline pickupPolyline;
                    Polyline dropPolyline;
                    Map<String, Object> tag = new HashMap<>();
                    if (currentUser != null && rideId.equals(currentUser.getUserIdAlias())) {
                        tag.put("Pick Up", riderStart);
                        tag.put("Drop Off", riderEnd);
                    }

                    // Draws tagged pickup and drop markers with status STARTED plus their pickup
                    // icons.
                    if (isStarted) {
                        pickupMarker = mapFragment.addTaggedMarker(pickupPoint, tag, rideId, "Pick Up", "STARTED");
                        dropMarker = mapFragment.addTaggedMarker(dropPoint, tag, rideId, "Drop Off", "STARTED");

                        if (isCabpool()) {
                            pickupStartMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, pickupPoint);
                            dropEndMarker = mapFragment.addDrawableMarker(R.drawable.ic_pickup_yellow, dropPoint);
                        } else {
                            pickupStartMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, pickupPoint);
                            dropEndMarker = mapFragment.addDrawableMarker(R.drawable.pickup_red, dropPoint);
                        }

                        Marker startMarker;
                        Marker endMarker;

                        // Uses the rider icon at riderStart when both points exist, else the start
                        // icon at riderStart, as for booked rides.
                        if (pickupPoint != null && dropPoint != null) {
                            if (isCabpool()) {
                                startMarker = mapFragment.addScaledMarker(riderStart, R.drawable.ic_rider_yellow, 0.0, 0, 0, false);
                            } else {
                                startMarker = mapFragment.addScaledMarker(riderStart, R.drawable.ic_rider_new, 0.0, 0, 0, false);
                            }
                        } else {
                            if (isCabpool()) {
                                startMarker = mapFragment.addScaledMarker(riderStart, R.drawable.ic_pickup_yellow, 0.0, 0, 0, false);
                            } else {
                                startMarker = mapFragment.addScaledMarker(riderStart, R.drawable.rider_start_map, 0.0, 0, 0, false);
                            }
                        }


                        // Dashed lines join riderStart to the pickup point and the drop point to
                        // riderEnd, then the full path is drawn.
                        if (isCabpool()) {
                            endMarker = mapFragment.addScaledMarker(riderEnd, R.drawable.ic_rider_end_point_yellow, 0.0, 0, 0, false);
                            pickupPolyline = mapFragment.createPatternPolyline(riderStart, pickupPoint, 5, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                            dropPolyline = mapFragment.createPatternPolyline(dropPoint, riderEnd, 5, NetworkUtils.getColor(R.color.color_theme_xpool), 110);
                        } else {
                            endMarker = mapFragment.addScaledMarker(riderEnd, R.drawable.rider_end_map, 0.0, 0, 0, false);
                            pickupPolyline = mapFragment.createPatternPolyline(riderStart, pickupPoint, 5, NetworkUtils.getColor(R.color.app_color), 110);
                            dropPolyline = mapFragment.createPatternPolyline(dropPoint, riderEnd, 5, NetworkUtils.getColor(R.color.app_color), 110);
                        }

                        mapFragment.drawRoute(path, 130);

                        // The group and tracked marker are stored only when both points and both
                        // rider markers exist; otherwise the drawn markers are left untracked.
                        if (pickupPoint != null && dropPoint != null && startMarker != null && endMarker != null) {
                            RideMarkerGroup markerGroup = new RideMarkerGroup(pickupMarker, dropMarker, pickupStartMarker, dropEndMarker, startMarker, endMarker, pickupPolyline, dropPolyline);
                            rideMarkerGroups.put(rideId, markerGroup);
                            rideMarkers.put(rideId, startMarker);
                        }
                    } else {
                        if (rideMarkerGroups != null) {
                            clearRideMarkers();
                        }
                    }
                }

                @Override
                public void onMapPaddingChanged(int left, int top, int right, int bottom) {
                    // Forwards the padding as given; mapFragment is used without a null check
                    // here.
                    mapFragment.setMapPadding(left, top, right, bottom);
                }

                @Override
                public void onClearMap() {
                    clearRideMapMarkers();
                }

                @Override
                public void onRouteUpdated(List<LatLng> path) {
                    if (mapFragment != null) {
                        mapFragment.drawRoute(path, 130);
                    }
                }

                @Override
                public void onEncodedRouteUpdated(String polyline) {
                    if (mapFragment != null) {
                        // The encoded string is decoded into points before drawing.
                        mapFragment.drawRoute(PolylineDecoder.decodePolyline(polyline), 130);
                    }
                }

                @Override
                public void onDriverRouteReceived(String rideId, List<LatLng> path, double angle, int iconResId) {
                    // Needs at least three points; a two-point path is ignored. The rotated driver
                    // marker goes on the first point and is tracked, while the end marker on the
                    // last point is not.
                    if (path != null && path.size() > 2) {
                        removeRideMarker(rideId);
                        Marker driverMarker = mapFragment.addScaledMarker(path.get(0), iconResId, angle, 0, 0, false);
                        mapFragment.addScaledMarker(path.get(path.size() - 1), R.drawable.driver_end_map, 0.0, 0, 0, false);
                        int strokeWidth = StaticUtils.dpToPxSystem(5);
                        mapFragment.drawPolyline(path, strokeWidth, R.color.contact_blue_new_color, 130);
                        mapFragment.setMyLocationEnabled(false);
                        rideMarkers.put(rideId, driverMarker);
                    }
                }

                @Override
                public void onMarkersCleared() {
                    // Only forgets the tracked markers; nothing is removed from the map.
                    rideMarkers.clear();
                }

                @Override
                public void onMarkerLocationUpdated(RideMarkerUpdate markerItem) {
                    if (mapFragment != null) {
                        // The marker's state is logged before the branch so a missing or hidden
                        // marker can be traced.
                        Marker marker = rideMarkers.get(markerItem.getRideId());
                        if (marker != null) {
                            DebugLog.log("HomeFragment", "marker check", "visible:" + marker.isVisible());
                        } else {
                            DebugLog.log("HomeFragment", "marker check", "marker null");
                        }
                        // A visible tracked marker is turned toward the new position when animated
                        // and then slid there. Otherwise it is replaced by a fresh marker with the
                        // item's icon and rotation. The route is redrawn either way.
                        if (marker != null && marker.isVisible()) {
                            if (markerItem.isAnimated()) {
                                double angle = StaticUtils.bearingBetween(marker.getPosition(), markerItem.getNewPosition());
                                mapFragment.animateMarkerRotation(marker, (float) angle);
                            }

                            mapFragment.animateMarkerTo(marker, markerItem.getNewPosition());
                            mapFragment.drawRoute(markerItem.getRoutePoints(), 130);
                        } else {
                            removeRideMarker(markerItem.getRideId());
                            Marker bookingMarker = mapFragment.addScaledMarker(markerItem.getNewPosition(), markerItem.getIconResId(), markerItem.getRotation(), 0, 0, false);
                            rideMarkers.put(markerItem.getRideId(), bookingMarker);
                            mapFragment.drawRoute(markerItem.getRoutePoints(), 130);
                        }
                    }
                }

                @Override
                public void onOfferedRideReceived(RideEvent rideEvent) {
                    if (mapFragment != null) {
                        // Any exception while drawing an offered ride is logged and the rest of
                        // the drawing is skipped.
                        try {
                            removeRideMarker(rideEvent.getUserId());
                            int resId = isCabpool() ? R.drawable.ic_pickup_yellow : R.drawable.driver_start_map;
                            Marker bookingMarker = null;
                            // With pickup and drop known a vehicle marker is drawn for CAR or BIKE,
                            // and the tracked booking marker is a bitmap marker; otherwise a
                            // single start marker is tracked.
                            if (rideEvent.getPickupLocation() != null && rideEvent.getDropLocation() != null) {
                                String requestedVehicle = rideEvent.getVehicleType();
                                if (requestedVehicle != null && requestedVehicle.equalsIgnoreCase("CAR")) {
                                    mapFragment.addScaledMarker(rideEvent.getStartLocation(), R.drawable.car_new, rideEvent.getBearing(), 0, 0, false);
                                } else if (requestedVehicle != null && requestedVehicle.equalsIgnoreCase("BIKE")) {
                                    mapFragment.addScaledMarker(rideEvent.getStartLocation(), R.drawable.bike_owner_start, rideEvent.getBearing(), 0, 0, false);
                                }
                                bookingMarker = mapFragment.addBitmapMarker(rideEvent.getStartLocation(), null, rideEvent.getBearing(), 0, 0, false);
                            } else {
                                bookingMarker = mapFragment.addScaledMarker(rideEvent.getStartLocation(), resId, rideEvent.getBearing(), 0, 0, false);
                            }
                            // The ride's point list is drawn in blue and the booking marker stored
                            // under the user id.
                            int strokeWidth = StaticUtils.dpToPxSystem(5);
                            mapFragment.drawPolyline(rideEvent.getPointList(), strokeWidth, R.color.contact_blue_new_color, 130);
                            mapFragment.setMyLocationEnabled(false);
                            rideMarkers.put(rideEvent.getUserId(), bookingMarker);
                        } catch (Exception e) {
                            Logger3.logException("HomeFragment", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the current card with a chooser for rideId (null for a new ride) and shows the post
     * button; the replace is skipped when the activity is finishing.
     */
    private void showTransportModeChooser(String rideId) {
        transportModeChooserFragment = new TransportModeChooserMasterFragment();
        transportModeChooserFragment.setRideId(rideId);

        showPostButton();

        if (activity.isFinishing()) {
            return;
        }

        Logger3.info("HomeUSFragment", "transportModeChooserMasterFragment add called");
        childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.card_container, transportModeChooserFragment)
                .disallowAddToBackStack()
                .commitNowAllowingStateLoss();
    }

    private LatLng getCurrentOrDefaultLatLng() {
        // Picks the US centre when the region flag is set, otherwise the India centre.
        if (FeatureFlags.getInstance().isUsRegion()) {
            return MapFragment.usCenter;
        } else {
            return MapFragment.indiaCenter;
        }
    }

    private void handleDoubleBackExit() {
        // A second back press while the flag is set finishes the whole task via finishAffinity.
        if (backPressedOnce) {
            androidx.core.app.ActivityCompat.finishAffinity(activity);
        } else {
            backPressedOnce = true;
            StaticUtils.showShortToast("Press again to close soldaRio");

            // The flag resets after 2000 ms, so a second back within two seconds closes the app.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Analytics events for the list and map toggles, sent without properties.
     */
    private void trackListViewClicked() {
        Analytics.getInstance().trackEvent("Landing Page ListView Clicked", null);
    }

    private void trackMapViewClicked() {
        Analytics.getInstance().trackEvent("Landing Page MapView Clicked", null);
    }

    /**
     * Serialises the current user's fields to JSON for the rides screen.
     *
     * @return the JSON, or null when no loaded user is available
     */
    private String buildCurrentUserJson() {
        Map<String, Object> userData = new HashMap<>();
        // A null user or one that fails isValid yields null, which openRidesScreen then stores as
        // the argument string.
        if (currentUser != null && currentUser.isValid()) {
            userData.put("currentUserId", currentUser.getUserIdAlias());
            userData.put("ridePreferenceId", currentUser.getRidePreferenceIdAlias());
            userData.put("currentUserGender", currentUser.getGenderAlias());
            userData.put("currentUserCompanyName", currentUser.getCompanyNameAlias());
            userData.put("isCurrentUserPassEnable", currentUser.isPassEnableAlias());
            userData.put("isTestUser", currentUser.isTestUserAlias());
            Gson gson = new Gson();
            // Gson serialises the six-entry map to a JSON object string.
            return GsonInstrumentation.toJson(gson, userData);
        }

        return null;
    }

    @Override
    public void removeRidesView() {
        if (ridesFragment != null && childFragmentManager != null) {
            if (activity != null && !activity.isFinishing()) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.remove(ridesFragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void openRidesScreen(String tripId, boolean showSafetyLayer, boolean noPagePostRide, RideSearchResponse rideSearchResponse) {
        // ridesFromSearch is set before anything else, so observers firing later see the new
        // value.
        ridesFromSearch = noPagePostRide;
        ridesFragment = new RidesFragment();

        // The new fragment's callbacks and map helper are attached here, before it is added.
        resetRideView();

        if (ridesFragment != null) {
            // A safety-layer request marks a reload as pending and resets the list's matches.
            ridesFragment.setReloadPending(showSafetyLayer);
            if (showSafetyLayer) {
                ridesFragment.resetMatches();
            }
        }

        postRidesFragment = null;

        // Without a response a default one is built that forces an API call and records this
        // screen as its origin; a non-null tripId then overrides the response's trip id.
        if (rideSearchResponse == null) {
            rideSearchResponse = new RideSearchResponse();
            rideSearchResponse.setForceAPICall(true);
            rideSearchResponse.setOrigin("HomeUSFragment");
        }

        try {
            Bundle ridesFragmentArgs = new Bundle();

            if (tripId != null) {
                rideSearchResponse.setTripId(tripId);
            }

            // User JSON and the horizontal-list flag are only added when a user was loaded.
            if (currentUser != null) {
                ridesFragmentArgs.putString("currentUserDataString", buildCurrentUserJson());
                ridesFragmentArgs.putBoolean("isVerticalRidesList", false);
            }

            ridesFragment.setArguments(ridesFragmentArgs);
            ridesFragment.setRideArgs(rideSearchResponse);

            if (childFragmentManager != null) {
                if (activity != null && !activity.isFinishing()) {
                    Logger3.info("HomeUSFragment", "mRidesFragment replace called");
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    transaction.replace(R.id.card_container, ridesFragment);

                    // Coming from the transport mode chooser, the list is pushed onto the back
                    // stack with an asynchronous commit so back returns to the chooser; otherwise
                    // existing cards are cleared first and the replace commits synchronously
                    // without a back stack entry.
                    if (rideSearchResponse.getOrigin() != null && rideSearchResponse.getOrigin().equalsIgnoreCase("transportModeChooser")) {
                        transaction.addToBackStack("RidesFragment");
                        transaction.commit();
                    } else {
                        clearBackStack();
                        transaction.disallowAddToBackStack();
                        transaction.commitNowAllowingStateLoss();
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while building or committing is only printed, and preferenceChanged is
            // still cleared.
            e.printStackTrace();
        }

        preferenceChanged = false;
    }

    private class RidePreferenceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "RIDE_PREFERENCE_UPDATED" action sets the flag; the screen reacts on the
            // next onResume.
            if (intent.getAction().equals("RIDE_PREFERENCE_UPDATED")) {
                preferenceChanged = true;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the listener the card exists once the activity is created; a listener set later
        // misses this call.
        if (listener != null) {
            listener.onCardCreated();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 goes to the visible post-rides card first, else the visible rides
        // card; 7001 records whether location settings were accepted; super runs for every code.
        if (requestCode == 1000) {
            if (postRidesFragment != null && postRidesFragment.isVisible()) {
                postRidesFragment.onActivityResult(requestCode, resultCode, data);
            } else if (ridesFragment != null && ridesFragment.isVisible()) {
                ridesFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 7001) {
            locationSettingsResult = resultCode == Activity.RESULT_OK;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The post button opens the post-ride master through openPostScreen with a null object.
        if (id == R.id.post_btn_map) {
            openPostScreen(null, true, true, null, null);
        } else if (id == R.id.ivMapRedirection) {
            // Opens directions to the pickup marker when its tag is active, otherwise to the drop
            // marker; both markers must already be set.
            if (pickupMarker.getTag() != null && ((MarkerTag) pickupMarker.getTag()).isActive()) {
                MarkerClickTracker.getInstance().trackMarkerTap(pickupMarker.getTitle(), (MarkerTag) pickupMarker.getTag());
                MapsHelper.getInstance().openDirections(activity, pickupMarker.getPosition().latitude, pickupMarker.getPosition().longitude);
            } else {
                MarkerClickTracker.getInstance().trackMarkerTap(dropMarker.getTitle(), (MarkerTag) dropMarker.getTag());
                MapsHelper.getInstance().openDirections(activity, dropMarker.getPosition().latitude, dropMarker.getPosition().longitude);
            }
        } else if (id == R.id.whats_xpool_btn_map) {
            showWhatsXpoolSheet();
        }
    }

    @Override
    @AddTrace(name = "Home_F_US_onCreate")
    public void onCreate(Bundle savedInstanceState) {
        // The trace wraps restoring state and initialising data; activity is captured right after
        // super so later code can use it.
        Trace mTrace = FirebasePerformance.startTrace("Home_F_US_onCreate");
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // After recreation the card references are read back under the keys onSaveInstanceState
        // used, and the map is found by its container id so addMapFragment will not add a second
        // one.
        if (savedInstanceState != null) {
            postRideMasterFragment = (PostRideMasterFragment) getChildFragmentManager().getFragment(savedInstanceState, "postRideMasterFragment");
            postRidesFragment = (PostRidesV2Fragment) getChildFragmentManager().getFragment(savedInstanceState, "postRidesFragment");
            ridesFragment = (RidesFragment) getChildFragmentManager().getFragment(savedInstanceState, "ridesFragment");
            transportModeChooserFragment = (TransportModeChooserMasterFragment) getChildFragmentManager().getFragment(savedInstanceState, "transportModeChooserMasterFragment");
            Fragment restoredMap = getChildFragmentManager().findFragmentById(R.id.map_container);
            if (restoredMap instanceof MapFragment) {
                mapFragment = (MapFragment) restoredMap;
            }
        }
        initDataAndObservers();
        mTrace.stop();
    }

    @Override
    @AddTrace(name = "Home_F__USonCreateView")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Trace mTrace = FirebasePerformance.startTrace("Home_F__USonCreateView");
        // Inflates without attaching to the container, then caches the views and bottom sheet used
        // later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_view_us, container, false);
        rootView = binding.getRoot();
        findViews();
        bindBottomSheet();
        mTrace.stop();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Leaves ride mode, unregisters the preference receiver and removes the ride and loading
        // observers before the fragment goes away.
        inRideMode = false;
        unregisterPreferenceReceiver();
        Logger3.debug("HomeUSFragment", "remove All observers");
        unobserveViewModel();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Fetches the manager if it was never cached, then saves only the card fragments that
            // are currently added.
            if (childFragmentManager == null && activity != null && !activity.isFinishing()) {
                childFragmentManager = getChildFragmentManager();
            }

            if (childFragmentManager != null) {
                if (postRideMasterFragment != null && postRideMasterFragment.isAdded()) {
                    childFragmentManager.putFragment(outState, "postRideMasterFragment", postRideMasterFragment);
                }

                if (postRidesFragment != null && postRidesFragment.isAdded()) {
                    childFragmentManager.putFragment(outState, "postRidesFragment", postRidesFragment);
                }

                if (ridesFragment != null && ridesFragment.isAdded()) {
                    childFragmentManager.putFragment(outState, "ridesFragment", ridesFragment);
                }

                if (transportModeChooserFragment != null && transportModeChooserFragment.isAdded()) {
                    childFragmentManager.putFragment(outState, "transportModeChooserMasterFragment", transportModeChooserFragment);
                }

            }
        } catch (Exception ex) {
            // Any exception while saving is logged and the rest is skipped.
            Logger3.logError("HomeUSFragment", ex);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up views first, then a back callback tied to the view lifecycle: it pops the child
        // back stack when it has entries and otherwise runs the double-press exit.
        setupViews();
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                    childFragmentManager.popBackStack();
                } else {
                    handleDoubleBackExit();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        // The logging listener is added last; childFragmentManager must have been set by
        // setupViews.
        childFragmentManager.addOnBackStackChangedListener(mOnBackStackChangedListener);
    }
}
