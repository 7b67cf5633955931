package unnamed;

import android.content.Context;

/**
 * Provides the graph's NetworkCache. Called by ComponentFactory.
 */
public final class NetworkCacheFactory {
    private NetworkCacheFactory() {}

    public static NetworkCache provide(Context context) {
        return new NetworkCache(context);
    }
}
