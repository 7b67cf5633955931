/*
 * Base for the store listings screen that wires in dependency injection. The constructor forwards
 * the layout id and registers a context-available listener; when it fires, inject gets the
 * activity component and hands this instance, cast to MyStoreListingsActivity, to the injector.
 * The component manager is created lazily on first use and kept afterwards. The default ViewModel
 * factory is wrapped so ViewModels come from that same component.
 */
package co.soldario.smart.mystorelist.view;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.MyStoreListingsActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_MyStoreListingsActivity<T extends ViewDataBinding> extends BaseActivityDagger<T>
        implements GeneratedComponentManagerHolder {

    /** This use synchronized block to do a compare and set */
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * The layout id is passed unchanged to BaseActivityDagger; the listener registered next makes
     * injection run once the activity gets a context.
     */
    Hilt_MyStoreListingsActivity(int layoutId) {
        super(layoutId);
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Double-checked locking: the volatile field lets the first, unlocked null check see a fully
     * built manager, and the check inside the lock keeps a race from building two.
     */
    public final ActivityComponentManager componentManager() {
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

    /**
     * The injected flag guards against a second injection if the listener or a subclass calls this
     * again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MyStoreListingsActivityInjector) generatedComponent()).inject(
                    (MyStoreListingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hilt's factory creates injected ViewModels and falls back to the superclass factory for all
     * others.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
