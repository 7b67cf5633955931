/*
 * Holds the state of a transport mode chooser and publishes it as LiveData. fetchTrip loads a trip
 * through the trip repository and posts it to tripData. It then either posts null to modeData or
 * runs a RidesRequest over the trip's ids, whose result is posted to modeData. requestEstimate
 * posts fare matches to fareData. Callers hand results back through setTripInfo, setModeSelection
 * and setFareEstimate, after which applyFareToTrip or applyModeToTrip rebuild tripInfo with a data
 * adapter and publish its ride date group to optionsData. publishRiderMarker turns a trip's route
 * and end points into map marker data.
 */
package co.soldario.transportmodechooser.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import co.soldario.R;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.MatchesApi;
import unnamed.MatchesRequest;
import unnamed.PolylineDecoder;
import unnamed.RideDateGroup;
import unnamed.RideListBuilder;
import unnamed.RideMatch;
import unnamed.RideMatchesResult;
import unnamed.RideRequestResult;
import unnamed.RideSearchResponse;
import unnamed.RidesApi;
import unnamed.RidesRequest;
import unnamed.TransportModeChooserDataAdapter;
import unnamed.TransportModeChooserMapUiModel;
import unnamed.TransportModeChooserResult;
import unnamed.TransportModeRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public class TransportModeChooserMasterViewModel extends AndroidViewModel {
    public TransportModeChooserMasterViewModel(Application application) {
        super(application);
    }

    /**
     * The last values handed in through the setters. applyFareToTrip and applyModeToTrip read
     * them, and each of those calls replaces tripInfo.
     */
    private RideRequestResult modeSelection;
    private RideMatchesResult fareEstimate;
    private TransportModeChooserResult tripInfo;

    private final MutableLiveData<TransportModeChooserMapUiModel> markerData = new MutableLiveData<>();
    private final MutableLiveData<RideDateGroup> optionsData = new MutableLiveData<>();
    private final MutableLiveData<TransportModeChooserResult> tripData = new MutableLiveData<>();
    private final MutableLiveData<RideMatchesResult> fareData = new MutableLiveData<>();
    private final MutableLiveData<RideRequestResult> modeData = new MutableLiveData<>();

    /**
     * Package-visible so the members injector in this package can assign them; they must be set
     * before fetchTrip or requestEstimate is called.
     */
    MatchesApi estimateRepository;
    RidesApi configRepository;
    TransportModeRepository tripRepository;

    // Falls back to two items while no options are loaded.
    private int calculatePeekHeight() {
        int peekHeight = 2;
        if (getTripOptions() != null && getTripOptions().getTransportModeItems() != null) {
            peekHeight = getTripOptions().getTransportModeItems().size();
        }

        // One hundred per option plus fixed amounts of 76 and 50: three options give 426, and the
        // fallback of two gives 326.
        return (peekHeight * 100) + 76 + 50;
    }

    public void setModeSelection(RideRequestResult modeSelection) {
        this.modeSelection = modeSelection;
    }

    public void publishRiderMarker(TransportModeChooserResult tripDetails) {
        if (tripDetails != null) {
            RideMatch tripDetail = tripDetails.getRide();

            // Nothing is published for a missing or invalid ride, so observers keep the previous
            // marker data.
            if (tripDetail == null || !tripDetail.isValidMatch()) {
                return;
            }

            TransportModeChooserMapUiModel mapMarkerData = new TransportModeChooserMapUiModel();
            mapMarkerData.setTopPadding(60);
            mapMarkerData.setBottomPadding(calculatePeekHeight());
            // The route comes from the ride's encoded overview polyline, and the origin and
            // destination each get their own icon.
            mapMarkerData.setPath(PolylineDecoder.decodePolyline(tripDetail.getOverviewPolylineValue()));
            mapMarkerData.setOriginPosition(new LatLng(tripDetail.getStartLatValue(), tripDetail.getStartLngValue()));
            mapMarkerData.setOriginIcon(R.drawable.ic_rider_new);
            mapMarkerData.setDestinationPosition(new LatLng(tripDetail.getEndLatValue(), tripDetail.getEndLngValue()));
            mapMarkerData.setDestinationIcon(R.drawable.rider_end_map);

            // setValue needs the main thread, unlike the postValue calls in the repository
            // callbacks.
            markerData.setValue(mapMarkerData);
        }
    }

    public void setTripInfo(TransportModeChooserResult tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void applyFareToTrip() {
        final TransportModeChooserDataAdapter adapter = new TransportModeChooserDataAdapter();
        adapter.setTrip(tripInfo);
        // Replaces tripInfo with the adapter's result for the current fare estimate; the old trip
        // serves only as the adapter's input.
        tripInfo = adapter.applyOverrides(fareEstimate);
        // Only the fare path makes the ride date group clickable; applyModeToTrip publishes
        // without this step.
        markTripSelected();
        publishOptions();
    }

    private void markTripSelected() {
        if (tripInfo != null && tripInfo.getRideDateGroup() != null) {
            tripInfo.getRideDateGroup().setItemClickable(true);
        }
    }

    public void applyModeToTrip() {
        final TransportModeChooserDataAdapter adapter = new TransportModeChooserDataAdapter();
        adapter.setTrip(tripInfo);
        tripInfo = adapter.applyPlainOverrides(modeSelection);
        publishOptions();
    }

    public void publishOptions() {
        // Publishes null when no trip is set.
        optionsData.setValue(this.getTripOptions());
    }

    public List<String> getModeNames() {
        // Requires a mode selection; hasModeSelection tells whether one is set.
        return modeSelection.getNames();
    }

    public void requestEstimate(RideMatch tripDetail, List<String> transportModes,
                                Map<String, Object> tripData, String filterSubscriptionId) {
        // The configured distance is cut to a whole number before it goes into the request map.
        int distance = (int) AppConfig.getInstance().getDistance();
        Map<String, Object> request = new MatchesRequest().build(tripDetail, transportModes,
                                                    tripData, null, null, 0, distance);

        estimateRepository.fetchMatches(filterSubscriptionId, request, this::onFareEstimate);
    }

    private Unit onFareEstimate(RideMatchesResult fareEstimate) {
        // Uses postValue because the callback may arrive off the main thread. The estimate is not
        // stored here; it is stored only when setFareEstimate is called.
        this.fareData.postValue(fareEstimate);
        return null;
    }

    public LiveData<RideMatchesResult> getFareData() { return fareData; }

    public LiveData<RideRequestResult> getModeData() { return modeData; }

    /**
     * Returns the same LiveData object as getModeData.
     */
    public LiveData<RideRequestResult> getModeSelectionData() { return modeData; }

    public RideMatch getTripDetails() { return tripInfo.getRide(); }

    public RideSearchResponse createFareRequest(String transportMode, int filteredCount) {
        // Combines the current trip, mode selection and fare estimate with the chosen mode and
        // count into a ride search state.
        return new RideListBuilder().buildRideState(tripInfo, modeSelection, fareEstimate, transportMode, filteredCount);
    }

    public LiveData<TransportModeChooserMapUiModel> getMarkerData() { return markerData; }

    public TransportModeChooserResult getTripInfo() {
        return tripInfo;
    }

    public void fetchTrip(String tripId) {
        tripRepository.loadTrip(tripId, this::onTripLoaded);
    }

    private Unit onTripLoaded(TransportModeChooserResult trip) {
        tripData.postValue(trip);
        // The trip is posted before its ids are checked, so observers of tripData hear about it
        // even when no ids follow. A null or empty id list posts null to modeData instead of
        // starting a request.
        if (trip.getIds() == null || trip.getIds().isEmpty()) {
            modeData.postValue(null);
        } else {
            // The request reports its result through modeData.postValue.
            RidesRequest request = new RidesRequest(modeData::postValue);
            request.execute(trip.getIds());
        }
        return null;
    }

    public LiveData<TransportModeChooserResult> getTripData() { return tripData; }

    public RideDateGroup getTripOptions() {
        if (this.tripInfo != null) {
            return this.tripInfo.getRideDateGroup();
        }

        return null;
    }

    public LiveData<RideDateGroup> getOptionsData() { return optionsData; }

    public String getTripId() {
        if (tripInfo != null) {
            RideMatch tripDetail = tripInfo.getRide();

            if (tripDetail != null && tripDetail.isValidMatch()) {
                return tripDetail.getTripIdValue();
            }
        }
        return null;
    }

    public boolean hasFareEstimate() {
        return fareEstimate != null;
    }

    public boolean hasModeSelection() {
        return this.modeSelection != null;
    }

    public boolean hasTripOptions() {
        // A trip counts as having options only when it is available and its ride date group has at
        // least one transport mode item.
        if (this.tripInfo != null && tripInfo.isAvailable()) {
            final RideDateGroup group = this.tripInfo.getRideDateGroup();
            return group != null && group.getTransportModeItems() != null && !group.getTransportModeItems().isEmpty();
        }
        return false;
    }

    public boolean isTripOpen() {
        if (this.tripInfo != null) {
            RideMatch tripDetail = tripInfo.getRide();

            if (tripDetail != null && tripDetail.isValidMatch()) {
               String tripStatus = tripDetail.getTripStatusValue();

               // The status check ignores case, so open or Open also pass, and the trip must still
               // be available.
               return tripStatus != null &&
                   tripStatus.equalsIgnoreCase("OPEN") &&
                   tripInfo.isAvailable();
            }
        }

        return false;
    }

    public void setFareEstimate(RideMatchesResult fareEstimate) {
        this.fareEstimate = fareEstimate;
    }
}
