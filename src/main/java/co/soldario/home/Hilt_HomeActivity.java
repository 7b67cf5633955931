/*
 * Base class for the home activity that performs Hilt injection. The constructor registers a
 * context-available listener, which calls inject exactly once. inject lazily creates the
 * ActivityComponentManager and asks its generated component to inject the activity. The default
 * ViewModel factory is wrapped, so ViewModels created for this activity go through Hilt's activity
 * factory.
 */
package co.soldario.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.HomeActivityInjector;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_HomeActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, together with the lock and the second null check in componentManager(), gives
     * double-checked locking. Threads never see a partly built manager, and only one manager is
     * ever created.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures injection runs at most once even if inject() is invoked again.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor ensures the listener is already in place when the activity's
     * context becomes available during creation. Injected fields are then set before the
     * subclass's onCreate code uses them.
     */
    Hilt_HomeActivity(){
        registerInjectListener();
    }
    private void registerInjectListener(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    public final ActivityComponentManager componentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock){
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    /**
     * Protected so a subclass can supply a different manager. It is called only once, from inside
     * the lock.
     */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }
    protected void inject(){
        if (!injected){
            // The flag is set before the injector call, so an injection that throws is not retried
            // on a later call.
            injected = true;
            ((HomeActivityInjector)generatedComponent()).injectHomeActivity(UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    public final Object generatedComponent(){
        return   componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is used, with the superclass factory passed in for it to wrap.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
