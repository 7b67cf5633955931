/*
 * Hilt base for PostRidesV2Fragment. On attach it builds and keeps a Hilt ContextWrapper around
 * the host context, then injects itself once through PostRideFragmentHandler, using the lazily
 * created FragmentComponentManager. Both getContext() and the layout inflater expose a wrapped
 * context, so lookups and inflated views resolve against the fragment's component. The two
 * onAttach overloads run the same wrap-then-inject steps, and the Activity overload also rejects
 * attaching to a different activity.
 */
package co.soldario.postride;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.BaseFragment4;
import unnamed.PostRideFragmentHandler;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * A fragment that inherits from {@link BaseFragment4} and implements generated component holder.
 */
abstract class PostRidesHiltFragment extends BaseFragment4 implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and reused afterwards, so a re-attached fragment keeps its
     * original wrapper.
     */
    private ContextWrapper contextWrapper;
    // Whether or not getContext() should return null if contextWrapper == null.
    private boolean componentContextReady;
    /**
     * volatile plus the double-checked lock in componentManager() ensures at most one manager is
     * created.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Initialize and keep the {@link ContextWrapper} in case the fragment is re-attached.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built around super.getContext(), the unwrapped host context, so it
            // never wraps itself.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is true only when the getContext fix is disabled. In that case getContext()
            // keeps returning the stored wrapper even after the host context is gone.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the fragment once; called from onAttach.
     */
    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so the second onAttach overload that runs for the same attach
            // does nothing.
            injected = true;
            ((PostRideFragmentHandler) generatedComponent()).handle(((PostRidesV2Fragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * {@inheritDoc}
     * This method returns the {@link ContextWrapper} created by
     * {@link FragmentComponentManager}.
     */
    @Override
    public Context getContext() {
        // Before attach, contextWrapper is null and this flag is false, so the method returns null
        // just as a plain fragment would. After detach, super.getContext() is null: with the fix
        // enabled it returns null, and with the fix disabled it returns the kept wrapper.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        // Only creates the wrapper when it is still null; otherwise this call does nothing.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // A single attach can reach both overloads. The null check in initContextWrapper and the
        // injected flag make the second pass harmless.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper of the inflater's own context, so views
        // inflated for this fragment see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A previously kept wrapper must belong to this same activity. Attaching to a new activity
        // fails the check instead of silently reusing the old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called "
                            + "multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");

        initContextWrapper();
        injectFragment();
    }
}
