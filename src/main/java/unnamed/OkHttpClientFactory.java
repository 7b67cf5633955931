package unnamed;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient that sends every call through the given interceptor. Called by
 * ComponentFactory for each of its Retrofit instances.
 */
public final class OkHttpClientFactory {
    private OkHttpClientFactory() {}

    public static OkHttpClient provide(NetworkInterceptor interceptor) {
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }
}
