/*
 * Volley request that sends an optional JSON string body and parses the JSON reply into a typed
 * response through BaseRequest. createCancelTripRequest builds the cancel call for one trip: it
 * collects the trip id and the current user's id alias in a map, serializes it with Gson through
 * New Relic's GsonInstrumentation, and stores the result as requestBody. getBody encodes that
 * string as UTF-8, and getBodyContentType declares JSON only while a body is set.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

@Instrumented
public class TripApi<T> extends BaseRequest<T> {
    /**
     * JSON text sent as the body; null means no body and no content type.
     */
    private String requestBody;

    public static TripApi createCancelTripRequest(String tripId, CachePolicy cachePolicy, ApiResponse.ResponseCallback<JsonObject> callBack) {
        String baseUrl = AppConfig3.getInstance().getBaseUrl();
        Map<String, Object> bodyMap = new HashMap<>();
        // A null tripId is left out of the body, yet it still appears as the text null in the URL
        // built below.
        if (tripId != null) {
            bodyMap.put("tripId", tripId);
        }
        UserProfile user = SessionManager.getInstance().getCurrentUser();
        // When getCurrentUser returns null the body holds at most tripId, and it is the empty JSON
        // object {} when tripId is null as well.
        if (user != null) {
            bodyMap.put("userId", user.getUserIdAlias());
        }
        // For tripId abc the URL is the configured base URL followed by
        // /request/user-trip/abc/cancel.
        String url = baseUrl + "/request/user-trip/" + tripId + "/cancel";
        // The anonymous TypeToken subclass captures JsonObject as the response type handed to
        // BaseRequest.
        Type responseType = new TypeToken<JsonObject>() {
        }.getType();
        // Method code 7 is Volley's Request.Method.PATCH.
        TripApi tripApi = new TripApi(responseType, 7, url, cachePolicy, callBack);
        TypeToken mapType = new TypeToken<Map<String, Object>>() {
        };
        Gson gson = new Gson();
        tripApi.requestBody = GsonInstrumentation.toJson(gson, bodyMap, mapType.getType());
        return tripApi;
    }

    public TripApi(Type responseObjectType, int requestMethod, String requestUrl, CachePolicy pollingCachePolicy, ApiResponse.ResponseCallback<T> responseCallback) {
        super(responseObjectType, requestMethod, requestUrl, pollingCachePolicy, responseCallback);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A null body yields null, so the request is sent without one.
            return this.requestBody == null ? null : this.requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the JVM, so this branch only logs through VolleyLog.wtf
            // and sends no body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // The content type is declared only when getBody will return bytes, which keeps the two
        // methods consistent.
        if (this.requestBody != null) {
            return "application/json; charset=utf-8";
        }
        return null;
    }

    @Override
    protected Map getParams() {
        return super.getParams();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // parseJsonObjectResponse from BaseRequest turns the raw bytes into the result, and
            // the response's cache headers become the cache entry.
            return Response.success(parseJsonObjectResponse(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Encoding and JSON failures both become a Volley ParseError delivered on the error
            // path.
            return Response.error(new ParseError(e));
        } catch (JSONException e2) {
            return Response.error(new ParseError(e2));
        }
    }
}
