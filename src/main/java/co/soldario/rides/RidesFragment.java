package co.soldario.rides;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BaseFragment4;
import unnamed.BulkRequestSentListener;
import unnamed.FragmentGraph;
import unnamed.ResponseModel;
import unnamed.RideDomainModel;
import unnamed.RideEventListener2;
import unnamed.RideInvitesRepository;
import unnamed.RideMapListener;
import unnamed.RideMatch;
import unnamed.RideMatchesManager;
import unnamed.RideRequestManager;
import unnamed.RideSearchResponse;
import unnamed.RideSummaryRepository;
import unnamed.RideTrackingManager;
import unnamed.RidesActionHandler;
import unnamed.RidesActionManager;
import unnamed.RidesHelper;

/**
 * The card under the home map that lists the rides matching the user's trip. Both home screens
 * (HomeFragment and the US HomeUsFragment) host it and listen to it through RideListCallbacks and
 * a map listener.
 */
public class RidesFragment extends BaseFragment4 implements RidesHelper.RideListener, GeneratedComponentManagerHolder {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final int PAGE_SIZE = 20;

    /**
     * What a home screen hears from the list. HomeFragment and HomeUsFragment are different app
     * versions and each implements its own half, so every method has an empty default.
     */
    public interface RideListCallbacks {
        default void hideRideList() {}

        default void showRideList() {}

        default void onListPaused() {}

        default void onListResumed() {}

        default void setTransportMode(String rideType) {}

        default void clearListState() {}

        default void showListLoader() {}

        default void hideListLoader() {}

        default void showEmptyList() {}

        default void refreshListAdapter() {}

        default void resetListFilters() {}

        default void onListScrolled() {}

        default void onListScrollEmpty() {}

        default void onPostAnotherRide() {}

        default void onBackPressedWithNoItems() {}

        default void onTransportModeChanged(String transportMode) {}

        default void onRideCardShown() {}

        default void onShowXpoolButton() {}

        default void onHideXpoolButton() {}

        default void onRideDetailsExpanded() {}

        default void onRetryRequested() {}

        default void onRideCancelled() {}
    }

    /**
     * Outcome of a matches load started by {@link #loadMatches}.
     */
    public interface RideUpdateCallback {
        void onResult(RideMatch response, Exception error);
    }

    // Written by RidesFragmentInjector.
    RidesHelper ridesHelper;
    RidesActionManager ridesActionManager;
    RideRequestManager rideRequestManager;
    RideMatchesManager rideMatchesManager;
    RideDomainModel rideDomainModel;
    ResponseModel responseModel;
    RideInvitesRepository rideInvitesRepository;
    RidesActionHandler ridesActionHandler;
    RideSummaryRepository rideSummaryRepository;
    RideTrackingManager rideTrackingManager;

    private volatile FragmentComponentManager componentManager;
    private boolean injected;

    private RideListCallbacks rideListCallbacks;
    private RideMapListener rideMapListener;
    private RideEventListener2 mapHelper;
    private RideUpdateCallback pendingCallback;

    private RideSearchResponse searchResponse;
    private Map<String, Object> filterParams;
    private String filterDate;
    private String savedFilterJson;
    private String homeGeoHash;
    private String vehicleType;
    private final List<RideMatch> rides = new ArrayList<>();

