/*
 * Injects dependencies into a WorkEmailCodeSendActivity through a component manager that is
 * created lazily under double-checked locking. The constructor registers a context listener, and
 * that listener runs the one-time injection when the activity's context becomes available.
 * generatedComponent() and the Hilt-aware default ViewModel factory both use the same component
 * manager. The class is package-private and abstract, so only this package can extend it.
 */
package co.soldario.workemail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseAppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.WorkEmailCodeSendActivityInjector;

abstract class Hilt_WorkEmailActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so the first unlocked check in componentManager() sees a fully constructed manager
   * or null.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Flipped before the injector call, so repeated inject() calls, including from an override that
   * calls super, inject only once.
   */
  private boolean injected = false;

  Hilt_WorkEmailActivity() {
    super();
    // The listener fires at the start of ComponentActivity's onCreate, before the subclass's own
    // onCreate body runs.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Most calls return after the unlocked read; the synchronized second check makes sure only one
   * manager is ever stored.
   */
  public final ActivityComponentManager componentManager() {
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
    if (!injected) {
      injected = true;
      ((WorkEmailCodeSendActivityInjector) generatedComponent()).injectWorkEmailCodeSendActivity(UnsafeCasts.<WorkEmailCodeSendActivity>unsafeCast(this)
          );
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the superclass factory for ViewModels that the component cannot supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()
        );
  }
}
