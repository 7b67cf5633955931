package unnamed;

import java.util.Map;

/**
 * Told when RidesHelper.saveTrip has stored a ride preference as a trip: the saved trip becomes
 * the helper's current ride; a failed save is logged.
 */
public class SaveTripCallback implements CacheCallback {
    private final RidesHelper ridesHelper;
    private final Map<String, Object> tripDetails;

    public SaveTripCallback(RidesHelper ridesHelper, Map<String, Object> tripDetails) {
        this.ridesHelper = ridesHelper;
        this.tripDetails = tripDetails;
    }

    @Override
    public void onSuccess() {
        String tripId = (String) tripDetails.get("tripId");
        if (tripId != null) {
            ridesHelper.setCurrentRide(RideRepository.getInstance().getTripById(tripId));
        }
    }

    @Override
    public void onError(Exception e) {
        AnalyticsManager.getInstance().logException(e, "RidesHelper", "saveTrip : onError");
    }
}
