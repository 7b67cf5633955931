package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Base of the app's Volley requests: parses the answer with Gson into the given type, hands it
 * or the error to the request's listener, applies the cache policy and the timeout and retry
 * count of ApiRequestConfig, and lets subclasses add headers and log the start of the request.
 */
public class GsonRequest<T> extends Request<T> implements Response.ErrorListener {

    private static int timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    private static int retries = DefaultRetryPolicy.DEFAULT_MAX_RETRIES;

    private final Type type;
    private final CachePolicy cachePolicy;
    private final ResponseCallbacks.Listener<T> listener;
    private boolean started;

    public GsonRequest(Type type, int method, String url, CachePolicy cachePolicy, ResponseCallbacks.Listener<T> listener) {
        super(method, joinPath(url), null);
        this.type = type;
        this.cachePolicy = cachePolicy;
        this.listener = listener;
        // Every policy the app uses goes to the server; nothing is kept in Volley's cache.
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, retries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * The callers append "/path" to the base URL setting, which ends in "/" for Retrofit's sake;
     * the doubled slash after the host is made one.
     */
    private static String joinPath(String url) {
        int scheme = url == null ? -1 : url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int query = url.indexOf('?');
        String path = query < 0 ? url.substring(scheme + 3) : url.substring(scheme + 3, query);
        return url.substring(0, scheme + 3) + path.replaceAll("/{2,}", "/") + (query < 0 ? "" : url.substring(query));
    }

    /**
     * Takes the timeout and retry count of ApiRequestConfig for the requests made from now on.
     */
    public static void initialize() {
        timeoutMs = ApiRequestConfig.getInstance().getTimeout();
        retries = ApiRequestConfig.getInstance().getRetryCount();
    }

    /**
     * Called once, when a network dispatcher takes the request.
     */
    public void logRequestStart(RequestExecutor.Task task) {
        started = true;
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
        if (!started && "network-queue-take".equals(tag)) {
            logRequestStart(RequestExecutor.Task.NETWORK);
        }
    }

    /** The HTTP method's name, for the request log. */
    protected String getNetworkMethod() {
        switch (getMethod()) {
            case Method.GET:
                return "GET";
            case Method.POST:
                return "POST";
            case Method.PUT:
                return "PUT";
            case Method.DELETE:
                return "DELETE";
            case Method.PATCH:
                return "PATCH";
            default:
                return String.valueOf(getMethod());
        }
    }

    /** The headers sent; subclasses add theirs to this map. */
    protected Map<String, String> getRequestHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return getRequestHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    protected byte[] getRequestBody() throws AuthFailureError {
        return getBody();
    }

    protected String getRequestContentType() {
        return getBodyContentType();
    }

    /** The body as text, in the charset of the response's Content-Type. */
    protected String decodeBody(NetworkResponse response) throws UnsupportedEncodingException {
        return new String(response.data, HttpHeaderParser.parseCharset(response.headers));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return parseTypedResponse(response);
    }

    /** Parses the body with Gson into the request's type. */
    protected Response<T> parseTypedResponse(NetworkResponse response) {
        try {
            T parsed = new Gson().fromJson(decodeBody(response), type);
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener == null) {
            return;
        }
        try {
            listener.onResponse(response);
        } catch (JSONException e) {
            listener.onError(e);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        onErrorResponse(error);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
