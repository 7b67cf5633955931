package unnamed;

import org.json.JSONException;

/**
 * Listener types the app's Volley requests deliver to.
 */
public final class ResponseCallbacks {

    private ResponseCallbacks() {
    }

    /**
     * Receives the parsed response, or the error the request ended with.
     */
    public interface Listener<T> {

        void onResponse(T response) throws JSONException;

        void onError(Exception error);
    }
}
