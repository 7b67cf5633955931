/*
 * Tracks whether the app is in the foreground from activity lifecycle and trim-memory callbacks,
 * keeping a volatile flag and a weak reference to the most recently started activity. The
 * constructor submits this monitor's execute() as a worker task, and the returned handle is the
 * delayed switch to background: a stop of the recorded activity schedules it 3000 ms later, and
 * any start or resume cancels it. Each foreground change or resume is sent to the listeners on the
 * main thread, and only when the listener list from ValueUtils.copyList is non-empty. Lifecycle
 * callbacks are registered only when the given context is an Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tracks whether the application is in the foreground and notifies registered listeners.
 */
public final class AppLifecycleMonitor implements AppStateMonitor, Application.ActivityLifecycleCallbacks,
        ComponentCallbacks2, TaskAction2 {

    /**
     * Synchronized list, so that addListener and the reads before each dispatch can run on
     * different threads.
     */
    private final List listeners;
    /**
     * Handle for the worker task that runs execute(); cancel() and schedule() on it control the
     * delayed move to background.
     */
    private final ActionResult pendingTask;
    private final RequestExecutor scheduler;
    private final Context context;
    private volatile boolean registered;
    private volatile boolean inForeground;
    /**
     * Weak, so a finished activity can still be collected; onActivityStopped compares against it
     * and then always resets it to null.
     */
    private WeakReference currentActivity;

    private AppLifecycleMonitor(Context context, RequestExecutor scheduler) {
        this.listeners = Collections.synchronizedList(new ArrayList());
        this.registered = false;
        this.inForeground = false;
        this.context = context;
        this.currentActivity = null;
        this.scheduler = scheduler;

        TaskAction action = TaskActionAdapter.wrap(this);
        // The handle is kept and driven only through cancel() and schedule() in the lifecycle
        // callbacks.
        pendingTask = scheduler.submitRequest(ExecutorType.Worker, action);

        // When the context is not an Application, no lifecycle callbacks are registered and
        // registered stays false.
        if (context instanceof Application) {
            ((Application)context).registerActivityLifecycleCallbacks(this);
            context.registerComponentCallbacks(this);
            registered = true;
        }

        // Start in the foreground state if the app is already visible
        if (AppEnvironment.isAppInForeground(context)) {
            inForeground = true;
        }
    }

    private void becomeForeground() {
        // Cancels any pending background switch first, so a start soon after a stop keeps the app
        // in the foreground. Listeners hear only a false-to-true change, so repeated starts and
        // resumes give one notification.
        this.pendingTask.cancel();
        if (!this.inForeground) {
            this.inForeground = true;
            this.dispatchForegroundChange(true);
        }
    }

    private void notifyResumed(Activity activity) {
        // When this list is empty the method returns without posting anything to the main thread.
        List pending = ValueUtils.copyList(listeners);
        if (pending.isEmpty()) {
            return;
        }

        scheduler.runOnMainThread(() -> dispatchResumed(pending, activity));
    }

    private static void dispatchResumed(List pending, Activity activity) {
        for (AppStateListener listener : (List<AppStateListener>)pending) {
            listener.onActivityResumed(activity);
        }
    }

    private static void dispatchForeground(List pending, boolean foreground) {
        for (AppStateListener listener : (List<AppStateListener>)pending) {
            listener.onForegroundChanged(foreground);
        }
    }

    /**
     * The list is read on the calling thread, but listeners are called on the main thread.
     */
    private void dispatchForegroundChange(boolean foreground) {
        List pending = ValueUtils.copyList(listeners);
        if (pending.isEmpty()) {
            return;
        }

        scheduler.runOnMainThread(() -> {
            AppLifecycleMonitor.dispatchForeground(pending, foreground);
        });
    }

    private void becomeBackground() {
        // Only a true-to-false change notifies, so a late execute() after onTrimMemory has already
        // gone to background does nothing.
        if (this.inForeground) {
            this.inForeground = false;
            this.dispatchForegroundChange(false);
        }
    }

    public static AppStateMonitor create(Context context, RequestExecutor scheduler) {
        return new AppLifecycleMonitor(context, scheduler);
    }

    @Override
    public void addListener(AppStateListener listener) {
        // Prevent dupes
        listeners.remove(listener);
        listeners.add(listener);
    }

    @Override
    public boolean isInForeground() {
        return this.inForeground;
    }

    /**
     * Runs when pendingTask fires, for example 3000 ms after the recorded activity stopped; it is
     * synchronized on this monitor like the lifecycle callbacks.
     */
    @Override
    public synchronized void execute() {
        becomeBackground();
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        return;
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        return;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Fills the reference only when it is empty. Example: A starts and currentActivity is A; B
        // starts, so it becomes B; A stops, which does not match B, and it is reset to null; later
        // B pauses, which records B again, so B's stop can schedule the switch.
        if (currentActivity == null) {
            currentActivity = new WeakReference(activity);
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        if (currentActivity == null) {
            currentActivity = new WeakReference(activity);
        }
        becomeForeground();
        notifyResumed(activity);
    }

    @Override
    public synchronized void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        return;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        // Always replaces the reference, so the newest started activity is the one whose stop
        // counts.
        currentActivity = new WeakReference(activity);
        becomeForeground();
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Only a stop of the recorded activity while in the foreground schedules the switch; stops
        // of other activities are ignored.
        if (inForeground && currentActivity != null) {
            Activity current = (Activity)currentActivity.get();
            if (current != null && current.equals(activity)) {
                // Delay the switch to background so that a quickly following start does not count as leaving
                pendingTask.cancel();
                pendingTask.schedule(3000L);
            }
        }
        currentActivity = null;
    }

    @Override
    public synchronized void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public synchronized void onLowMemory() {
    }

    @Override
    public synchronized void onTrimMemory(int level) {
        if (inForeground) {
            // UI_HIDDEN means the app's UI is no longer shown, so the switch happens at once
            // instead of after the delay.
            if (level == TRIM_MEMORY_UI_HIDDEN) {
                pendingTask.cancel();
                becomeBackground();
            }
        }
    }
}
