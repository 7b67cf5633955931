/*
 * Injects a SplashActivity once its Context is available. It has no binding type parameter or
 * constructor argument. A context-available listener calls injectSplashActivity. That method casts
 * the component of a lazily created ActivityComponentManager to SplashActivityInjector and injects
 * this activity. generatedComponent uses the same manager, and the default ViewModel factory is
 * wrapped through Hilt.
 */
package co.soldario.splash.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SplashActivityInjector;

public abstract class Hilt_SplashActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile backs the double-checked lock in componentManager().
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so injection happens only once.
     */
    private boolean injected = false;

    Hilt_SplashActivity() {
        // Registered at construction so injection runs on the first Context.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.injectSplashActivity();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Fast path without a lock. The re-check under componentLock keeps the manager a single
        // instance.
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
     * Subclass hook, called once per instance by componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectSplashActivity() {
        // The cast assumes the runtime object is a SplashActivity.
        if (!this.injected) {
            this.injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory as Hilt's fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
