/*
 * Hilt base for PayoutActivity. The constructor registers a context-available listener. When it
 * fires, the activity asks a lazily built ActivityComponentManager for the generated component,
 * casts it to PayoutActivityInjector, and injects itself once. The default ViewModel factory is
 * also wrapped by Hilt's activity factory.
 */
package co.soldario.payout.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.PayoutActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_PayoutActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile together with the double-checked lock in componentManager() ensures concurrent
     * callers create at most one manager.
     */
    private volatile ActivityComponentManager componentManager;

    Hilt_PayoutActivity() {
        super();

        // Injection waits until the context becomes available, which happens during the activity's
        // onCreate, instead of running in the constructor.
        addContextListener();
    }

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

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
     * Hilt generated activities should not override this method.  Instead, use {@link #createComponentManager()}.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Subclasses may override this to supply a different manager, because generatedComponent()
     * itself is final.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before the injector call, so a repeated or re-entrant call does not
        // inject twice.
        if (!injected) {
            injected = true;
            ((PayoutActivityInjector) generatedComponent()).injectPayoutActivity(((PayoutActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the factory super provides rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
