/*
 * Builds a POST request that sends booking details as a JSON body and parses the reply for the
 * caller's callback. The static create method is the only code shown that sets body. It builds the
 * endpoint from the configured base URL, serializes the map with the instrumented Gson call and
 * returns the request as BaseRequest<Object>. The transport then calls getBodyContentType and
 * getBody, which both depend on body being non-null, and passes the reply to parseNetworkResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

@Instrumented
public class CabpoolBookingRequest<T> extends BaseRequest<T> {
    /**
     * JSON text of the booking map. It stays null when the request is built directly through the
     * constructor, and then neither a body nor a content type is sent.
     */
    private String body;

    public CabpoolBookingRequest(Type klass, int method, String url, CachePolicy cachePolicy, ApiCalls.ResponseCallback<T> callback) {
        super(klass, method, url, cachePolicy, callback);
    }

    public static BaseRequest<Object> create(Map<String, Object> bookingDetailsMap, CachePolicy cachePolicy, ApiCalls.ResponseCallback<BookingResponse2> callback) {
        String url = AppConfig3.getInstance().getBaseUrl() + "/ride/cabpool/booking";
        // This Type describes a string-keyed map, not BookingResponse2, and it is what the
        // superclass receives as its target type.
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        CabpoolBookingRequest bookRequest = new CabpoolBookingRequest<>(type, Request.Method.POST, url, cachePolicy, callback);
        bookRequest.body = GsonInstrumentation.toJson(new Gson(), bookingDetailsMap, new TypeToken<Map<String, Object>>() {
        }.getType());

        return bookRequest;
    }

    @Override
    protected Map getRequestHeaders() {
        return super.getRequestHeaders();
    }

    @Override
    public String getBodyContentType() {
        if (body != null)
            return "application/json; charset=utf-8";
        else
            return null;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // Encodes the body as UTF-8. The catch runs only if the runtime does not support that
            // charset, and the request then goes out with no body.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception thrown while parsing becomes a ParseError response instead of
            // propagating out of the network layer.
            T json = (T) parseCustomResponse(response);
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
