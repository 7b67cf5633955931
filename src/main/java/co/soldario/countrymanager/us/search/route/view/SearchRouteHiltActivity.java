/*
 * Supplies Hilt injection to SearchRouteUSActivity as its base class. The constructor registers a
 * listener, so inject() runs as soon as the activity has a Context. inject() gets the generated
 * component from a lazily created ActivityComponentManager, casts it to the activity's injector
 * and injects the activity exactly once. ViewModels are built through a Hilt-aware default
 * factory.
 */
package co.soldario.countrymanager.us.search.route.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SearchRouteUSActivity_GeneratedInjector;

abstract class SearchRouteHiltActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

  // Lazily initialized activity component manager.
  // Must lock on componentLock before accessing/changing value.
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  SearchRouteHiltActivity() {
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

  /** The {@link ActivityComponentManager} for this activity. */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists. The second
    // check inside the lock stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the {@link ActivityComponentManager} for this activity. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Performs injection once, after a Context is available. */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback does nothing.
      injected = true;
      SearchRouteUSActivity_GeneratedInjector injector =
              ((SearchRouteUSActivity_GeneratedInjector) generatedComponent());
      // This cast holds only when the running instance is SearchRouteUSActivity, the subclass
      // built on this base.
      SearchRouteUSActivity unsafeActivity = (SearchRouteUSActivity) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt ViewModels get their dependencies. Other ViewModels
    // fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
