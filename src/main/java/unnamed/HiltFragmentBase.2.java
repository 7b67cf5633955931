/*
 * Fragment base that gives a Dagger Hilt fragment its component, context and injection. It builds
 * the component manager lazily and only once. When the fragment attaches, it wraps the host
 * context in a component-aware ContextWrapper and then injects the fragment once through
 * FragmentInjector. The same wrapper is returned from getContext. It is also attached to the
 * layout inflater, so views inflated by the fragment see the component. The default ViewModel
 * factory is routed through ViewModelFactories. On attach, setupContext must run before inject so
 * the wrapper exists when dependencies arrive.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

abstract class HiltFragmentBase extends BaseFragment4 implements ComponentHolder {
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes every call after the first a no-op.
     */
    private boolean injected = false;
    /**
     * Recorded once, when the wrapper is built. While true, getContext keeps returning the cached
     * wrapper even after the host context becomes null.
     */
    private boolean hasValidContext;
    private ContextWrapper componentContext;

    private void setupContext() {

        // The wrapper is built only on the first call and never replaced. A later attach therefore
        // reuses it, which is why onAttach(Activity) insists on the same activity.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasValidContext = ContextCheck.isValidContext(super.getContext());

        }


    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, so two racing threads cannot both create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. Subclasses may override
     * to provide custom creation of the component manager.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .injectFragment(ActivityCaster.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // Returns null only when no host context exists and none was judged valid at setup. In
        // every other case it returns the stored wrapper.
        if (super.getContext() == null && !hasValidContext) return null;

        setupContext();

        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.provideFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setupContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper lets inflated views reach the fragment's
        // component.
        return inflater
                .cloneInContext(
                        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing context must belong to the same activity.
        StateChecks.checkState(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        setupContext();
        inject();
    }
}
