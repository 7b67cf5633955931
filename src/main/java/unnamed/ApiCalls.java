package unnamed;

/**
 * Callback types of the app's Volley requests (RideRequest, ChatRequest, TripApi, ...).
 */
public final class ApiCalls {

    private ApiCalls() {
    }

    /**
     * Receives a request's parsed response in onResponse, or its error in onError; the error of
     * a failed request is a VolleyError whose message is the user-facing text BaseRequest picked.
     */
    public abstract static class ResponseCallback<T> implements ResponseCallbacks.Listener<T> {
    }
}
