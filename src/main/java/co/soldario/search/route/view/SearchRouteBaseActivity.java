package co.soldario.search.route.view;

import android.content.Context;

import androidx.lifecycle.z;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.SearchRouteActivityInjector;
import unnamed.f48;
import unnamed.i6;
import unnamed.lb1;
import unnamed.mg2;
import unnamed.nx4;

abstract class SearchRouteBaseActivity extends BaseAppCompatActivity implements mg2 {

    // Lazily created component manager of this activity
    private volatile i6 componentManager;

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
        addOnContextAvailableListener(new nx4() {

            @Override
            public void a(Context context) {
                injectOnce();
            }

        });
    }

    // Returns the component manager, creates one if it doesn't exist already
    public final i6 getComponentManager() {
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
    protected i6 createComponentManager() {
        return new i6(this);
    }

    // Injects the component
    protected void injectOnce() {
        // The flag makes injection run at most once even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((SearchRouteActivityInjector) g0()).injectSearchRouteActivity(f48.a(this));
        }
    }

    // Returns the generated component from the component manager
    @Override
    public final Object g0() {
        return getComponentManager().g0();
    }

    // Returns the default ViewModel provider factory
    @Override
    public z.b getDefaultViewModelProviderFactory() {
        // Wraps the default factory instead of replacing it, so the base behaviour stays as the
        // fallback.
        return lb1.a(this, super.getDefaultViewModelProviderFactory());
    }

}
