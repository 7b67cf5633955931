package co.soldario.smart.storedetails.view.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import unnamed.ActivityCaster;
import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.OnContextAvailableListener;
import unnamed.StoreDetailsListener;

/**
 * Base for StoreDetailsActivity. T is its data-binding type, and the int constructor argument goes
 * unchanged to BaseActivityDagger.
 */
public abstract class Hilt_StoreDetailsActivity<T extends ViewDataBinding> extends BaseActivityDagger<T> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_StoreDetailsActivity(int i) {
        super(i);
        // The activity is handed over when the context becomes available, not in a lifecycle
        // method a subclass might override.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                Hilt_StoreDetailsActivity.this.injectStoreDetailsActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field publishes the fully built manager to other
        // threads, and the lock keeps createComponentManager to a single call.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectStoreDetailsActivity() {
        // The flag is set first, so showStoreDetails receives this activity at most once, even if
        // the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((StoreDetailsListener) g0()).showStoreDetails((StoreDetailsActivity) ActivityCaster.cast(this));
        }
    }

    @Override
    public final Object g0() {
        return getComponentManager().g0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along rather than discarded.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }
}
