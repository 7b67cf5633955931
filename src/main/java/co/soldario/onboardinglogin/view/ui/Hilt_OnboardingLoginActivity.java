/*
 * Sets up Hilt injection for OnboardingLoginActivity while keeping BaseActivityDagger's
 * data-binding base. The binding type T and the layout id pass straight to the parent constructor.
 * A listener registered in the constructor calls inject() when the context becomes available.
 * inject() gets the component from generatedComponent(), which builds one ActivityComponentManager
 * on first use under a lock, and hands this instance, cast to OnboardingLoginActivity, to
 * onLoginActivity. getDefaultViewModelProviderFactory wraps the parent's factory with Hilt's.
 */
package co.soldario.onboardinglogin.view.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.OnboardingLoginListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingLoginActivity<T extends ViewDataBinding> extends
        BaseActivityDagger<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile for the double-checked locking in componentManager(), so a non-null read outside
     * the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /* package */Hilt_OnboardingLoginActivity(int contentLayoutId) {
        super(contentLayoutId);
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
            // The flag is set before the call, so a second inject() on this instance does nothing.
            injected = true;
            ((OnboardingLoginListener) generatedComponent()).onLoginActivity(
                    UnsafeCasts.<OnboardingLoginActivity>unsafeCast(this));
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
