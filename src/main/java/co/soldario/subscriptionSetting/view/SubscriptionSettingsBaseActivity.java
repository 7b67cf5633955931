/*
 * Adds Dagger Hilt injection to the subscription settings screen. One ActivityComponentManager is
 * created lazily and shared through generatedComponent. A listener added in the constructor
 * injects the activity through that component once the activity's context becomes available.
 */
package co.soldario.subscriptionSetting.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.SubscriptionSettingsInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

abstract class SubscriptionSettingsBaseActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SubscriptionSettingsBaseActivity() {
    setupComponentListener();
  }

  private void setupComponentListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check runs under the lock and works with the volatile field, so two threads
        // racing here still create only one manager.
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

  // Injects dependencies only once per instance.
  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injector call, so any later context-available event skips
      // injection.
      injected = true;
      ((SubscriptionSettingsInjector) generatedComponent()).injectSubscriptionSettingsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's activity factory, so view models requested through
    // ViewModelProvider(this) can be built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
