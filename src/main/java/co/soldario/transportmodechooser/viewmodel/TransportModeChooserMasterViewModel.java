package co.soldario.transportmodechooser.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import co.soldario.R;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.FareEstimate;
import unnamed.MapMarkerData;
import unnamed.MatchesApi;
import unnamed.MatchesRequest;
import unnamed.ModeSelection;
import unnamed.RideDateGroup;
import unnamed.RideMatch;
import unnamed.RideSearchRequestBuilder;
import unnamed.RideSearchResponse;
import unnamed.RidesApi;
import unnamed.RidesRequest;
import unnamed.TransportModeChooserDataAdapter;
import unnamed.TripDetails;
import unnamed.RideRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

/**
 * Holds the trip, mode selection and fare estimate while a transport mode is chosen, and publishes
 * them through live data.
 */
public class TransportModeChooserMasterViewModel extends AndroidViewModel {
    public TransportModeChooserMasterViewModel(Application application) {
        super(application);
    }

    private ModeSelection modeSelection;
    private FareEstimate fareEstimate;
    private TripDetails tripInfo;

    private final MutableLiveData<MapMarkerData> markerData = new MutableLiveData<>();
    private final MutableLiveData<RideDateGroup> optionsData = new MutableLiveData<>();
    private final MutableLiveData<TripDetails> tripData = new MutableLiveData<>();
    private final MutableLiveData<FareEstimate> fareData = new MutableLiveData<>();
    private final MutableLiveData<ModeSelection> modeData = new MutableLiveData<>();

    /**
     * Set from outside by the injector after construction; null until then.
     */
    MatchesApi estimateRepository;
    RidesApi configRepository;
    RideRepository tripRepository;

    // Falls back to two items while no options are loaded.
    private int calculatePeekHeight() {
        int peekHeight = 2;
        if (getTripOptions() != null && getTripOptions().getTransportModeItems() != null) {
            peekHeight = getTripOptions().getTransportModeItems().size();
        }

        return (peekHeight * 100) + 76 + 50;
    }

    public void setModeSelection(ModeSelection modeSelection) {
        this.modeSelection = modeSelection;
    }

    public void publishRiderMarker(TripDetails tripDetails) {
        if (tripDetails != null) {
            RideMatch tripDetail = tripDetails.getRideMatch();

            if (tripDetail == null || !tripDetail.isValidMatch()) {
                return;
            }

            MapMarkerData mapMarkerData = new MapMarkerData();
            // The marker is published only for a valid match, and the peek height depends on the
            // options loaded at that moment.
            mapMarkerData.setZIndex(60);
            mapMarkerData.setPeekHeight(calculatePeekHeight());
            mapMarkerData.setPolyline(tripDetail.getOverviewPolylineValue());
            mapMarkerData.setStartLatLng(new LatLng(tripDetail.getStartLatValue(), tripDetail.getStartLngValue()));
            mapMarkerData.setStartIcon(R.drawable.ic_rider_new);
            mapMarkerData.setEndLatLng(new LatLng(tripDetail.getEndLatValue(), tripDetail.getEndLngValue()));
            mapMarkerData.setEndIcon(R.drawable.rider_end_map);

            // setValue must be called on the main thread, unlike the fetch callbacks, which use
            // postValue.
            markerData.setValue(mapMarkerData);
        }
    }

    public void setTripInfo(TripDetails tripInfo) {
        this.tripInfo = tripInfo;
    }

    /**
     * Replaces tripInfo with the adapter result, then marks it selectable and republishes;
     * fareEstimate must already be set or a null is passed in.
     */
    public void applyFareToTrip() {
        final TransportModeChooserDataAdapter adapter = new TransportModeChooserDataAdapter();
        adapter.setTrip(tripInfo);
        tripInfo = adapter.applyOverrides(fareEstimate);
        markTripSelected();
        publishOptions();
    }

    private void markTripSelected() {
        if (tripInfo != null && tripInfo.getDateGroup() != null) {
            tripInfo.getDateGroup().setItemClickable(true);
        }
    }

