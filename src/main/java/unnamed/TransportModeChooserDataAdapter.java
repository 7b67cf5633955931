/*
 * Turns a raw map into a TransportModeChooserResult and enriches it with ride and booking data.
 * loadFromMap parses the map through JSON with Gson and asks TripListSorter for the ride. When
 * that answer belongs to the current trip, the ride and a RideDateGroup summary are attached and
 * the listener is called; setListener must therefore run before the answer arrives. applyOverrides
 * and applyPlainOverrides merge booking data into each mode, matched by lower-case travel mode,
 * and rebuild the summary's item list. The trip field is the shared state that every method reads
 * and replaces.
 */
package unnamed;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Instrumented
public class TransportModeChooserDataAdapter {
    /**
     * Current result. It is replaced by loadFromMap or setTrip, and its identity decides whether a
     * ride response is still wanted.
     */
    private TransportModeChooserResult trip;
    private Listener listener;

    /** Receives the parsed result once the ride of the trip is known. */
    public interface Listener {
        void onEvent(TransportModeChooserResult result);
    }

    /**
     * Builds one LoadingState per mode, in order. A null mode still adds an empty item, so the
     * list is as long as the mode list. A mode without availability is marked unavailable. The
     * trip id is set only when the ride exists and is valid. A null trip gives an empty list, but
     * the trip's mode list itself must be non-null.
     */
    private List<LoadingState> buildModeList() {
        List<LoadingState> models = new ArrayList<>();
        if (trip == null)
            return models;
        List<TransportModeData> modeList = trip.getModes();
        for (TransportModeData mode : modeList) {
            LoadingState itemsModel = new LoadingState();
            if(mode!=null) {
                itemsModel.setTitle(mode.getTitle());
                itemsModel.setModeId(mode.getModeId());
                itemsModel.setSubtitle(mode.getSubtitle());
                if(mode.getAvailability()!=null){
                    itemsModel.setAvailable(mode.getAvailability().isAvailable());
                }
                else {
                    itemsModel.setAvailable(false);
                }
                itemsModel.setIconUrl(mode.getIconUrl());
                itemsModel.setTravelMode(mode.getTravelMode());
                RideMatch ride=trip.getRide();
                if (ride!=null){
                    if (ride.isValid()){
                       itemsModel.setTripId(ride.getTripId());
                    }
                }
                if(mode.getItemsModel()!=null)
                    itemsModel.setItemsModel(mode.getItemsModel());
                itemsModel.setStatus(mode.getStatus());
                itemsModel.setMessage(mode.getMessage());
            }
            models.add(itemsModel);
        }
        return models;
    }

    /**
     * Date and trip id are set only for a valid ride, and a null ride date becomes an empty
     * string. The mode items are attached in every case. Reads trip, so trip must be set.
     */
    private RideDateGroup buildSummary(){
        RideDateGroup rideDateGroup = new RideDateGroup();
        if (trip.getRide() != null ) {
            RideMatch ride = trip.getRide();
            if (ride != null) {
                if (ride.isValid()){
                    Date date=ride.getRideDate();
                    String dateString = date!= null ? StaticUtils.formatTimeWithDay(date) : "";
                    rideDateGroup.setRideDate(dateString);
                    rideDateGroup.setTripId(ride.getTripId());
                }
            }
        }
        rideDateGroup.setTransportModeItems(buildModeList());
        return rideDateGroup;
    }

    /**
     * Fills booking data only when the mode has no items model yet. It falls back to a new
     * RideItemsModel, so the mode always ends with one, and copies message and status from the
     * booking entry.
     */
    private TransportModeData mergeWithDefaults(TransportModeData tripData, TransportModeData defaultsListObject) {
        if (tripData != null && defaultsListObject != null) {
            if (tripData.getItemsModel() == null) {
                RideItemsModel itemsModel = defaultsListObject.getItemsModel();
                if(itemsModel == null) {
                    itemsModel = new RideItemsModel();
                }
                tripData.setItemsModel(itemsModel);
                tripData.setMessage(defaultsListObject.getMessage());
                tripData.setStatus(defaultsListObject.getStatus());
            }
        }
        return tripData;
    }

    /**
     * Like mergeWithDefaults, but copies the booking's items model as is, so it can still be null
     * afterwards.
     */
    private TransportModeData copyMissingFrom(TransportModeData tripData, TransportModeData defaultsListObject) {
        if (tripData != null && defaultsListObject != null) {
            if (tripData.getItemsModel() == null) {
                tripData.setItemsModel(defaultsListObject.getItemsModel());
                tripData.setMessage(defaultsListObject.getMessage());
                tripData.setStatus(defaultsListObject.getStatus());
            }
        }
        return tripData;
    }

