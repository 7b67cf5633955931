package unnamed;

/**
 * Logs app lifecycle changes; on creation it stops tracking and on foreground it sends an
 * active update.
 */
public class AppStateHandler extends BaseAppStateHandler {

    /**
     * Called when the app is created, so tracking from an earlier run is stopped.
     */
    private void cancelTracking() {
        TrackingManager.getInstance().stopTracking();
    }

    /**
     * Sends an active update each time the app comes to the foreground.
     */
    private void sendActiveUpdate() {
        SessionManager.getInstance().sendActiveUpdate();
    }

    /**
     * Background, destroyed, paused and resumed only log.
     */
    public void handleBackground() {
        Logger3.log("AppStateHandler", "onAppBackground()");
    }

    public void handleCreated() {
        Logger3.log("AppStateHandler", "onAppCreated()");
        this.cancelTracking();
    }

    public void handleDestroyed() {
        Logger3.log("AppStateHandler", "onAppDestroyed()");
    }

    public void handleForeground() {
        Logger3.log("AppStateHandler", "onAppForeground()");
        this.sendActiveUpdate();
    }

    public void handlePaused() {
        Logger3.log("AppStateHandler", "onAppPaused()");
    }

    public void handleResumed() {
        Logger3.log("AppStateHandler", "onAppResumed()");
    }
}
