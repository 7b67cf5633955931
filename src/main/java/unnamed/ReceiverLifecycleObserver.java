/*
 * Ties a listener's registration with MonitorRegistry to lifecycle events: it registers on
 * onStart, unregisters on onStop, and onDestroy does nothing. It keeps the application context
 * rather than the one it was given, so holding this object does not retain a shorter-lived
 * context.
 */
package unnamed;

import android.content.Context;

final class ReceiverLifecycleObserver
        implements LifecycleAwareMonitor {
    private final Context appContext;
    final LifecycleAwareMonitor.Listener receiver;

    ReceiverLifecycleObserver(Context context, LifecycleAwareMonitor.Listener listener) {
        this.appContext = context.getApplicationContext();
        this.receiver = listener;
    }

    private void register() {
        Context context = this.appContext;
        MonitorRegistry.get(context).register(this.receiver);
    }

    private void unregister() {
        Context context = this.appContext;
        MonitorRegistry.get(context).unregister(this.receiver);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
        this.register();
    }

    @Override
    public void onStop() {
        this.unregister();
    }
}
