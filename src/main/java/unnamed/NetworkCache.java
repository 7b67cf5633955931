package unnamed;

import android.content.Context;

/**
 * The network cache ComponentFactory shares between its three header interceptors. The app's
 * requests keep no cached answers (see CachePolicy), so it holds nothing yet.
 */
public class NetworkCache {

    public NetworkCache(Context context) {
    }
}