    private boolean listExpanded;
    private boolean refreshRequired;
    private boolean updating;
    private boolean homeVisible = true;
    private boolean verticalList;
    private boolean reloadPending;
    private boolean mapPaused;
    private boolean mapFocused;
    private boolean instantBook;
    private boolean showLocationWidget;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The DI graph (FragmentGraph.inject, RidesFragmentInjector) hands the fragment its helpers
     * once, on the first attach to its Hilt host.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((FragmentGraph) generatedComponent()).inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            verticalList = args.getBoolean("isVerticalRidesList", verticalList);
        }
        if (ridesHelper != null) {
            ridesHelper.setListener(this);
        }
        // A new list loads its matches as soon as it is shown.
        refreshRideList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rideListCallbacks == null) return;
        if (hidden) {
            rideListCallbacks.onListPaused();
        } else {
            rideListCallbacks.onListResumed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever screen returns here may have changed a ride, so the list is loaded again.
        refreshRequired = true;
        if (isAdded()) refreshRideList();
    }

    // ---- callbacks and listeners ----

    public void setRideListCallbacks(RideListCallbacks callbacks) {
        this.rideListCallbacks = callbacks;
    }

    public void setListCallbacks(RideListCallbacks callbacks) {
        setRideListCallbacks(callbacks);
    }

    public void setRideMapListener(RideMapListener listener) {
        this.rideMapListener = listener;
    }

    public void setMapHelper(RideEventListener2 mapHelper) {
        this.mapHelper = mapHelper;
    }

    // ---- search arguments and filters ----

    public void setSearchResponse(RideSearchResponse response) {
        this.searchResponse = response;
    }

    public void setRideArgs(RideSearchResponse response) {
        setSearchResponse(response);
    }

    public Map<String, Object> getFilterParams() {
        return filterParams;
    }

    public void setFilterParams(Map<String, Object> filterParams) {
        this.filterParams = filterParams;
        this.savedFilterJson = filterParams != null ? new JSONObject(filterParams).toString() : null;
        Object geoHash = filterParams != null ? filterParams.get("homeGeoHash") : null;
        if (geoHash instanceof String) homeGeoHash = (String) geoHash;
        Object vehicle = filterParams != null ? filterParams.get("vehicleType") : null;
        if (vehicle instanceof String) vehicleType = (String) vehicle;
        Object instant = filterParams != null ? filterParams.get("instantBook") : null;
        if (instant instanceof Boolean) instantBook = (Boolean) instant;
    }

    public String getSavedFilterJson() {
        return savedFilterJson;
    }

    public String getHomeGeoHash() {
        return homeGeoHash;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean isInstantBook() {
        return instantBook;
    }

    public void setFilterDate(String date) {
        this.filterDate = date;
    }

    /**
     * The day the list shows, or null when no date filter is set.
     */
    public Date getRideDate() {
        if (filterDate == null) return null;
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(filterDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public void reloadForDate(String date) {
        setFilterDate(date);
        refreshRequired = true;
        refreshRideList();
    }

    // ---- list state ----

    public void setListExpanded(boolean expanded) {
        this.listExpanded = expanded;
    }

    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
    }

    public void markUpdating() {
        this.updating = true;
    }

    public void setHomeVisible(boolean visible) {
        this.homeVisible = visible;
        if (rideListCallbacks == null) return;
        if (visible) {
            rideListCallbacks.showRideList();
        } else {
            rideListCallbacks.hideRideList();
        }
    }

    public void setVerticalList(boolean verticalList) {
        this.verticalList = verticalList;
    }

    public void setReloadPending(boolean reloadPending) {
        this.reloadPending = reloadPending;
    }

    public void updateLocationWidget(boolean show) {
        this.showLocationWidget = show;
    }

    public boolean isMapFocused() {
        return mapFocused;
    }

    public void pauseMap() {
        mapPaused = true;
        mapFocused = false;
    }

    public void resumeMap() {
        mapPaused = false;
        mapFocused = true;
    }

    /**
     * Redraws the card for the current expanded state and tells the map how much room it takes.
     */
    public void refreshLayout() {
        if (rideListCallbacks != null) {
            rideListCallbacks.refreshListAdapter();
            rideListCallbacks.onListResumed();
        }
    }

    public void resetMatches() {
        rides.clear();
        filterParams = null;
        savedFilterJson = null;
        if (rideListCallbacks != null) {
            rideListCallbacks.clearListState();
            rideListCallbacks.resetListFilters();
        }
        if (rideMapListener != null) rideMapListener.clearMarkers();
        if (mapHelper != null) mapHelper.onMarkersCleared();
    }

    // ---- loading ----

    /**
     * Loads the first page of matches for the current trip; the callback hears the updated ride.
     */
    public void loadMatches(boolean showLoader, RideUpdateCallback callback) {
        this.pendingCallback = callback;
        if (showLoader && rideListCallbacks != null) rideListCallbacks.showListLoader();
        fetchMatches();
    }

    public void refreshRideList() {
        reloadPending = false;
        refreshRequired = false;
        if (rideListCallbacks != null) rideListCallbacks.showListLoader();
        fetchMatches();
    }

    private void fetchMatches() {
        if (ridesHelper == null) return;
        ridesHelper.setListener(this);
        String tripId = searchResponse != null ? searchResponse.getTripId() : null;
        List<String> homeArea = homeGeoHash != null ? Collections.singletonList(homeGeoHash) : new ArrayList<>();
        ridesHelper.fetchMatches(tripId, vehicleType, homeArea, filterParams, 0, PAGE_SIZE);
    }

    /**
     * Sends a ride request to every ride in the list that has not been accepted yet.
     */
    public void sendBulkRequest() {
        if (ridesHelper == null) return;
        List<RideMatch> open = ridesHelper.excludeAcceptedRides(new ArrayList<>(rides));
        if (open.isEmpty()) {
            if (rideListCallbacks != null) rideListCallbacks.showEmptyList();
            return;
        }
        if (ridesActionManager == null) return;
        String tripId = searchResponse != null ? searchResponse.getTripId() : null;
        ridesActionManager.sendBulkRequest(open, tripId, filterParams, new BulkRequestSentListener() {
            @Override
            public void onSuccess(List<RideMatch> requested) {
                refreshRideList();
            }

            @Override
            public void onError(int errorCode, String message, String data) {
                if (rideListCallbacks != null) rideListCallbacks.hideListLoader();
            }
        });
    }

    public void showBookedRide() {
        showCurrentRide();
    }

    public void showStartedRide() {
        showCurrentRide();
    }

    private void showCurrentRide() {
        listExpanded = false;
        if (rideListCallbacks != null) {
            rideListCallbacks.onRideCardShown();
            rideListCallbacks.refreshListAdapter();
        }
    }

    // ---- RidesHelper.RideListener ----

    @Override
    public void onMoreRides(List<RideMatch> more, Exception err) {
        if (more != null) rides.addAll(more);
        if (rideListCallbacks != null) rideListCallbacks.showRideList();
    }

    @Override
    public void onRequestRides(List<RideMatch> requested, List<String> blockedMatches, int requestCount, Exception err) {
        if (rideListCallbacks != null) rideListCallbacks.showRideList();
    }

    @Override
    public void onRideUpdated(RideMatch ride, Exception err) {
        updating = false;
        if (pendingCallback != null) {
            RideUpdateCallback callback = pendingCallback;
            pendingCallback = null;
            callback.onResult(ride, err);
        }
    }

    @Override
    public void onMatches(List<RideMatch> matches, int totalCount, int acceptedCount, Exception err) {
        rides.clear();
        if (matches != null) rides.addAll(matches);
        if (rideListCallbacks != null) {
            rideListCallbacks.hideListLoader();
            if (rides.isEmpty()) {
                rideListCallbacks.showEmptyList();
            } else {
                rideListCallbacks.showRideList();
            }
        }
        if (pendingCallback != null) {
            onRideUpdated(ridesHelper != null ? ridesHelper.getCurrentRide() : null, err);
        }
    }

    @Override
    public void onNoRides() {
        rides.clear();
        if (rideListCallbacks != null) {
            rideListCallbacks.hideListLoader();
            rideListCallbacks.showEmptyList();
        }
    }
}
