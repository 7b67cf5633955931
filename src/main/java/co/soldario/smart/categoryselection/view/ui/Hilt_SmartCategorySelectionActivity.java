/*
 * Base for the smart category selection screen that wires in dependency injection. The constructor
 * registers a context-available listener; when it fires, inject gets the activity component and
 * passes this instance, cast to SmartCategorySelectionActivity, to the injector. The component
 * manager is created on first request and then reused. The default ViewModel factory is wrapped so
 * ViewModels are served from the same component.
 */
package co.soldario.smart.categoryselection.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SmartCategorySelectionActivityInjector;

public abstract class Hilt_SmartCategorySelectionActivity extends BaseAppCompatActivity implements
        GeneratedComponentManagerHolder {

    /** This use synchronized block to do a compare and set */
    private final Object componentLock = new Object();

    private volatile ActivityComponentManager componentManager;

    private boolean injected = false;

    /**
     * No layout id is taken here; registering the listener in the constructor makes injection run
     * as soon as the activity has a context.
     */
    Hilt_SmartCategorySelectionActivity() {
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
     * Double-checked locking: the volatile field makes the unlocked read safe to publish, and the
     * second check under the lock stops a second manager from being built by a racing thread.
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
     * The injected flag makes later calls no-ops, so injection happens at most once per instance.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SmartCategorySelectionActivityInjector) generatedComponent()).inject(
                    (SmartCategorySelectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hilt's factory serves injected ViewModels and delegates the others to the superclass
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
