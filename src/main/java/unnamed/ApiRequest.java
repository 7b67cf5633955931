package unnamed;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;

/**
 * Volley request with a JSON body for the ride preference (create and update) and for the
 * background location sent to the tracking server. The answer is handed over as a JsonObject.
 */
public class ApiRequest extends BaseRequest<JsonObject> {

    /** Transaction code of a new ride preference. */
    public static final int CREATE_RIDE_PREFERENCE = 1;
    /** Transaction code of a change to the user's ride preference. */
    public static final int UPDATE_RIDE_PREFERENCE = 7;

    private final String body;

    protected ApiRequest(int method, String url, Map<String, ?> params, CachePolicy cachePolicy, ResponseCallbacks.Listener<JsonObject> callback) {
        super(JsonObject.class, method, url, cachePolicy, callback == null ? null : new Forwarder(callback));
        // As a plain Map, so an empty map from Collections needs no reflective access.
        this.body = new Gson().toJson(params, Map.class);
    }

    /**
     * The user's location for the tracking server; null when there is no user or no tracking
     * server to send it to.
     */
    public static ApiRequest create(Map<String, String> params, ResponseCallback<JsonObject> callback) {
        String trackingUrl = SessionManager.getInstance().getTrackingServerUrl();
        if (params == null || params.get("userId") == null || TextUtils.isEmpty(trackingUrl)) {
            return null;
        }
        return new ApiRequest(Method.POST, trim(trackingUrl) + "/api/location", params, CachePolicy.NETWORK_ONLY, callback);
    }

    /**
     * Saves the ride preference: code 1 creates it, 7 updates the one named by
     * "ridePreferenceId".
     */
    public static ApiRequest create(Map<String, Object> requestData, int apiCode, CacheMode cacheMode, ResponseCallbacks.Listener<JsonObject> callback) {
        String url = trim(AppConfig3.getInstance().getBaseUrl()) + "/ride/preference";
        int method = Method.POST;
        if (apiCode == UPDATE_RIDE_PREFERENCE) {
            url = url + "/" + requestData.get("ridePreferenceId");
            method = Method.PATCH;
        }
        return new ApiRequest(method, url, requestData, cacheMode.toCachePolicy(), callback);
    }

    /** A GET of a full URL, e.g. the referral list named by the city's referral config. */
    public static ApiRequest createRequest(String url, CachePolicy cachePolicy, ResponseCallback<JsonObject> callback) {
        return new ApiRequest(Method.GET, url, null, cachePolicy, callback);
    }

    /** A JSON request to a path of the app's base URL (ride post, trip update, price estimate). */
    static ApiRequest toBaseUrl(int method, String path, Map<String, ?> params, CacheMode cacheMode, ResponseCallbacks.Listener<JsonObject> callback) {
        return new ApiRequest(method, trim(AppConfig3.getInstance().getBaseUrl()) + path, params, cacheMode.toCachePolicy(), callback);
    }

    private static String trim(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    @Override
    public byte[] getBody() {
        return body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<JsonObject> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(parseJsonObjectResponse(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    /** The callback of these requests, as the location worker and referral list pass it. */
    public interface ResponseCallback<T> extends ResponseCallbacks.Listener<T> {
    }

    /** Lets any Listener stand where BaseRequest takes an ApiCalls.ResponseCallback. */
    private static final class Forwarder extends ApiCalls.ResponseCallback<JsonObject> {
        private final ResponseCallbacks.Listener<JsonObject> target;

        Forwarder(ResponseCallbacks.Listener<JsonObject> target) {
            this.target = target;
        }

        @Override
        public void onResponse(JsonObject response) throws JSONException {
            target.onResponse(response);
        }

        @Override
        public void onError(Exception error) {
            target.onError(error);
        }
    }
}
