/*
 * Volley request that reports an emergency during a ride. createEmergencyRequest builds a POST to
 * the configured base URL plus "/ride/emergency-request". The body is a JSON object holding the
 * trip id and the location as a two-element array of latitude then longitude; either field is
 * omitted when null. The body is serialized with Gson through the New Relic wrapper and kept as a
 * string. getBody and getBodyContentType read that string. The response is parsed as a JSON
 * object, and its cache headers come from Volley's HttpHeaderParser.
 */
package unnamed;

import android.location.Location;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

@Instrumented
public class LocationTripApi<T> extends BaseRequest<T> {

    /**
     * JSON text sent as the body. It stays null for requests built through the public constructor,
     * which then send no body.
     */
    private String requestBody;

    public LocationTripApi(Type type, int method, String url, CachePolicy cachePolicy, ApiCalls.ResponseCallback<T> responseListener) {
        super(type, method, url, cachePolicy, responseListener);
    }

    public static LocationTripApi createEmergencyRequest(String tripid, Location location, CachePolicy cachePolicy, ApiCalls.ResponseCallback<JsonObject> responseListener) {
        String url = AppConfig.getInstance().getBaseUrl();
        LocationTripApi request;
        Map<String, Object> requestBody = new HashMap<>();
        if (tripid != null) {
            requestBody.put("tripId", tripid);
        }

        // Example: latitude 12.5 and longitude 77.25 give the list [12.5, 77.25]. With trip id
        // "t1", the body becomes {"tripId":"t1","location":[12.5,77.25]} (key order follows the
        // HashMap). With both arguments null, the body is {}.
        List<Double> list = new ArrayList<>();
        if (location != null) {
            list.add(location.getLatitude());
            list.add(location.getLongitude());
            requestBody.put("location", list);
        }
        url = url + "/ride/emergency-request";
        Type type = new TypeToken<JsonObject>() {
        }.getType();
        request = new LocationTripApi(type, Request.Method.POST, url, cachePolicy, responseListener);
        Type localRequestBodyType = new TypeToken<Map<String, Object>>() {
        }.getType();
        // The type token tells Gson to serialize the map as Map<String, Object>, so the list
        // becomes a JSON array.
        request.requestBody = GsonInstrumentation.toJson(new Gson(), requestBody, localRequestBodyType);
        return request;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below only logs
            // and returns no body.
            return this.requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // A JSON content type is declared only when there is a body, matching getBody returning
        // null otherwise.
        return this.requestBody != null ? "application/json; charset=utf-8" : null;
    }

    @Override
    protected Map getRequestHeaders() {
        return super.getRequestHeaders();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // parseJsonObjectResponse comes from BaseRequest. Encoding and JSON failures become
            // Volley ParseError responses; other exceptions propagate.
            return Response.success(
                    parseJsonObjectResponse(response),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }


}
