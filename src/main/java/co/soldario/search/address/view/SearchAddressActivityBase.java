/*
 * Injects dependencies into SearchAddressActivity through injectSearchAddressActivity once the
 * context is available. The constructor registers a listener that calls inject, and inject gets
 * the component from an ActivityComponentManager that is built on first use. The injected flag
 * means only the first call does any work. The default view-model factory is wrapped by
 * DefaultViewModelFactories around the superclass factory.
 */
package co.soldario.search.address.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import unnamed.SearchAddressActivityInjector;

abstract class SearchAddressActivityBase extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  SearchAddressActivityBase() {
    super();
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    // Registered in the constructor so it is in place before onCreate, when listeners are
    // dispatched during super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Volatile field plus a second null check inside the lock, so at most one manager is built
    // even if threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the injector call, so a nested or repeat call does not inject twice.
    if (!injected) {
      injected = true;
      ((SearchAddressActivityInjector) generatedComponent()).injectSearchAddressActivity(UnsafeCasts.unsafeCast(this));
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
