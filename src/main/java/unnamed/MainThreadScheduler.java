/*
 * Runs callbacks on the main thread by posting them, with a delay, to a handler built from the
 * main looper, and cancels them by removing every pending post of the same Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler implements Scheduler {

    private final Handler handler;

    public MainThreadScheduler() {
        handler = Handlers.createMainHandler(Looper.getMainLooper());
    }

    @Override
    public void schedule(long delayMillis, Runnable fn) {
        handler.postDelayed(fn, delayMillis);
    }

    @Override
    public void cancel(Runnable fn) {
        handler.removeCallbacks(fn);
    }
}
