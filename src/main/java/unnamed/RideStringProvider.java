package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ride etiquette and ride safety items the app config holds ("rideNotificationConfig", a list
 * of items per key such as RIDE_ETIQUETTE). Items that name a trip status are shown only for a
 * ride in that status.
 */
public class RideStringProvider {

    private static final RideStringProvider INSTANCE = new RideStringProvider();

    public static RideStringProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The items under key, for the ride with trip id rideId (null: items of every trip status).
     * Empty when the config has none.
     */
    public List<RideNotification> getString(String key, String rideId) {
        List<RideNotification> items = new ArrayList<>();
        Map<String, Object> config = AppConfigStore.getInstance().getConfig();
        Object section = config != null ? config.get("rideNotificationConfig") : null;
        Object list = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        if (!(list instanceof List)) {
            return items;
        }
        Gson gson = new Gson();
        List<RideNotification> all = gson.fromJson(gson.toJson(list), new TypeToken<List<RideNotification>>() {
        }.getType());
        RideMatch ride = rideId != null ? RideRepository.getInstance().getTripById(rideId) : null;
        String tripStatus = ride != null ? ride.getTripStatus() : null;
        for (RideNotification item : all) {
            if (item.getTripStatus() == null || tripStatus == null || item.getTripStatus().equalsIgnoreCase(tripStatus)) {
                items.add(item);
            }
        }
        return items;
    }
}
