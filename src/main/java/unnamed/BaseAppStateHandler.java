package unnamed;

/**
 * Turns the process lifecycle callbacks into app-state events: created, foreground (started),
 * resumed, paused, background (stopped) and destroyed.
 */
public abstract class BaseAppStateHandler {

    public abstract void handleCreated();

    public abstract void handleForeground();

    public abstract void handleResumed();

    public abstract void handlePaused();

    public abstract void handleBackground();

    public abstract void handleDestroyed();

    public void onAppCreate() {
        handleCreated();
    }

    public void onAppStart() {
        handleForeground();
    }

    public void onAppResume() {
        handleResumed();
    }

    public void onAppPause() {
        handlePaused();
    }

    public void onAppStop() {
        handleBackground();
    }

    public void onAppDestroy() {
        handleDestroyed();
    }
}
