package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor of the app's Retrofit clients: puts the app's common headers
 * (X-SOLDARIO-AUTH, device, version, location, subscription, ...) from RequestHeaderBuilder on
 * every request, with a fresh REQUEST-ID, and logs the call. The remote data sources receive the
 * same instance their API's client sends through.
 */
public class SoldarioInterceptor implements Interceptor {

    private static final String TAG = "SoldarioInterceptor";

    private final Context context;

    public SoldarioInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String requestId = StaticUtils.buildUniqueId(System.currentTimeMillis());
        Map<String, String> headers = new RequestHeaderBuilder(context).buildHeaders(original.header("app-screen"), requestId);
        Request.Builder builder = original.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // A header the call set itself (e.g. its own app-screen) is kept.
            if (original.header(header.getKey()) == null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // OkHttp only unzips transparently when it asked for gzip itself.
        builder.removeHeader("Accept-Encoding");
        Request request = builder.build();
        Logger3.log(TAG, "Request Id : " + requestId + " : " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger3.log(TAG, "Request Id : " + requestId + " : " + response.code());
        return response;
    }
}
