package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import co.soldario.userchat.chatmessages.view.ui.ChatMessagesFragment;

public abstract class InjectableFragment extends BaseFragment4 implements GeneratedComponentManagerHolder2 {
  // Created lazily in getComponentManager().
  private volatile FragmentComponentManager componentManager;

  // Guards the lazy creation in getComponentManager().
  private final Object componentLock = new Object();

  /** The context wrapper returned by {@link #getContext()}. */
  private ContextWrapper componentContext;

  /** Whether the component manager has hilt context or not. */
  private boolean hasHiltContext;

  /** Whether the fragment is injected or not. */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only before attachment when there is no Hilt context; otherwise a wrapper is
    // created on demand.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Wraps the default {@link ViewModelProvider.Factory} of this Fragment.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view models while keeping the fragment's default factory as the fallback.
    return ViewModelFactories.forFragment(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrapperContext = componentContext;
    // The stored wrapper belongs to the first activity, so attaching to another one would leave
    // injections bound to the old activity.
    StateChecks.checkState(
        wrapperContext == null
            || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");

    initializeComponentContext();
    injectIfNeeded();
  }

  private void initializeComponentContext() {
    // Created once; the wrapper and the Hilt-context flag are fixed from the first base context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = ContextCheck.isHiltContext(super.getContext());
    }
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects the Fragment if not already injected. */
  protected void injectIfNeeded() {
    // The flag is set before injecting so the two onAttach overloads never inject twice.
    if (!injected) {
      // The cast fails unless this instance is a ChatMessagesFragment.
      injected = true;
      ((ChatMessagesFragmentInjector) generatedComponent()).injectChatMessagesFragment((ChatMessagesFragment) ActivityCaster.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
