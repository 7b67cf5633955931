/*
 * Fragment base that lazily creates one FragmentComponentManager, wraps the host context so
 * lookups go through the fragment's component, and injects itself on attach. Both onAttach
 * overloads build the context wrapper first and then call inject(), which hands this fragment to
 * the generated component. getContext and the layout inflater both expose wrapped contexts instead
 * of the raw host context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment2 extends BaseFragment4 implements ComponentHolder {

  private ContextWrapper contextWrapper;
  /**
   * Recorded from ContextCheck when the wrapper is built; getContext uses it to decide whether to
   * return null when there is no host context.
   */
  private boolean usesContextFix;
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = ContextCheck.usesContextFix(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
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

  /**
   * The flag keeps injection to one run per instance, even though both onAttach overloads call it.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RideEventListener) generatedComponent()).onRideChanged((InjectedFragment) ActivityCaster.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context, returns null unless the fix flag is set; otherwise it builds the
    // wrapper if needed and returns it.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper so inflated views resolve their context
    // through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The first wrapper stays tied to its activity, so a later attach to a different activity
    // fails here instead of reusing the old wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

}
