/*
 * Gson model of an events response. The eventEmail and events JSON fields map onto the two fields,
 * which stay null when absent.
 */
package unnamed;

import co.soldario.events.model.Event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventsResponse {

    @SerializedName("eventEmail")
    private EmailTemplate eventEmail;

    @SerializedName("events")
    private List<Event> events = null;

    public EmailTemplate getEventEmail() {
        return eventEmail;
    }

    public List<Event> getEvents() {
        return events;
    }
}
