/*
 * Sets up Hilt injection for the ride request tap handler activity that extends it. The
 * constructor registers a listener that calls inject() once the activity's context is available,
 * which for a ComponentActivity happens inside onCreate. inject() reaches the component through
 * generatedComponent(), which builds one ActivityComponentManager on first use. It then passes
 * this activity, cast to RideRequestTapHandler, to onRideRequestTap. The default ViewModel factory
 * is also routed through Hilt's DefaultViewModelFactories.
 */
package co.soldario.notification.taphandlers;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.RideRequestTapListener;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltRideRequestTapHandler extends
        BaseNotificationTapHandlerAppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread which reads it as non-null outside the lock also sees a fully
     * built manager; it is written only inside componentManager().
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injection call, so any later inject() call on the same instance does nothing.
     */
    private boolean injected = false;

    /* package */HiltRideRequestTapHandler() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RideRequestTapListener) generatedComponent()).onRideRequestTap(
                    UnsafeCasts.<RideRequestTapHandler>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider
            .Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
