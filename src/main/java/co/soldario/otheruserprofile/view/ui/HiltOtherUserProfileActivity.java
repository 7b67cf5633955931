/*
 * Sets up Hilt injection for OtherUserProfileActivity on top of BaseAppCompatActivity. The
 * constructor registers a listener that calls inject() once the activity's context is available.
 * inject() obtains the component through generatedComponent(), which creates one
 * ActivityComponentManager lazily, and calls injectActivity with this instance cast to
 * OtherUserProfileActivity. The default ViewModel factory is wrapped by Hilt's
 * DefaultViewModelFactories, with the parent's factory passed in as the delegate.
 */
package co.soldario.otheruserprofile.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.OtherUserProfileActivityComponent;
import dagger.hilt.internal.UnsafeCasts;

/* package */abstract class HiltOtherUserProfileActivity extends BaseAppCompatActivity implements
        GeneratedComponentManagerHolder {

    /**
     * Written only under componentManagerLock but read without it, so it must stay volatile for
     * the double-checked locking to hold.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /* package */HiltOtherUserProfileActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Called at most once per instance, from the locked branch of componentManager(); a subclass
     * may override it to supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OtherUserProfileActivityComponent) generatedComponent()).injectActivity(
                    UnsafeCasts.<OtherUserProfileActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider
            .Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
