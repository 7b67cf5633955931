package co.soldario.userchat.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.ChatActivityListener;
import unnamed.f48;
import unnamed.i6;
import unnamed.lb1;
import unnamed.mg2;
import unnamed.nx4;

/**
 * Registers in the constructor so injection is hooked before any lifecycle callback of the
 * activity runs.
 */
public abstract class Hilt_ChatActivity extends BaseAppCompatActivity implements mg2 {

    Hilt_ChatActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new nx4() {
                    @Override
                    public void a(Context context) {
                        Hilt_ChatActivity.this.inject();
                    }
                });
    }

    private volatile i6 componentManager;
    private final Object componentManagerLock = new Object();

    // Returns the component manager tied to this activity.
    public final i6 getComponentManager() {
        // Double-checked locking: the volatile field and the lock ensure only one manager is ever
        // created, even under concurrent first calls.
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
        // The flag makes repeated calls no-ops, so members are attached at most once per instance.
        if (!injected) {
            injected = true;
            ((ChatActivityListener) g0()).attachTo((ChatActivity) f48.a(this));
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
