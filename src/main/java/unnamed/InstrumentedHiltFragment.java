/*
 * Fragment base for Dagger Hilt that also takes part in New Relic tracing. It creates its
 * component manager lazily under double-checked locking. On attach, it wraps the host context once
 * in a component-aware ContextWrapper and then injects itself a single time through
 * ActivityFragmentComponent. getContext returns that wrapper. onGetLayoutInflater clones the
 * inflater into a wrapper so views it inflates see the component. The default ViewModel factory is
 * routed through ViewModelFactories. Through TraceFieldInterface, an external agent can hand the
 * fragment a Trace, which is stored in a public field. Context setup must precede injection in
 * both onAttach overloads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
abstract class InstrumentedHiltFragment extends Fragment implements ComponentHolder, TraceFieldInterface {
    /**
     * Volatile so the lock-free first null check in getComponentManager is safe.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject, since both onAttach overloads may run for one attach. Only the first call
     * injects.
     */
    private boolean injected = false;
    /**
     * Set together with the wrapper. It lets getContext keep returning that wrapper after the host
     * context is gone.
     */
    private boolean hasValidContext;
    private ContextWrapper componentContext;

    private void setupContext() {

        // Builds the wrapper at most once. Later calls, including those from getContext, leave it
        // unchanged.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasValidContext = ContextCheck.isValidContext(super.getContext());

        }


    }

    /**
     * Holds the Trace supplied through _nr_setTrace. It is public so instrumentation code outside
     * the class can read it.
     */
    public Trace trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            // A plain field store. The surrounding try/catch swallows any exception, so setting
            // the trace never disrupts the fragment.
            this.trace = trace;
        } catch (Exception unused) {
        }
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock so only one manager is ever created.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. {@link Fragment}s may override
     * to provide custom creation of the component manager.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityFragmentComponent) generatedComponent())
                    .inject(ActivityCaster.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {

        // Null only when there is no host context and none was recorded as valid. Otherwise it
        // ensures the wrapper exists and returns it.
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
