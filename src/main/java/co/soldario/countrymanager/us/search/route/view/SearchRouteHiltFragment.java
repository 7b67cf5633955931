/*
 * Supplies Hilt injection to SearchRouteUSFragment as its base class. On attach it wraps the host
 * context in a Hilt context wrapper. It then injects the fragment once through the generated
 * component of a lazily created FragmentComponentManager. getContext and the layout inflater both
 * hand out that wrapper, so code and views in the fragment resolve against the fragment's
 * component. Both onAttach overloads run the same steps, and the injected flag turns the second
 * run into a no-op.
 */
package co.soldario.countrymanager.us.search.route.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseFragment4;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import unnamed.SearchRouteFragment_GeneratedInjector;

abstract class SearchRouteHiltFragment extends BaseFragment4 implements GeneratedComponentManagerHolder {
  // Lazily initialized component manager.
  // Must lock on componentLock before accessing/changing value.
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  private ContextWrapper contextWrapper;
  /**
   * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning the
   * wrapper even after the superclass context has become null.
   */
  private boolean hasHiltContext;

  private void ensureContextWrapper() {
    // The wrapper is built once and kept. A later attach reuses it, which is why
    // onAttach(Activity) checks that it belongs to the same activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public Context getContext() {
    // Returns null when there is no host context and the flag is false. Otherwise it returns the
    // wrapper, creating it on demand.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper, so views inflated for this fragment get its Hilt context
    // instead of the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;

    // A wrapper that already exists must belong to this same activity. Attaching to a different
    // activity fails this check with the given message.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");

    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager componentManager() {
    // Uses the same double-checked locking as the activity base: a volatile fast path, then a
    // recheck under componentLock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the {@link FragmentComponentManager} for this fragment. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Performs injection once, after the fragment is attached. */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so whichever onAttach overload runs second skips
      // injection.
      injected = true;
      SearchRouteFragment_GeneratedInjector injector =
              ((SearchRouteFragment_GeneratedInjector) generatedComponent());
      SearchRouteUSFragment unsafeFragment = (SearchRouteUSFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeFragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Fragment counterpart of the activity factory wrapper: Hilt ViewModels get dependencies, and
    // others go to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
