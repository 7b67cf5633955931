package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-wide state shared by the home screens (HomeFragment, HomeUsFragment), the rides list
 * and the transport-mode chooser: the ride search to load, the ride picked for posting, the
 * refresh and loading signals, the matches filter and the chooser's dismissal.
 */
public class RidesViewModel extends ViewModel {
    /** Filter of the matches list; the home screen sets and reads it. */
    public MatchesFilterModel filterModel;
    /** Days after which a cabpool subscription starts, handed to fare requests. */
    public int requestOptions;
    /** Set when the chooser has a pop-up to show once the home screen is ready. */
    public boolean showPopupPending;

    private final MutableLiveData<RideSearchResponse> rideRequest = new MutableLiveData<>();
    private final MutableLiveData<RideSearchResponse> rideSelection = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> transportDismiss = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /** A ride search (fare request) to load in the rides list. */
    public void postFareRequest(RideSearchResponse request) {
        rideRequest.postValue(request);
    }

    /** Shows the route of a trip chosen in the transport-mode chooser. */
    public void showTripRoute(String tripId, String routeId) {
        RideSearchResponse response = new RideSearchResponse();
        response.setTripId(tripId);
        response.setTransportModeType(routeId);
        rideSelection.postValue(response);
    }

    /** Back to the empty home state (no ride shown). */
    public void showEmptyState() {
        refreshTrigger.postValue(true);
    }

    public void setLoading(boolean isLoading) {
        loading.postValue(isLoading);
    }

    /** Whether a trip of this app version opens in the transport-mode chooser. */
    public boolean hasTransportMode(String appVersion) {
        return !TextUtils.isEmpty(appVersion) && TransportModeChooserConfig.getInstance().isEnabled();
    }

    public MutableLiveData<RideSearchResponse> getRideRequest() {
        return rideRequest;
    }

    /** Same live data as getRideRequest, under the US home's name. */
    public MutableLiveData<RideSearchResponse> getRideLiveData() {
        return rideRequest;
    }

    public MutableLiveData<RideSearchResponse> getRideSelection() {
        return rideSelection;
    }

    /** Same live data as getRideSelection, under the US home's name. */
    public MutableLiveData<RideSearchResponse> getPostRideLiveData() {
        return rideSelection;
    }

    public MutableLiveData<Boolean> getRefreshTrigger() {
        return refreshTrigger;
    }

    public MutableLiveData<Boolean> getTransportDismiss() {
        return transportDismiss;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loading;
    }
}
