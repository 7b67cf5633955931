/*
 * Gives a SearchStoreActivity its dependencies once it has a Context. The constructor registers a
 * context-available listener that triggers injectSearchStoreActivity. That method injects this
 * activity through a SearchStoreActivityInjector taken from one lazily created
 * ActivityComponentManager. generatedComponent reads from the same manager, and the default
 * ViewModel factory is wrapped through Hilt's activity factory.
 */
package co.soldario.smart.searchstore.view.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SearchStoreActivityInjector;

public abstract class Hilt_SearchStoreActivity<T extends ViewDataBinding> extends BaseActivityDagger<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile is required for the double-checked lock in componentManager() to be correct.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injection so it happens only once, even if the listener runs again.
     */
    private boolean injected = false;

    Hilt_SearchStoreActivity(int i) {
        // i goes to BaseActivityDagger unchanged.
        super(i);
        // The listener must exist before the Context arrives, or injection would never run.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SearchStoreActivity.this.injectSearchStoreActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking on later calls. The second, made under
        // componentLock, ensures only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook. componentManager() calls it at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectSearchStoreActivity() {
        if (!this.injected) {
            // The flag is set before the inject call, so a re-entrant call returns early.
            this.injected = true;
            ((SearchStoreActivityInjector) generatedComponent()).inject((SearchStoreActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt as the fallback for view models it does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
