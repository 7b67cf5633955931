package co.soldario.search.route.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import unnamed.RouteSelectionListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.BaseFragment4;

abstract class SearchRouteBaseFragment extends BaseFragment4 implements GeneratedComponentManagerHolder {

    // Wrapped context returned by getContext
    private ContextWrapper componentContext;

    // Whether the component is injected
    private boolean injected = false;

    // When set, getContext returns the wrapped context even while super.getContext() is null
    private boolean contextInitialized;

    // Lock for component manager
    private final Object componentLock = new Object();

    // The generated component manager
    private volatile FragmentComponentManager componentManager;

    // Ensures that the context is initialized
    private void ensureContext() {
        // Built only once; later calls keep the first wrapper even if the base context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the flag from the first base context, which decides whether getContext may
            // still return the wrapper after detach.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns the component manager, creates one if it doesn't exist already
    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as the activity: volatile field plus lock give one manager
        // per fragment.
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the component
    protected void injectOnce() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            // Inject the component
            ((RouteSelectionListener) generatedComponent()).onRouteSelected(UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns the generated component from the component manager
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Returns the context
    @Override
    public Context getContext() {
        // Without a base context and without the flag, return null
        // Otherwise, ensure initialization and return the wrapped context
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    // Returns the default ViewModel provider factory
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Called when the fragment is attached to a context
    @Override
    public void onAttach(Context context) {
        // Super call, ensure context, inject if not already
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so views inflated by this fragment see the
        // same wrapped context as getContext.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    // Called when the fragment is attached to an activity
    @Override
    public void onAttach(Activity activity) {
        // Super call, ensure the context and activity match, ensure context, inject if not already
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check fails when the fragment is attached to a new activity while still holding a
        // wrapper built for an earlier one, as happens when a fragment instance is retained.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after the check so the wrapper from an earlier attach is compared before any new
        // one could be built.
        ensureContext();
        injectOnce();
    }

}
