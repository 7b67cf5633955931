package unnamed;

/**
 * A tracking event for the tracking server: its JSON payload, built by TrackingManager.
 */
public class TrackingRequest {
    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
