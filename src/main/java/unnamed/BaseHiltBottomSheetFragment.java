/*
 * Base bottom-sheet fragment wired to Hilt. A FragmentComponentManager is created lazily and
 * shared, a Hilt context wrapper is built on attach, and members are injected once. Both onAttach
 * overloads run ensureContextWrapper before inject, so the wrapper exists before injection and
 * getContext need it. Layout inflation and the default view-model factory go through the same Hilt
 * helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

@SuppressWarnings({
    "FieldMayBeStatic", "AbstractClassWithoutAbstractMethods", "NonConstantFieldWithUpperCaseName",
                   "MethodMayBeStatic", "MoreThanOneLogger",
                   "ProtectedField", "AssignmentOrReturnOfFieldWithMutableType", "ProtectedInnerClass",
                   "AbstractClassWithOnlyOneDirectInheritor", "MethodCanBeVariableArityMethod"
})
abstract
class BaseHiltBottomSheetFragment
    extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    // Volatile so that the double-checked read in getComponentManager sees a fully built manager
    // created on another thread.
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper contextWrapper;
    // Recorded once, when the wrapper is created, from the fragment's context at that moment.
    // getContext uses it to decide whether to return the wrapper when the fragment has no context.
    private boolean hasContext;

    // Guards inject so that a second onAttach does not inject members again.
    private boolean injected = false;

    public BaseHiltBottomSheetFragment() {

    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = ContextCheck.hasContext(super.getContext());
        }
    }

    // Double-checked locking: the lock is taken only while the manager is still null, so
    // concurrent first callers create it just once.
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    // Passes this fragment, cast through ActivityCaster, to the component's onResult, and does so
    // only on the first call.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ResultCallback5) generatedComponent())
                .onResult((FragmentInjector) ActivityCaster.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no context and hasContext is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.provideFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * {@inheritDoc}
     */
    @CallSuper
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        final LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt context wrapper, so views inflated for this sheet get
        // that wrapper as their context.
        final LayoutInflater layoutInflater = baseLayoutInflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));

        return layoutInflater;
    }

    /**
     * {@inheritDoc}
     *
     * @deprecated See {@link #onAttach(Context)}
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    @CallSuper
    @Override
    public void onAttach(@NonNull final Activity activity) {
        super.onAttach(activity);

        // Rejects a second attach to an activity other than the one behind the existing wrapper. A
        // first attach always passes because the wrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager
                .findActivity(this.contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }
}
