/*
 * Injects this activity's dependencies through a component manager that is created lazily under
 * double-checked locking. Construction registers a context listener, and that listener performs
 * the one-time injection that hands this activity, as a WebViewActivity, to the component's
 * bindWebView. The same component backs generatedComponent() and, through Hilt's
 * DefaultViewModelFactories, the default ViewModel factory. Subclasses pass their layout id up to
 * BaseActivityDagger.
 */
package co.soldario.webView;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import co.soldario.activity.BaseActivityDagger;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.WebViewBinder;

public abstract class Hilt_WebViewActivity<T extends ViewDataBinding> extends BaseActivityDagger<T> implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so that the unlocked null check in componentManager() never sees a manager that is
   * only partly built.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before binding, so any later call to inject() does nothing.
   */
  private boolean injected = false;

  Hilt_WebViewActivity(int contentLayoutId) {
    super(contentLayoutId);
    // ComponentActivity dispatches context-available listeners at the start of its onCreate, so
    // injection finishes before subclass onCreate code reads injected fields.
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
   * The lock is taken only while the manager is still null, and the second check stops two threads
   * from each creating one.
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
      ((WebViewBinder) generatedComponent()).bindWebView(UnsafeCasts.<WebViewActivity>unsafeCast(this)
          );
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels obtained through the default provider can be
    // built from the activity component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()
        );
  }
}
