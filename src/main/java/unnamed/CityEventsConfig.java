package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Events settings of one city inside the app config's "eventsConfig": whether events are shown
 * and the address of the city's events JSON (an EventsResponse).
 */
public class CityEventsConfig {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("events")
    private String events;

    public boolean isEnabled() {
        return enabled;
    }

    public String getEvents() {
        return events;
    }
}
