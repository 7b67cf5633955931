package co.soldario.usersettings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.UserSettingsActivityComponent;
import unnamed.f48;
import unnamed.i6;
import unnamed.lb1;
import unnamed.mg2;
import unnamed.nx4;

/**
 * Registering in the constructor hooks injection before any lifecycle callback of the activity
 * runs.
 */
abstract class Hilt_UserSettingsActivity extends BaseAppCompatActivity implements mg2 {

    Hilt_UserSettingsActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new nx4() {
                    @Override
                    public void a(Context context) {
                        Hilt_UserSettingsActivity.this.inject();
                    }
                });
    }

    private volatile i6 componentManager;
    private final Object componentManagerLock = new Object();

    // Returns the component manager tied to this activity.
    public final i6 getComponentManager() {
        // Double-checked locking: the volatile field and the lock ensure one manager even if
        // several threads race on the first call.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected i6 createComponentManager() {
        return new i6(this);
    }


    private boolean injected = false;

    protected void inject() {
        // The flag makes repeated calls no-ops, so the repository is injected once.
        if (!injected) {
            injected = true;
            ((UserSettingsActivityComponent) g0()).injectUserSettingsActivity((UserSettingsActivity) f48.a(this));
        }
    }

    @Override
    public final Object g0() {
        return getComponentManager().g0();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lb1.a(this, super.getDefaultViewModelProviderFactory());
    }

}
