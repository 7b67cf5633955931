package unnamed;

import java.util.Map;

/**
 * Handles the data of a successful fare update answer: saves the trip updates through
 * {@link FareUpdateHandler} and hands the resulting state to the callback.
 */
public class UpdateFareResponseHandler {

    private UpdateFareCallback callback;

    public void setCallback(UpdateFareCallback callback) {
        this.callback = callback;
    }

    public void handle(Map<String, Object> data) {
        FareUpdateHandler handler = new FareUpdateHandler();
        handler.setListener(ratingState -> {
            if (callback != null) {
                callback.onResult(ratingState);
            }
        });
        handler.updateFare(data);
    }
}
