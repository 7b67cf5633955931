/*
 * Base fragment that wraps its host context in a Hilt component context, builds one component
 * manager lazily and injects itself through SMeetMatchesFragmentInjector. Both onAttach overloads
 * call ensureContext before inject, so the wrapper exists before the component is requested.
 * getContext and onGetLayoutInflater then hand that wrapped context to callers and to inflated
 * views. The injected flag stops the second onAttach call from injecting a second time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltFragment extends BaseFragment4
        implements GeneratedComponentManagerHolder {
    /** Whether the fragment was already injected, to prevent injecting the fragment more than once. */
    private boolean injected = false;

    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully
     * constructed manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the cached wrapper
     * even after super.getContext() has become null.
     */
    private boolean usesHiltContext;

    private final Object componentLock = new Object();

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a later onAttach, or re-entry during injection,
            // does not inject again.
            injected = true;
            ((SMeetMatchesFragmentInjector) generatedComponent())
                    .injectSMeetMatchesFragment((SMeetMatchesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // While the fragment is detached this returns null, unless the fix flag is set; in that
        // case the wrapper built on the first attach is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-wrapped context, so views inflated by this
        // fragment resolve against the fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper left over from an earlier attach must belong to the same activity; reattaching
        // to a different activity fails this check.
        Preconditions.checkArgument(
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        inject();
    }
}
