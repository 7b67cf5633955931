/*
 * Volley request that delivers the response body as a plain String. The anonymous TypeToken gives
 * GsonRequest String as its target type, and parseTypedResponse decodes the bytes through
 * decodeBody. If that charset is unsupported it falls back to the platform default charset, then
 * attaches cache headers parsed from the same response.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;

public class TypedStringRequest extends GsonRequest<String> {

    public TypedStringRequest(int method, String url,
                              CachePolicy cachePolicy,
                              ResponseCallbacks.Listener<String> listener) {
        super((new TypeToken<String>() {
        }).getType(), method, url, cachePolicy, listener);
    }

    @Override
    protected Response<String> parseTypedResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = decodeBody(response);
        } catch (UnsupportedEncodingException e) {
            // fall back to the platform default charset
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
