/*
 * Derives booking display data from a RideMatch: whether the session user is its booker, a short
 * rider label built from the booking request's owner, and a BookerRideInfo with prices and a
 * currency symbol. buildTripRequest combines the other helpers, so it depends on the
 * SessionManager current user and the RideRepository lookup they use.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripRequestHelper {

    /**
     * Compares the session user's id with the trip's booker id, ignoring case. Returns false when
     * there is no valid session user. The trip must be non-null.
     */
    public boolean isCurrentUserTrip(RideMatch trip) {

        UserProfile user = SessionManager.getInstance().getCurrentUser();
        if (user != null && user.isValid()) {

            String userId = trip.getBookerUserIdValue();
            return user.getUserIdAlias().equalsIgnoreCase(userId);
        }
        return false;
    }

    /**
     * Looks up the booking request by the trip's booker trip id and returns the owner's first
     * name, a space and the last initial; for example, "Sam" and "Park" give "Sam P". A null or
     * empty last name leaves a trailing space, as in "Sam ". Returns null if the request or its
     * profile is missing or invalid.
     */
    public String buildRiderLabel(RideMatch trip){

        String tripId = trip.getBookerTripIdValue();
        RideMatch bookingRequest = RideRepository.getInstance().getTripById(tripId);

        if (bookingRequest != null && bookingRequest.isValid()) {

            UserProfile requestOwnerProfile = bookingRequest.getUserValue();
            if(requestOwnerProfile != null && requestOwnerProfile.isValid()){

                String firstName = requestOwnerProfile.getFirstNameAlias();
                String lastName = requestOwnerProfile.getLastNameAlias();
                String lastInitial = (lastName == null || lastName.isEmpty()) ? "" : lastName.substring(0, 1);
                return firstName.concat(" ").concat(lastInitial);
            }
        }
        return null;
    }

    public Map<String, Object> buildTripIdMap(String tripId) {

        Map<String, Object> ids = new HashMap<>();
        ids.put("tripId", tripId);
        return ids;
    }

    /**
     * Returns null for a null or invalid trip. A missing per-head or total price becomes 0.0, so
     * both are always set. The currency symbol comes only from the first matched trip and stays
     * unset when the list is empty, its first element is null or invalid, or the symbol is null.
     */
    public BookerRideInfo buildTripRequest(RideMatch trip, List<RideMatch> matchedTrips) {

        if (trip != null && trip.isValid()) {

            BookerRideInfo data = new BookerRideInfo();
            boolean currentUser = isCurrentUserTrip(trip);
            data.setCurrentUser(currentUser);

            String riderLabel = buildRiderLabel(trip);
            data.setRiderLabel(riderLabel);

            Double zero = (double) 0;
            Double pricePerHead = trip.getCabpoolPricePerHeadValue();
            if (pricePerHead != null) {
                data.setPricePerHead(pricePerHead);
            } else {
                data.setPricePerHead(zero);
            }

            Double totalPrice = trip.getTotalPriceValue();
            if (totalPrice != null) {
                data.setTotalPrice(totalPrice);
            } else {
                data.setTotalPrice(zero);
            }

            if(matchedTrips != null && matchedTrips.size() > 0){
                RideMatch matchedTrip = matchedTrips.get(0);
                if(matchedTrip != null && matchedTrip.isValid()){

                    String currencySymbol = matchedTrip.getCurrencySymbolValue();
                    if(currencySymbol != null) {
                        data.setCurrencySymbol(currencySymbol);
                    }
                }
            }
            return data;
        }

        return null;
    }
}
