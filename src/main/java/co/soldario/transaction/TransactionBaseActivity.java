package co.soldario.transaction;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import unnamed.TransactionInjector;
import unnamed.f48;
import unnamed.i6;
import unnamed.lb1;
import unnamed.mg2;
import unnamed.nx4;

/**
 * Base for the transaction activity that sets up its component manager and runs injection once a
 * context is available.
 */
abstract class TransactionBaseActivity extends BaseAppCompatActivity implements mg2 {
  private volatile i6 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TransactionBaseActivity() {
    setupComponentListener();
  }

  private void setupComponentListener() {
    addOnContextAvailableListener(new nx4() {
      @Override
      public void a(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * Double-checked locking on a volatile field creates the manager at most once per instance.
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
      ((TransactionInjector) g0()).injectTransactionActivity(f48.a(this));
    }
  }

  @Override
  public final Object g0() {
    return getComponentManager().g0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lb1.a(this, super.getDefaultViewModelProviderFactory());
  }
}
