/*
 * Base fragment that lets Hilt inject a CategoriesFragment through a component owned by this
 * fragment. Attaching wraps the host context once and injects once. getContext and the layout
 * inflater hand out the wrapped context, so code that uses them can reach the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.smart.categoryselection.view.ui.fragments.categories.view.CategoriesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment2 extends BaseFragment4 implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  private boolean fragmentContextEnabled;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
   private boolean injectionDone = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is set from FragmentGetContextFix and, in getContext, decides whether a missing
      // base context gives null.
      fragmentContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock stops two threads from each creating one.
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



  protected void injectFragment() {
    // Both onAttach overloads call this method, so the flag turns the second call into a no-op.
    if (injectionDone) {
      return;
    }

    injectionDone = true;
    // The cast expects the concrete fragment to be a CategoriesFragment. The component is cast to
    // its injector interface to inject it.
    final CategoriesFragment fragment = ((CategoriesFragment) UnsafeCasts.unsafeCast(this));
    ((CategoriesFragmentInjector) this.generatedComponent()).inject(fragment);

  }

  @Override
  public final Object generatedComponent(){
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public Context getContext() {

      // When the fragment has no base context and the flag is false, null is returned instead of
      // the wrapper.
      if (super.getContext() == null && !fragmentContextEnabled) {
        return null;
      }

    initContext();
    return componentContext;

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater, so they can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Only the first attach creates the wrapper, so a later attach to a different activity fails
    // this check.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

}
