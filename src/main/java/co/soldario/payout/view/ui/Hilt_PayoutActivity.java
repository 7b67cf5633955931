package co.soldario.payout.view.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.PayoutActivityInjector;
import unnamed.f48;
import unnamed.i6;
import unnamed.lb1;
import unnamed.mg2;
import unnamed.nx4;

/**
 * This is the base for PayoutActivity. The object is injected once, from a listener that runs when
 * the activity's context becomes available.
 */
public abstract class Hilt_PayoutActivity extends BaseAppCompatActivity implements mg2 {
    private volatile i6 componentManager;

    Hilt_PayoutActivity() {
        super();

        // The listener is registered in the constructor so it is in place before the
        // context-available event fires.
        addContextListener();
    }

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void addContextListener() {
        addOnContextAvailableListener(new nx4() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * This is double-checked locking. The volatile field makes the manager, created at most once,
     * visible to every thread.
     */
    public final i6 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hilt generated activities should not override this method.  Instead, use {@link #createComponentManager()}.
     */
    @Override
    public final Object g0() {
        return componentManager().g0();
    }

    protected i6 createComponentManager() {
        return new i6(this);
    }

    /**
     * The flag keeps injection to a single run if the listener fires again. The cast requires the
     * concrete instance to be a PayoutActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((PayoutActivityInjector) g0()).injectPayoutActivity(((PayoutActivity) f48.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return lb1.a(this, super.getDefaultViewModelProviderFactory());
    }
}
