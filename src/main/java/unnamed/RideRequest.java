/*
 * A Volley request that sends an optional JSON body and parses the reply into a JSON object. Two
 * factories build PATCH requests to a ride request's accept or confirm endpoint, and each one
 * serialises its parameter map with Gson into the private body field. Both getBody and
 * getBodyContentType depend on that field, so a request without a body sends no payload and
 * declares no content type.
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

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class RideRequest<T> extends BaseRequest<T> {

    /**
     * The body stays null unless a factory sets it, and setting it turns on both the JSON content
     * type and the payload.
     */
    private String body;

    public RideRequest(Type type, int requestMethod, String url, CachePolicy policy, ApiCalls.ResponseCallback<T> callback) {
        super(type, requestMethod, url, policy, callback);
    }

    @Override
    public String getBodyContentType()
    {
        // With a body, the header reads "application/json; charset=utf-8"; otherwise null is
        // returned.
        if (null != body) return String.format("%s; charset=%s", "application/json", "utf-8");
        return null;
    }

    @Override
    protected Map getParams() {
        return super.getParams();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // On success, the parsed object is returned together with a cache entry taken from the
            // response headers. An encoding failure or a JSON failure becomes a Volley ParseError
            // on the error path instead of an exception.
            return Response.success(parseJsonObjectResponse(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError
    {
        String paramsEncoding = "utf-8";
        try {
            // The body is encoded as UTF-8 to match the charset declared in getBodyContentType.
            return null == body ? null : body.getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // If the encoding is unavailable, the failure is logged and the request goes out with
            // no body.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, paramsEncoding);
            return null;
        }
    }
    public static RideRequest newAcceptRequest(Map<String, Object> params, String rideId, CachePolicy policy, ApiCalls.ResponseCallback<JsonObject> callback) {

        // For example, a rideId of "42" gives the base URL followed by /request/42/accept.
        String url = AppConfig3.getInstance().getBaseUrl() + "/" + "request" + "/" + rideId + "/" + "accept";

        // This type token makes the parsed response a JsonObject, which matches the callback's
        // type.
        Type clazz = new TypeToken<JsonObject>() {}.getType();
        RideRequest request = new RideRequest(clazz, Method.PATCH, url, policy, callback);
        // Serialising against a Map<String, Object> token writes every entry as a JSON object
        // field, whatever the type of its value.
        Type token = new TypeToken<Map<String, Object>>() {
        }.getType();
        Gson gson = new Gson();
        request.body = gson.toJson(params, token);
        return request;
    }

    public static RideRequest newConfirmRequest(Map<String, Object> params, String rideId, CachePolicy policy, ApiCalls.ResponseCallback<JsonObject> callback) {

        // This URL has the same shape as the accept request but ends in /confirm.
        String url = AppConfig3.getInstance().getBaseUrl() + "/" + "request" + "/" + rideId + "/" + "confirm";

        Type clazz = new TypeToken<JsonObject>() {}.getType();
        RideRequest request = new RideRequest(clazz, Method.PATCH, url, policy, callback);
        Type token = new TypeToken<Map<String, Object>>() {}.getType();
        Gson gson = new Gson();
        request.body = gson.toJson(params, token);
        return request;
    }
}
