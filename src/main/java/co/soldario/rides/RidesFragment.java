package co.soldario.rides;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;
import co.soldario.userchat.view.ui.ChatActivity;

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
import unnamed.BookingStatus;
import unnamed.BulkRequestSentListener;
import unnamed.ErrorCallback;
import unnamed.FragmentGraph;
import unnamed.HomeCardListener;
import unnamed.NotifyUserRepository;
import unnamed.ResponseModel;
import unnamed.RideDomainModel;
import unnamed.RideEventListener2;
import unnamed.RideInvitesRepository;
import unnamed.RideMapListener;
import unnamed.RideMatch;
import unnamed.RideActionListener;
import unnamed.RideMatchesManager;
import unnamed.RideRepository;
import unnamed.RideRequestManager;
import unnamed.RideSearchResponse;
import unnamed.RideSummaryRepository;
import unnamed.RideTrackingManager;
import unnamed.RideViewHolder2;
import unnamed.RidesActionHandler;
import unnamed.RidesActionManager;
import unnamed.RidesHelper;
import unnamed.StaticUtils;
import unnamed.UserProfile;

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
    NotifyUserRepository notifyUserRepository;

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
    private final MatchesAdapter adapter = new MatchesAdapter();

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
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            verticalList = args.getBoolean("isVerticalRidesList", verticalList);
        }
        ((RecyclerView) view).setLayoutManager(new LinearLayoutManager(view.getContext(),
                verticalList ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        ((RecyclerView) view).setAdapter(adapter);
        if (ridesHelper != null) {
            ridesHelper.setListener(this);
        }
        // A new list loads its matches as soon as it is shown.
        refreshRideList();
    }

    @Override
    public void onDestroyView() {
        showHostButtons(false);
        super.onDestroyView();
    }

    /** The home screen's filter button shows with the list, its "request all" while a match is still open to a request. */
    private void showHostButtons(boolean shown) {
        if (!(getParentFragment() instanceof HomeCardListener)) return;
        HomeCardListener host = (HomeCardListener) getParentFragment();
        host.setFilterVisible(shown);
        host.setSendOfferVisible(shown && ridesHelper != null && !ridesHelper.excludeAcceptedRides(new ArrayList<>(rides)).isEmpty());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showHostButtons(!hidden);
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
        adapter.notifyDataSetChanged();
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
        adapter.notifyDataSetChanged();
        showHostButtons(!isHidden());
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
        adapter.notifyDataSetChanged();
        if (rideListCallbacks != null) {
            rideListCallbacks.hideListLoader();
            rideListCallbacks.showEmptyList();
        }
    }

    // ---- the list ----

    /** The matches as ride cards (RideViewHolder2), each showing its place ("2/5") in the list. */
    private class MatchesAdapter extends RecyclerView.Adapter<RideViewHolder2> {

        @NonNull
        @Override
        public RideViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RideViewHolder2 holder = new RideViewHolder2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_rides_card_small_v4, parent, false));
            holder.setListener(cardListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RideViewHolder2 holder, int position) {
            String tripId = searchResponse != null ? searchResponse.getTripId() : null;
            holder.setPartnerRide(tripId != null ? RideRepository.getInstance().getTripById(tripId) : null);
            holder.bind(rides.get(position), position + 1, rides.size());
        }

        @Override
        public int getItemCount() {
            return rides.size();
        }
    }

    /**
     * The taps on a card: Chat opens the chat with the card's user, Call dials their phone (the card
     * greys it out without one); the driver's "arrived at pickup" and location reminder go to the
     * co-rider's request, found by the user who booked it.
     */
    private final RideActionListener cardListener = new RideActionListener() {
        @Override
        public void onChat(RideMatch ride, String status) {
            UserProfile user = ride.getUserValue();
            if (user == null) return;
            startActivity(new Intent(requireContext(), ChatActivity.class).putExtra("toUserId", user.getUserIdAlias())
                    .putExtra("firstName", user.getFirstNameAlias()).putExtra("lastName", user.getLastNameAlias())
                    .putExtra("imageUrl", user.getImageFileAlias()).putExtra("origin", "Ride Card"));
        }

        @Override
        public void onContact(RideMatch ride, String status) {
            UserProfile user = ride.getUserValue();
            if (user == null || user.getPhoneNumberAlias() == null) return;
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhoneNumberAlias())));
        }

        @Override
        public void onReachedPickup(String bookerUserId, String userType) {
            notifyUserRepository.informUserForPickup(requestOf(bookerUserId), notified(R.string.ride_card_informed));
        }

        @Override
        public void onRemindRider(String bookerUserId, String userType) {
            notifyUserRepository.remindUserForLocation(requestOf(bookerUserId), notified(R.string.ride_card_reminded));
        }
    };

    private String requestOf(String bookerUserId) {
        for (RideMatch ride : rides) {
            BookingStatus request = ride.getRideRequestValue();
            if (request != null && bookerUserId != null && bookerUserId.equals(request.getBookerUserId())) {
                return request.readRequestId();
            }
        }
        return "";
    }

    /** Tells the user how the inform or reminder went: pickups report through onError, reminders through onWarning. */
    private ErrorCallback notified(int done) {
        return new ErrorCallback() {
            @Override
            public void onError(Exception e) {
                StaticUtils.showShortToast(e == null ? getString(done) : e.getMessage());
            }

            @Override
            public void onWarning(Exception e) {
                onError(e);
            }
        };
    }
}
