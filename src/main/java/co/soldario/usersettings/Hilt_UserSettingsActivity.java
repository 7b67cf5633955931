/*
 * Package-private base for UserSettingsActivity that wires in Hilt injection. The constructor
 * registers a context-available listener. When it fires, inject() builds or reuses the
 * ActivityComponentManager, casts its component to UserSettingsActivityComponent and injects this
 * activity, which is how UserSettingsActivity gets its repository field. The injected flag limits
 * this to a single run.
 */
package co.soldario.usersettings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.UserSettingsActivityComponent;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class Hilt_UserSettingsActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

    Hilt_UserSettingsActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_UserSettingsActivity.this.inject();
                    }
                });
    }

    /**
     * volatile plus the lock object let componentManager() create the manager lazily exactly once,
     * even if it is called from several threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    // Returns the component manager tied to this activity.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; componentManager() calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    private boolean injected = false;

    protected void inject() {
        // The guard is set before the call, so re-entry or a second context callback skips
        // injection.
        if (!injected) {
            injected = true;
            ((UserSettingsActivityComponent) generatedComponent()).injectUserSettingsActivity((UserSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
