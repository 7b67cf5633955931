package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The result of a payment transfer for a ride: the user details the server sent back, or the
 * error state when the transfer failed.
 */
public class RideStatus {

    @SerializedName("userDetails")
    private Map<String, Object> details;
    private BaseAppState appState;

    public Map<String, Object> getDetails() {
        return details;
    }

    public void setAppState(BaseAppState appState) {
        this.appState = appState;
    }
}