    public void applyModeToTrip() {
        final TransportModeChooserDataAdapter adapter = new TransportModeChooserDataAdapter();
        adapter.setTrip(tripInfo);
        tripInfo = adapter.applyPlainOverrides(modeSelection);
        publishOptions();
    }

    public void publishOptions() {
        optionsData.setValue(this.getTripOptions());
    }

    /**
     * Throws if no mode selection has been set; check hasModeSelection first.
     */
    public List<String> getModeNames() {
        return modeSelection.getNames();
    }

    public void requestEstimate(RideMatch tripDetail, List<String> transportModes,
                                Map<String, Object> tripData, String filterSubscriptionId) {
        // A long from the config is narrowed to int here, so values beyond the int range wrap.
        int savedBags = (int) AppConfig.getInstance().getDistance();
        Map<String, Object> request = new MatchesRequest().build(tripDetail, transportModes,
                                                    tripData, null, null, 0, savedBags);

        estimateRepository.fetchMatches(filterSubscriptionId, request, this::onFareEstimate);
    }

    private Unit onFareEstimate(FareEstimate fareEstimate) {
        this.fareData.postValue(fareEstimate);
        return null;
    }

    public LiveData<FareEstimate> getFareData() { return fareData; }

    public LiveData<ModeSelection> getModeData() { return modeData; }

    /**
     * Same live data as getModeData.
     */
    public LiveData<ModeSelection> getModeSelectionData() { return modeData; }

    /**
     * Throws if tripInfo has not been set.
     */
    public RideMatch getTripDetails() { return tripInfo.getRideMatch(); }

    public RideSearchResponse createFareRequest(String subscriptionId, int subscribeAfterDays) {
        return new RideSearchRequestBuilder().build(tripInfo, modeSelection, fareEstimate, subscriptionId, subscribeAfterDays);
    }

    public LiveData<MapMarkerData> getMarkerData() { return markerData; }

    public TripDetails getTripInfo() {
        return tripInfo;
    }

    public void fetchTrip(String tripId) {
        tripRepository.loadTrip(tripId, this::onTripLoaded);
    }

    /**
     * The loaded trip is posted before the modes request; an empty or null id list posts null
     * modes so observers still get a result.
     */
    private Unit onTripLoaded(TripDetails trip) {
        tripData.postValue(trip);
        if (trip.getIds() == null || trip.getIds().isEmpty()) {
            modeData.postValue(null);
        } else {
            RidesRequest request = new RidesRequest(modeData::postValue);
            request.execute(trip.getIds());
        }
        return null;
    }

    public LiveData<TripDetails> getTripData() { return tripData; }

    public RideDateGroup getTripOptions() {
        if (this.tripInfo != null) {
            return this.tripInfo.getDateGroup();
        }

        return null;
    }

    public LiveData<RideDateGroup> getOptionsData() { return optionsData; }

    /**
     * Returns null unless a valid match exists.
     */
    public String getTripId() {
        if (tripInfo != null) {
            RideMatch tripDetail = tripInfo.getRideMatch();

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

    /**
     * True only when the trip is selectable and has at least one transport mode item.
     */
    public boolean hasTripOptions() {
        if (this.tripInfo != null && tripInfo.isSelectable()) {
            final RideDateGroup group = this.tripInfo.getDateGroup();
            return group != null && group.getTransportModeItems() != null && !group.getTransportModeItems().isEmpty();
        }
        return false;
    }

    /**
     * Status match ignores case; the trip must also be selectable.
     */
    public boolean isTripOpen() {
        if (this.tripInfo != null) {
            RideMatch tripDetail = tripInfo.getRideMatch();

            if (tripDetail != null && tripDetail.isValidMatch()) {
               String tripStatus = tripDetail.getTripStatusValue();

               return tripStatus != null &&
                   tripStatus.equalsIgnoreCase("OPEN") &&
                   tripInfo.isSelectable();
            }
        }

        return false;
    }

    public void setFareEstimate(FareEstimate fareEstimate) {
        this.fareEstimate = fareEstimate;
    }
}
