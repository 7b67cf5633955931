/*
 * Gives access to the app's live data holder client and its configuration object.
 */
package unnamed;

public interface AppComponents {
    LiveDataHolder getClient();
    AppConfig getConfig();
}
