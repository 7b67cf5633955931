/*
 * Builds the parameters for a ride query and turns the reply into a RideRequestResult.
 * handleResponse parses per-mode data and blocked rides into the shared rideModel. It then saves
 * through TripListSorter, either the user's ride followed by all rides or all rides alone. The
 * listener hears once, when that chain succeeds or fails. Only the listener constructor creates
 * rideModel, so handleResponse needs an instance built that way.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class RideRequestDataAdapter {

    private String tripId;
    private RideRequestResult rideModel;
    private RideListener listener;

    /**
     * This is the first save step, used only when the response has a userRide. On success it
     * stores the ride and moves on to saving all rides, so the listener is told only at the end of
     * the chain.
     */
    private final RideSaveCallback saveRideCallback = new RideSaveCallback() {

        @Override
        public void onFailure(Exception exception) {
            // On failure the ride is cleared, an error with code 0 is attached, the listener is
            // notified, and the all-rides save never runs.
            rideModel.setRide(null);
            DefaultRealmObject error = buildResult(0, "Save Ride Failed");
            rideModel.setError(error);
            if (listener != null) listener.onResult(rideModel);
            Logger3.logError("RideRequestDataAdapter", exception);
        }

        @Override
        public void onSuccess(RideMatch ride, Map<String, Object> response, String newTripId) {
            rideModel.setRide(ride);
            TripListSorter.saveAllRides(response, saveAllRidesCallback);
        }
    };

    /**
     * This is the last save step: it stores the list and notifies the listener. On failure it
     * clears the list and attaches a code-0 error.
     */
    private final RideListCallback saveAllRidesCallback = new RideListCallback() {
        @Override
        public void onFailure(Exception exception) {
            rideModel.setRideList(null);
            Logger3.logError("RideRequestDataAdapter", exception);

            DefaultRealmObject error = buildResult(0, "Save All Ride Failed");
            rideModel.setError(error);
            if (listener != null) listener.onResult(rideModel);
        }

        @Override
        public void onSuccess(List<RideMatch> rideList) {
            rideModel.setRideList(rideList);
            if (listener != null) listener.onResult(rideModel);
        }
    };

    public RideRequestDataAdapter() {

    }

    private List<String> getBlockedRides(Map<String, Object> response) {
        // A response without this key gives null blocked rides.
        return (List<String>) response.get("blockMatchesRideList");
    }

    public RideRequestDataAdapter(RideListener listener)
    {
        this.rideModel = new RideRequestResult();
        this.listener = listener;
    }

    /**
     * Both save failures use code 0, so only the message tells them apart.
     */
    private DefaultRealmObject buildResult(int errorCode, String errorMessage) {
        DefaultRealmObject defaultResultObj = new DefaultRealmObject();
        defaultResultObj.setCode(errorCode);
        defaultResultObj.setMessage(errorMessage);
        return defaultResultObj;
    }

    /**
     * The casts need numeric fields as Double and list fields as List<String>; any other type
     * throws ClassCastException. Missing fields leave the defaults of TransportModeData in place.
     */
    private TransportModeData parseTransportModeData(Map<String, Object> json, Entry<String, Object> entry)
    {
        TransportModeData mode = new TransportModeData();
        mode.setType(entry.getKey());
        Map<String, Object> value = (Map<String, Object>) entry.getValue();
        if (null != value) {
            Double totalCount = (Double) value.get("totalCount");
            if (null != totalCount) mode.setTotalCount(totalCount);
            Double badgeCount = (Double) value.get("badgeCount");
            if (null != badgeCount) mode.setBadgeCount(badgeCount);
            List<String> order = (List<String>) value.get("order");
            // An empty order list is skipped, just like a missing one.
            if (null != order && order.size() > 0) {
                mode.setOrder(order);
            }
            Map<String, Object> displayDescription = (Map<String, Object>) value.get("displayDescription");
            if (null != displayDescription) {
                RideItemsModel desc = new RideItemsModel();
                String message = (String) displayDescription.get("message");
                if (null != message) desc.setMessage(message);
                List<String> userImages = (List<String>) displayDescription.get("userImages");
                // User keys are looked up in the top-level "users" map, which is why the whole
                // json is passed down alongside the entry.
                if (null != userImages && userImages.size() > 0) desc.setUserImages(parseUsers(json, userImages));
                mode.setDisplayDescription(desc);
            }
        }
        return mode;
    }

    /**
     * A null mode expands to carpool, bikepool and cabpool; any other value gives one entry, so
     * "bikepool" yields a single map of type bikepool.
     */
    private List<Map<String, Object>> buildTransportModes(String transportMode) {
        List<Map<String, Object>> transportModeList = new ArrayList<>();
        if (null == transportMode) {
            // build all modes
            transportModeList.add(buildTransportMode("carpool"));
            transportModeList.add(buildTransportMode("bikepool"));
            transportModeList.add(buildTransportMode("cabpool"));
        } else {
            transportModeList.add(buildTransportMode(transportMode));
        }
        return transportModeList;
    }

    private Map<String, Object> buildTransportMode(String modeName) {
        Map<String,Object> transportMode = new HashMap<>();
        transportMode.put("type", modeName);
        return transportMode;
    }

    private List<TransportModeItem> parseUsers(Map<String, Object> json, List<String> keys)
    {
        List<TransportModeItem> userList = new ArrayList<>();
        Map<String, Object> users = (Map<String, Object>) json.get("users");
        // Keys with no match in users are skipped, and so is every key when users is absent, so
        // the result can be shorter than keys.
        for (int i = 0; i < keys.size(); i++)
        {
            if (null != users)
            {
                Map<String, Object> user = (Map<String, Object>) users.get(keys.get(i));
                if (null != user)
                {
                    TransportModeItem pcdUser = new TransportModeItem();
                    String imageFile = (String) user.get("imageFile");
                    if (null != imageFile) pcdUser.setImageFile(imageFile);
                    String firstName = (String) user.get("firstName");
                    String lastName = (String) user.get("lastName");
                    if (null != firstName && !firstName.isEmpty() && null != lastName && !lastName.isEmpty()) {
                        // Initials take the first letter of each name, so "Ana" and "Lee" give
                        // "AL". They are set only when both names are non-empty; otherwise the
                        // user carries just the image.
                        pcdUser.setInitials(firstName.substring(0, 1).concat(lastName.substring(0, 1)));
                    }
                    userList.add(pcdUser);
                }
            }
        }
        return userList;
    }

    /**
     * The presence of userRide picks the chain: both saves when it is present, or only the
     * all-rides save.
     */
    private void saveRide(Map<String, Object> response) {
        Map<String, Object> userRide = (Map<String, Object>) response.get("userRide");
        if (null != userRide) {
            TripListSorter.saveRide(response, saveRideCallback);
        } else {
            TripListSorter.saveAllRides(response,saveAllRidesCallback);
        }
    }

    /**
     * The trip id is remembered on the instance. An explicit userId brings in that user's friend
     * and block lists, each left out when empty. Without a userId, the logged-in user's alias is
     * used instead, with no friend or block lists.
     */
    public Map<String, Object> buildRequestParams(String tripId, String mode, String userId) {

        this.tripId = tripId;
        Map<String, Object> rideParams = new HashMap<>();
        if (null != tripId) rideParams.put("tripId", tripId);
        if (null != userId) {
            rideParams.put("userId", userId);
            List<String> friendList = FriendBlockManager.getInstance().getFriendList(userId);
            if (null != friendList && !friendList.isEmpty()) {
                rideParams.put("friendList", friendList);
            }

            List<String> blockList = FriendBlockManager.getInstance().getBlockList(userId);
            if (null != blockList && !blockList.isEmpty()) {
                rideParams.put("blockList", blockList);
            }

        } else {
            UserProfile user = SessionManager.getInstance().getCurrentUser();
            if (null != user && user.isLoggedIn()) {
                String userIdAlias = user.getUserIdAlias();
                if (null != userIdAlias) {
                    rideParams.put("userId", userIdAlias);
                }
            }
        }

        // When the mode is null or empty, transportModes is left out; otherwise it holds one entry
        // for that mode.
        if (null != mode && !TextUtils.isEmpty(mode))
            rideParams.put("transportModes", buildTransportModes(mode));

        return rideParams;
    }

    public void handleResponse(Map<String, Object> json) {
        Map<String, TransportModeData> responseTransportModes = new HashMap<>();
        Map<String, Object> array = (Map<String, Object>) json.get("transportModes");
        // Keys are lower-cased, so "Carpool" and "carpool" share one slot, and the entry iterated
        // last wins.
        if (null != array && array.size() > 0) {
            Set<Entry<String, Object>> entrySet = array.entrySet();
            Iterator<Entry<String, Object>> itr = entrySet.iterator();
            while (itr.hasNext()) {
                Entry<String, Object> entry = itr.next();
                TransportModeData mode = parseTransportModeData(json, entry);
                responseTransportModes.put(entry.getKey().toLowerCase(), mode);
            }
        }
        // The mode data and blocked rides are set before saving so that the result delivered by
        // the callbacks includes them. An empty map is still set when the response has no modes.
        rideModel.setTransportModeData(responseTransportModes);
        rideModel.setBlockedRides(getBlockedRides(json));
        saveRide(json);
    }



}
