/*
 * Base class for UserMessagesFragment that supplies a Hilt-aware context and injects the fragment
 * when it attaches. Both onAttach overloads first build componentContext, a wrapper that
 * FragmentComponentManager creates around the host context, and then call inject(). inject()
 * fetches the fragment component from the lazily built manager and hands it this instance.
 * getContext and the layout inflater both expose that wrapper rather than the raw host context, so
 * lookups made through them see the fragment component. The injected flag limits injection to one
 * run even though two attach callbacks call it.
 */
package co.soldario.usermessageofferlist.usermessage.view.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import unnamed.BaseFragment4;
import unnamed.UserMessagesFragmentComponent;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class Hilt_UserMessagesFragment extends BaseFragment4 implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    private void initializeComponentContext() {
        // Built once and then reused, so a later attach keeps the first wrapper;
        // onAttach(Activity) checks that this wrapper still belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the first wrapper is built; until then it is false, so getContext
            // returns null before the first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UserMessagesFragmentComponent) generatedComponent()).injectUserMessagesFragment((UserMessagesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    // Returns the wrapped component context; null while detached unless the fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated for this fragment
        // receive the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // A second attach to a different activity fails this check with an IllegalStateException
        // instead of reusing the old wrapper.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
