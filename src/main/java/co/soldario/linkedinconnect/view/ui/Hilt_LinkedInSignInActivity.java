/*
 * Injects dependencies into the sign-in activity through a lazily built Hilt activity component.
 * The constructor registers a context-available listener, so inject runs when the activity first
 * gets a context. generatedComponent goes through componentManager, which creates the
 * ActivityComponentManager once. inject casts that component to LinkedInSignInActivityInjector.
 * The default ViewModel factory is wrapped so ViewModels are created through the activity-level
 * Hilt factory.
 */
package co.soldario.linkedinconnect.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.LinkedInSignInActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LinkedInSignInActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * volatile so the double-checked lock in componentManager hands other threads a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager = null;
    /**
     * Guards inject so a repeated context-available dispatch does not inject twice.
     */
    private boolean injected = false;

    Hilt_LinkedInSignInActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public final ActivityComponentManager componentManager() {
        // The first null check skips the lock once the manager exists. The second check stops two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a call to inject made during injection does nothing.
            injected = true;
            ((LinkedInSignInActivityInjector) generatedComponent())
                    .injectLinkedInSignInActivity(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that the Hilt activity factory
        // wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
