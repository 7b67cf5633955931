/*
 * Holds one lazily created ConnectionManager instance, built by the holder class on the first
 * getInstance call, which caches a single SupportConnection client.
 */
package unnamed;

import android.content.Context;

public class ConnectionManager {

    private static class InstanceHolder {
        public static ConnectionManager instance = new ConnectionManager();
    }

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return InstanceHolder.instance;
    }

    private SupportConnection client;

    /**
     * Context and metaData are used only on the first call; later calls return the cached client
     * whatever arguments they pass.
     */
    public ConnectionClient getClient(Context context, LocationConfig metaData) {
        if (client == null) {
            client = new SupportConnection(context, metaData);
        }
        return client;
    }
}
