package unnamed;

import android.content.Context;

/**
 * Builds one of the graph's header interceptors for the app's network calls. Called by ComponentFactory.
 */
public final class PrimaryNetworkInterceptorFactory {
    private PrimaryNetworkInterceptorFactory() {}

    public static NetworkInterceptor provide(NetworkCache networkCache, Context context, NetworkSettings networkSettings) {
        return new NetworkInterceptor(context);
    }
}
