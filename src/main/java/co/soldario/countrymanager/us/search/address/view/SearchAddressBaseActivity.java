/*
 * Provides the Hilt-style dependency injection for SearchAddressActivity. A lazily created
 * ActivityComponentManager supplies the generated component. A context-available listener
 * registered in the constructor injects the activity once, during super.onCreate, before the
 * subclass uses its fields. The default ViewModel factory is wrapped so ViewModels come from the
 * same graph.
 */
package co.soldario.countrymanager.us.search.address.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SearchAddressInjector;

abstract class SearchAddressBaseActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object lock = new Object();

    /**
     * Guards against repeat injection if the context-available callback fires more than once.
     */
    private boolean injected = false;

    SearchAddressBaseActivity() {
        super();
        // Registering here, in the constructor, ensures the listener is in place before onCreate
        // dispatches context availability.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so only
        // one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((SearchAddressInjector) generatedComponent()).injectSearchAddressActivity((SearchAddressActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with the activity factory from DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
