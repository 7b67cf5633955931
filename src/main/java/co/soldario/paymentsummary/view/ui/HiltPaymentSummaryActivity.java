/*
 * Sets up Hilt injection for PaymentSummaryActivity on top of BaseAppCompatActivity. A
 * context-available listener added in the constructor triggers inject(), which fetches the
 * component through generatedComponent() and calls injectActivity with this instance cast to
 * PaymentSummaryActivity. componentManager() builds the ActivityComponentManager on first use with
 * double-checked locking on componentManagerLock, so every later call returns the same manager.
 * The default ViewModel factory is replaced by Hilt's wrapper around the parent's factory.
 */
package co.soldario.paymentsummary.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.PaymentSummaryActivityComponent;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltPaymentSummaryActivity extends BaseAppCompatActivity implements
        GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * A plain, non-volatile flag set before the injection call; it stops the context listener or a
     * direct call from injecting this instance twice.
     */
    private boolean injected = false;

    /* package */HiltPaymentSummaryActivity() {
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

    /**
     * Overridable hook, reached only from the locked branch of componentManager().
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PaymentSummaryActivityComponent) generatedComponent()).injectActivity(
                    UnsafeCasts.<PaymentSummaryActivity>unsafeCast(this));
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
