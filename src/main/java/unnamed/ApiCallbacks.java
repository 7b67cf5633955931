package unnamed;

/**
 * Callback types of the ride-post and transaction requests.
 */
public final class ApiCallbacks {

    private ApiCallbacks() {
    }

    /** Receives a request's parsed response or its error. */
    public interface ApiCallback<T> extends ResponseCallbacks.Listener<T> {
    }

    /** The same, as a class to extend; see ApiCalls.ResponseCallback. */
    public abstract static class ResponseCallback<T> extends ApiCalls.ResponseCallback<T> {
    }
}
