/*
 * Connects a fragment to Hilt. When the fragment attaches, it wraps the host context through
 * FragmentComponentManager, builds the component manager lazily, and injects the fragment through
 * the generated component. getContext and onGetLayoutInflater return the wrapped context, and the
 * view-model factory is built on top of the parent's factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltComponentFragment2 extends BaseFragment4 implements
        GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean contextChecked;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built only once, and contextChecked is set at the same time, from
     * ContextCheck.check on the base context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ContextCheck.check(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // This is double-checked locking: the volatile field publishes the manager built under the
        // lock, and the second null test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to the first call on
        // each instance.
        if (!injected) {
            injected = true;
            ((ComponentBuilder) generatedComponent())
                    .inject((Injector) ActivityCaster.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // contextChecked is only set together with the wrapper. When it is true, the existing
        // wrapper is still returned after the base context has become null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.provideFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    // Inflates views with the wrapped context of this fragment.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // The check fails when a wrapper built for one activity meets a different activity, which
        // means the same fragment instance is being attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        inject();
    }
}
