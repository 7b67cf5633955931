/*
 * Volley request that posts to the e-mandate initialize endpoint and parses the reply into a
 * JsonObject. initialize builds the URL from the configured base URL and fixes the result type.
 * getBody and getBodyContentType send UTF-8 JSON only when body is set. parseNetworkResponse turns
 * parse failures into Volley ParseErrors.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class PaymentEmandateRequest<T> extends BaseRequest<T> {
    /**
     * While this is null, the request sends neither a body nor a content type.
     */
    private String body;

    public PaymentEmandateRequest(Type type, int method, String url, CachePolicy cachePolicy, ApiCalls.ResponseCallback<T> callback) {
        super(type, method, url, cachePolicy, callback);
    }

    public static PaymentEmandateRequest<JsonObject> initialize(CachePolicy cachePolicy, ApiCalls.ResponseCallback<JsonObject> callback) {
        String url = AppConfig3.getInstance().getBaseUrl() + "/payment/emandate/initialize";
        // The anonymous TypeToken subclass captures JsonObject as the runtime Type that
        // BaseRequest uses for the result.
        Type objType = new TypeToken<JsonObject>() {
        }.getType();
        return new PaymentEmandateRequest<>(objType, Request.Method.POST, url, cachePolicy, callback);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // Encodes using the charset name; if that fails, the error is logged and no body is
            // sent.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return body != null ? "application/json; charset=utf-8" : null;
    }

    @Override
    protected Map getParams() {
        return super.getParams();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The response's cache headers go with the success so Volley's cache can store the
            // reply. A bad encoding or malformed JSON becomes a ParseError instead of an uncaught
            // exception.
            return Response.success(parseJsonObjectResponse(response),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
