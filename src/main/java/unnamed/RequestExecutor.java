/*
 * Contract for running Volley requests and background work. Requests return a RequestHandle and
 * report through a Callback, optionally with their own retry policy. Runnables go to an IO, disk
 * or main thread, and one listener observes requests.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

public interface RequestExecutor {

    RequestHandle submitRequest(Request request, Callback<?> callback);

    /**
     * Same as submitRequest, but with the given RetryPolicy for this request.
     */
    RequestHandle submitRequestWithPolicy(Request request, Callback<?> callback,
                                    RetryPolicy retryPolicy);

    void runOnIoThread(Runnable runnable);

    void runOnDiskThread(Runnable runnable);

    void runOnMainThread(Runnable runnable);

    void setRequestListener(RequestListener listener);

    /**
     * The stage at which a request's start is logged (GsonRequest.logRequestStart).
     */
    enum Task {
        NETWORK
    }
}
