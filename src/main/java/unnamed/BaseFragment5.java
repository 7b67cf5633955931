package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the offer fragment (OfferFragment) and the transport-mode chooser (TransportModeChooserMasterFragment): one
 * component manager per fragment and a wrapped context; on attach the graph injects OfferFragment's
 * fields, and both get their view models from the graph's factory. Keeps the host activity at hand.
 */
public class BaseFragment5 extends Fragment implements GeneratedComponentManagerHolder {

    protected FragmentActivity hostActivity;

    private ContextWrapper componentContext;
    private boolean contextInitialized;
    private boolean injected = false;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private void injectOnce() {
        if (!injected) {
            injected = true;
            if (this instanceof OfferFragment) {
                ((FragmentGraph) generatedComponent()).inject((OfferFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
        hostActivity = getActivity();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
