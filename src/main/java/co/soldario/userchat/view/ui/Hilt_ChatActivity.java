/*
 * Base class for ChatActivity that injects its dependencies through Hilt. The constructor
 * registers a context-available listener, and when it fires, inject() gets the activity component
 * from a lazily built ActivityComponentManager, casts it to ChatActivityListener and calls
 * attachTo on this instance. The injected flag makes that happen at most once. The default
 * view-model factory is routed through Hilt's activity factory.
 */
package co.soldario.userchat.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.ChatActivityListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ChatActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Package-private, so only classes in this package can extend it even though the class itself
     * is public.
     */
    Hilt_ChatActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_ChatActivity.this.inject();
                    }
                });
    }

    /**
     * Created on first use by componentManager(); volatile so the double-checked lock there gives
     * other threads a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    // Returns the component manager tied to this activity.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ChatActivityListener) generatedComponent()).attachTo((ChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }



}
