/*
 * Performs Hilt member injection for ReviewActivity. The constructor adds a context-available
 * listener whose callback obtains the activity component and injects this instance, with a flag
 * limiting it to a single injection per activity object. The component manager is created lazily
 * behind double-checked locking, and the parent's ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package co.soldario.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.ReviewActivityComponent;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class ReviewActivityInjectorBase extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free fast path in componentManager never reads a partly initialised
   * object.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  ReviewActivityInjectorBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectReviewActivity();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Created from this activity on the first call; later calls return the same manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectReviewActivity() {
    if (!injected) {
      // The guard is set first, so the component's inject runs only on the first callback.
      injected = true;
      ((ReviewActivityComponent) generatedComponent()).injectReviewActivity((ReviewActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
