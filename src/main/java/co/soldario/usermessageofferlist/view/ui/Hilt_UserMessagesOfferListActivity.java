/*
 * Base class for UserMessagesOfferListActivity that injects it through Hilt. Its constructor
 * registers a listener that calls inject() once the activity has a context. inject() then takes
 * the component from a lazily created ActivityComponentManager and passes this instance to
 * injectUserMessagesOfferListActivity. A flag limits injection to a single run, and the default
 * view-model factory is wrapped by Hilt's activity factory.
 */
package co.soldario.usermessageofferlist.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.UserMessagesOfferListComponent;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_UserMessagesOfferListActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

    Hilt_UserMessagesOfferListActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_UserMessagesOfferListActivity.this.inject();
                    }
                });
    }

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    // Returns the component manager tied to this activity.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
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
        // Set before injecting, so a repeated context callback does not inject the fields a second
        // time.
        if (!injected) {
            injected = true;
            ((UserMessagesOfferListComponent) generatedComponent()).injectUserMessagesOfferListActivity((UserMessagesOfferListActivity) UnsafeCasts.unsafeCast(this));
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