    /**
     * An error clears the ride but still delivers the trip. A response attaches the ride and
     * rebuilds the summary before notifying. Both paths call the listener, which must be set.
     */
    private RideSaveCallback callback = new RideSaveCallback() {
        @Override
        public void onError(Exception ex) {
            trip.setRide(null);
            listener.onEvent(trip);
            Logger3.exception("TransportModeChooserDataAdapter", ex);
        }

        @Override
        public void onResponse(RideMatch rideMatch, Map<String, Object> mapToStore, String tripTaskId) {
            trip.setRide(rideMatch);
            trip.setRideDateGroup(buildSummary());
            listener.onEvent(trip);
        }
    };

    private void registerCallback(Map<String, Object> mapToStore){
        // Captures the trip this request was made for. A later loadFromMap or setTrip replaces the
        // field, so answers to older requests fail the identity check and are dropped.
        final TransportModeChooserResult requestTrip = trip;
        TripListSorter.request(mapToStore, new RideSaveCallback() {
            @Override
            public void onError(Exception ex) {
                if (trip == requestTrip) {
                    callback.onError(ex);
                }
            }

            @Override
            public void onResponse(RideMatch rideMatch, Map<String, Object> mapToStore, String tripTaskId) {
                if (trip == requestTrip) {
                    callback.onResponse(rideMatch, mapToStore, tripTaskId);
                }
            }
        });
    }


    public void loadFromMap(Map<String, Object> mapToStore) {
        if (mapToStore != null) {
            trip = new TransportModeChooserResult();
            // The map is serialized to JSON by StaticUtils.toJson and parsed by Gson into the
            // result type. A null map changes nothing and sends no request.
            trip = GsonInstrumentation.fromJson(new Gson(), StaticUtils.toJson(mapToStore), TransportModeChooserResult.class);
            registerCallback(mapToStore);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTrip(TransportModeChooserResult trip) {
        this.trip = trip;
    }

    /**
     * Each non-null mode is looked up by its lower-case travel mode, so "Bike" matches the key
     * "bike". Matches are merged. Non-matches, and every mode when the booking map is null or has
     * an error, get a fresh empty items model. Null modes are dropped from the new list. The
     * summary's items are rebuilt only if a summary exists.
     */
    public TransportModeChooserResult applyOverrides(RideMatchesResult sameBookings) {
        if (trip != null && sameBookings != null) {
            List<TransportModeData> tripList = trip.getModes();
            List<TransportModeData> updatedTripList = new ArrayList<>();
            Map<String, TransportModeData> mapBookings = sameBookings.getModeMap();
            for (TransportModeData aTripList : tripList) {
                if (aTripList != null ) {
                    String travelMode = aTripList.getTravelMode();
                    if (mapBookings != null && sameBookings.getError() == null && mapBookings.containsKey(travelMode.toLowerCase())) {
                        updatedTripList.add(mergeWithDefaults(aTripList, mapBookings.get(travelMode.toLowerCase())));
                    }
                    else{
                        aTripList.setItemsModel(new RideItemsModel());
                        updatedTripList.add(aTripList);
                    }
                }
            }
            trip.setModes(updatedTripList);
            RideDateGroup group = trip.getRideDateGroup();
            if (group != null) {
                group.setTransportModeItems(buildModeList());
                trip.setRideDateGroup(group);
            }
        }
        return trip;
    }

    /**
     * Same matching as applyOverrides, but modes without a match are kept unchanged instead of
     * getting an empty items model, and matches go through copyMissingFrom.
     */
    public TransportModeChooserResult applyPlainOverrides(RideRequestResult sameBookings) {
        if (trip != null && sameBookings != null) {
            List<TransportModeData> tripList = trip.getModes();
            List<TransportModeData> updatedTripList = new ArrayList<>();
            Map<String, TransportModeData> mapBookings = sameBookings.getModeMap();
            for (TransportModeData aTripList : tripList) {
                if (aTripList != null) {
                    String travelMode = aTripList.getTravelMode();
                    if ( mapBookings != null  && sameBookings.getError() == null && mapBookings.containsKey(travelMode.toLowerCase())) {
                        updatedTripList.add(copyMissingFrom(aTripList, mapBookings.get(travelMode.toLowerCase())));
                    }
                    else{
                        updatedTripList.add(aTripList);
                    }
                }
            }
            trip.setModes(updatedTripList);
            RideDateGroup group = trip.getRideDateGroup();
            if (group != null) {
                group.setTransportModeItems(buildModeList());
                trip.setRideDateGroup(group);
            }
        }
        return trip;
    }
}
