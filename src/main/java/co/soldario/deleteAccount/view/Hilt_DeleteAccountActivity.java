/*
 * Supplies Hilt injection to DeleteAccountActivity as a generic data-binding base whose content
 * layout id goes to BaseActivityDagger. Construction registers a context listener. When a Context
 * is available, inject() gets the generated component from a lazily created
 * ActivityComponentManager, casts it to DeleteAccountInjector and injects the activity once.
 * ViewModels come from a Hilt-aware wrapper around the superclass factory.
 */
package co.soldario.deleteAccount.view;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.DeleteAccountInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_DeleteAccountActivity<T extends ViewDataBinding> extends BaseActivityDagger<T> implements GeneratedComponentManagerHolder {
  // Lazily initialized activity component manager.
  // Must lock on componentLock before accessing/changing value.
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_DeleteAccountActivity(int contentLayoutId) {
    // The layout id goes to the superclass before the listener is registered, as Java requires
    // super first.
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener(){
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * The {@link ActivityComponentManager } for this activity.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock after creation, and the recheck
    // under componentLock keeps creation to one manager.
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
   * Creates the {@link ActivityComponentManager} for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Performs injection once, after a Context is available.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set first, so repeated context callbacks skip injection.
      injected = true;
      DeleteAccountInjector injector = ((DeleteAccountInjector) generatedComponent());
      // This cast holds only when the instance is the DeleteAccountActivity subclass.
      DeleteAccountActivity unsafeActivity = (DeleteAccountActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt ViewModels get dependencies, and others fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
