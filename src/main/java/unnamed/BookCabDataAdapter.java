/*
 * Sends a cab booking request through TripListSorter and reports the outcome through a single
 * BookingCallback. submitBooking stores the caller's callback and a fresh BookingResponse in
 * fields. It copies the booker ids and co-riders into that response, and the anonymous
 * saveCallback later reads those same fields when the save finishes. On success the response
 * carries the booked rides; on failure it carries no rides and a BookingError with code 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookCabDataAdapter {
    private BookingResponse bookingData;
    private BookingCallback listener;
    /**
     * Both branches hand the same bookingData to the listener; when no listener is set, the result
     * is dropped without notice.
     */
    private SaveRideCallback saveCallback = new SaveRideCallback() {

        @Override
        public void onSaveSuccess(List<RideMatch> bookedRides) {
            bookingData.setBookedRides(bookedRides);
            if (listener != null) {
                listener.onComplete(bookingData);
            }
        }

        @Override
        public void onSaveFailed(Exception error) {
            // Clears the ride list so that a failed response carries only the error.
            bookingData.setBookedRides(null);
            Logger3.logException("BookCabDataAdapter", error);
            BookingError result = buildError(0, "Save All Ride Failed");
            bookingData.setError(result);
            if (listener != null) {
                listener.onComplete(bookingData);
            }
        }
    };

    /**
     * Uses the keys "partner" and "tripId", which differ from the keys that submitBooking reads.
     */
    public Map<String, Object> createTripParams(final String partner, final String tripId) {
        Map<String, Object> params = new HashMap<>();
        params.put("partner", partner);
        params.put("tripId", tripId);
        return params;
    }

    private BookingError buildError(
            final int errorCode,
            final String message
    ) {
        BookingError result = new BookingError();
        result.setCode(errorCode);
        result.setMessage(message);
        return result;
    }

    /**
     * params must hold "bookerTripId" and "bookerUserId" as Strings and "coRiders" as a Map; any
     * other type throws ClassCastException at the casts, and absent keys become null. The fields
     * must be set before requestBooking, because saveCallback dereferences bookingData.
     */
    public void submitBooking(final Map<String, Object> params, final BookingCallback callback) {
        this.listener = callback;
        this.bookingData = new BookingResponse();
        String bookerTripId = (String) params.get("bookerTripId");
        String bookerUserId = (String) params.get("bookerUserId");
        Map<String, Object> coRiders = (Map<String, Object>) params.get("coRiders");
        bookingData.setBookerTripId(bookerTripId);
        bookingData.setBookerUserId(bookerUserId);
        bookingData.setCoRiders(coRiders);
        TripListSorter.requestBooking(coRiders, bookerUserId, bookerTripId, saveCallback);
    }
}
