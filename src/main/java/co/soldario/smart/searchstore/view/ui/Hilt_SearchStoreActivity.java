package co.soldario.smart.searchstore.view.ui;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import unnamed.ActivityCaster;
import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.OnContextAvailableListener;
import unnamed.SearchStoreActivityInjector;

/**
 * Base for SearchStoreActivity. T is its data-binding type, and the int constructor argument goes
 * unchanged to BaseActivityDagger.
 */
public abstract class Hilt_SearchStoreActivity<T extends ViewDataBinding> extends BaseActivityDagger<T> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_SearchStoreActivity(int i) {
        super(i);
        // Injection is tied to the context becoming available, not to a lifecycle method a
        // subclass might override.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                Hilt_SearchStoreActivity.this.injectSearchStoreActivity();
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

    protected void injectSearchStoreActivity() {
        // The flag is set before injecting, so injection runs at most once even if the listener
        // fires again.
        if (!this.injected) {
            this.injected = true;
            ((SearchStoreActivityInjector) g0()).inject((SearchStoreActivity) ActivityCaster.cast(this));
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
