package unnamed;

/**
 * Logs when the app's map is resumed (showing) and paused.
 */
public final class MapLifecycleTracker {

    private MapLifecycleTracker() {
    }

    public static void resume() {
        Logger3.log("MapLifecycleTracker", "map resumed");
    }

    public static void pause() {
        Logger3.log("MapLifecycleTracker", "map paused");
    }
}
