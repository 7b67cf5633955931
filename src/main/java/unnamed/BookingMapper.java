/*
 * Converts a RideRequest2 into two shapes: a request map for the server and a UserProfile2 list
 * item for display. The list item swaps missing text for placeholders and records whether a named
 * partner exists. It also records whether that partner is the signed-in user, found through
 * SessionManager's current user alias. Up to four connected route activities are copied into fixed
 * slots.
 */
package unnamed;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class BookingMapper {
    /**
     * builds Raw MAP SENT TO SERVER
     *
     * @param senderId   login user id
     * @param status     request status
     * @param rRequest2  request the map is built from
     * @return request map
     */
    public Map<String, Object> buildRequestMap(String senderId, String status, RideRequest2 rRequest2) {
        // Only the first booking activity is sent as connectedActivity; when the list is null or
        // empty that key is left out of the map.
        final List<String> bookingActivityList = rRequest2.getBookingActivities();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("senderId", senderId);
        // The request's own user becomes the receiver, while the login user passed in becomes the
        // sender.
        requestMap.put("receiverId", rRequest2.getUserId());
        requestMap.put("friend", rRequest2.getFriend());
        if (bookingActivityList != null && !bookingActivityList.isEmpty()) {
            requestMap.put("connectedActivity", bookingActivityList.get(0));
        }
        requestMap.put("status", status);
        return requestMap;
    }

    /**
     * To build the UserProfile List item
     *
     */
    public UserProfile2 buildListItem(RideRequest2 requestResponse2) {
        final UserProfile2 listItem = new UserProfile2();
        listItem.setUserId(requestResponse2.getUserId());
        // A full name is built only when both parts are non-empty, so first "Ana" with a null last
        // name gives "".
        if (!TextUtils.isEmpty(requestResponse2.getFirstName()) && !TextUtils.isEmpty(requestResponse2.getLastName())) {
            listItem.setFullName(requestResponse2.getFirstName() + " " + requestResponse2.getLastName());
        } else {
            listItem.setFullName("");
        }
        // From and to titles fall back to "-" when null or empty, while the subtexts fall back to
        // "" only when null.
        listItem.setFromText((requestResponse2.getFromText() != null && !requestResponse2.getFromText().isEmpty() ? requestResponse2.getFromText() : "-"));
        listItem.setFromSubText(requestResponse2.getFromSubText() != null ? requestResponse2.getFromSubText() : "");
        listItem.setToText((requestResponse2.getToText() != null && !requestResponse2.getToText().isEmpty() ? requestResponse2.getToText() : "-"));
        listItem.setToSubText(requestResponse2.getToSubText() != null ? requestResponse2.getToSubText() : "");
        Partner partner = requestResponse2.getPartner();

        if (partner != null && !TextUtils.isEmpty(requestResponse2.getPartner().getName())) {
            // Without a current user that has an alias, this stays empty, so a partner with a
            // non-empty user id is not marked as the current user.
            String currentUserId = "";
            UserProfile user = SessionManager.getInstance().getCurrentUser();
            if (user != null) {
                if(user.hasUserIdAlias()) {
                    currentUserId = user.getUserIdAlias();
                }
            }
            Partner partner1 = requestResponse2.getPartner();
            boolean isPartnerCurrentUser = false;
            if (partner1!=null) {
                isPartnerCurrentUser = partner1.getUserId().equalsIgnoreCase(currentUserId);
            }
            listItem.setPartnerCurrentUser(isPartnerCurrentUser);
            listItem.setHasPartner(true);

        } else {
            // No partner, or a partner without a name, counts as having no partner at all.
            listItem.setHasPartner(false);
        }

        // The transport item is always attached, even when neither the vehicle type nor the
        // initials get set.
        TransportModeItem transportModeItem = new TransportModeItem();
        String vehicleType = requestResponse2.getVehicleType();
        if (vehicleType != null) {
            transportModeItem.setVehicleType(vehicleType);
        }
        String firstName = requestResponse2.getFirstName();
        String secondName = requestResponse2.getLastName();
        // initials from the first letters of both names
        if (firstName != null && !firstName.isEmpty() && secondName != null && !secondName.isEmpty()) {
            // For example "Maria" and "Lopez" give "ML", with the letters' case kept as written.
            transportModeItem.setInitials(firstName.substring(0, 1).concat(secondName.substring(0, 1)));
        }
        listItem.setTransportModeItem(transportModeItem);

        List<String> connectedActivities = null;
        RideRequest2.TripRoute tripRoute = requestResponse2.getTripRoute();
        if (tripRoute != null) {
            connectedActivities = tripRoute.getConnectedActivities();
            String matchScore = tripRoute.getMatchScore();
            // An empty or missing score leaves the item's match score at its default.
            if (!TextUtils.isEmpty(matchScore)) {
                listItem.setMatchScore(matchScore);
            }
        }
        if (connectedActivities!=null && connectedActivities.size() > 0) {

            // Indexes 0 to 3 fill the first to fourth slots, so a fifth activity is dropped and
            // three activities leave the fourth slot unset.
            for (int index = 0; index < connectedActivities.size(); index++) {

                if (index == 0) {
                    listItem.setFirstActivity(connectedActivities.get(index));
                }

                if (index == 1) {
                    listItem.setSecondActivity(connectedActivities.get(index));
                }

                if (index == 2) {
                    listItem.setThirdActivity(connectedActivities.get(index));
                }

                if (index == 3) {
                    listItem.setFourthActivity(connectedActivities.get(index));
                }
            }
        }

        // The friend value is copied across unchanged, as in the request map.
        listItem.setFriend(requestResponse2.getFriend());
        return listItem;
    }


}
