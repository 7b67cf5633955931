package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import co.soldario.application.MainApplication;

/**
 * The app's one Volley request queue. Every Volley request of the app (RideRequest, ChatRequest,
 * TripApi, ...) is sent through it; enqueue, add, addRequest, submit and execute are the names
 * the callers use for the same thing.
 */
public final class RequestManager {

    private static RequestQueue queue;

    private RequestManager() {
    }

    private static synchronized RequestQueue getQueue() {
        if (queue == null) {
            Context context = MainApplication.getAppContext();
            // OkHttp stack (the JVM's HttpURLConnection under Robolectric refuses PATCH), with
            // Volley's disk cache in the app's cache folder.
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new OkHttpStack()));
            queue.start();
        }
        return queue;
    }

    public static <T> Request<T> enqueue(Request<T> request) {
        return getQueue().add(request);
    }

    public static <T> Request<T> add(Request<T> request) {
        return enqueue(request);
    }

    public static <T> Request<T> addRequest(Request<T> request) {
        return enqueue(request);
    }

    public static <T> Request<T> submit(Request<T> request) {
        return enqueue(request);
    }

    public static <T> Request<T> execute(Request<T> request) {
        return enqueue(request);
    }

    /**
     * The callback of a request sent through the manager; see ApiCalls.ResponseCallback.
     */
    public abstract static class ResponseCallback<T> extends ApiCalls.ResponseCallback<T> {
    }
}
