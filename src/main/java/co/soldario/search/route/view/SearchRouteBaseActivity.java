package co.soldario.search.route.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.SearchRouteActivityInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SearchRouteBaseActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

    // Lazily created component manager of this activity
    private volatile ActivityComponentManager componentManager;

    // Lock for component manager
    private final Object componentLock = new Object();

    // Whether the component is injected
    private boolean injected = false;

    SearchRouteBaseActivity() {
        // Registered in the constructor so injection runs once a context becomes available, before
        // onCreate code uses injected fields.
        registerContextListener();
    }

    // Registers a listener to inject the component on context available
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }

        });
    }

    // Returns the component manager, creates one if it doesn't exist already
    public final ActivityComponentManager componentManager() {
        // Double-checked locking; the volatile field makes sure other threads see a fully built
        // manager, and the lock makes only one be created.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Lazily create the component manager if required
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    // Creates a new component manager
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the component
    protected void injectOnce() {
        // The flag makes injection run at most once even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((SearchRouteActivityInjector) generatedComponent()).injectSearchRouteActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns the generated component from the component manager
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Returns the default ViewModel provider factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory instead of replacing it, so the base behaviour stays as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
