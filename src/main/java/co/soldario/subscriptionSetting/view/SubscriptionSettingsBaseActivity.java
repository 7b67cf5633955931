package co.soldario.subscriptionSetting.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.SubscriptionSettingsInjector;
import unnamed.f48;
import unnamed.i6;
import unnamed.lb1;
import unnamed.mg2;
import unnamed.nx4;

/**
 * Base for the settings activity that sets up its component manager and runs injection once a
 * context is available.
 */
abstract class SubscriptionSettingsBaseActivity extends BaseAppCompatActivity implements mg2 {
  private volatile i6 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SubscriptionSettingsBaseActivity() {
    setupComponentListener();
  }

  /**
   * Injection is tied to context availability because the component manager needs the activity
   * attached.
   */
  private void setupComponentListener() {
    addOnContextAvailableListener(new nx4() {
      @Override
      public void a(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * Double-checked locking: the volatile field plus the lock ensure only one manager is created
   * even if called from several threads.
   */
  public final i6 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected i6 createComponentManager() {
    return new i6(this);
  }

  // Injects dependencies only once per instance.
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SubscriptionSettingsInjector) g0()).injectSubscriptionSettingsActivity(f48.a(this));
    }
  }

  @Override
  public final Object g0() {
    return getComponentManager().g0();
  }

  /**
   * Wraps the default factory so view models created through it can receive injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lb1.a(this, super.getDefaultViewModelProviderFactory());
  }
}
