/*
 * Combines Hilt member injection for ViaRouteScreenActivity with New Relic activity tracking. As
 * in the other injector bases, the constructor registers a context-available listener whose
 * callback injects this activity through the lazily created component, once per instance. The
 * ViewModel factory is wrapped for Hilt. Unlike them, it extends AppCompatActivity directly, keeps
 * a Trace set through _nr_setTrace, and reports each start and stop to New Relic's
 * ApplicationStateMonitor.
 */
package co.soldario.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ViaRouteScreenActivityComponent;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

@Instrumented
abstract class ViaRouteScreenActivityInjectorBase extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Volatile so the double-checked read in componentManager sees only a finished manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  ViaRouteScreenActivityInjectorBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectViaRouteScreenActivity();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectViaRouteScreenActivity() {
    if (!injected) {
      // Marked before injecting so later callbacks do not inject again.
      injected = true;
      ((ViaRouteScreenActivityComponent) generatedComponent()).injectViaRouteScreenActivity((ViaRouteScreenActivity) UnsafeCasts.unsafeCast(this));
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

  /**
   * Holds the Trace passed to _nr_setTrace.
   */
  public Trace trace;
  @Override
  public void _nr_setTrace(Trace trace) {
      try { this.trace  = trace; } catch( Exception e ) {}
  }
  @Override
  protected void onStart() {
    super.onStart();
    // Reported after super.onStart, so the monitor counts the activity only once the platform
    // start has run.
    ApplicationStateMonitor.getInstance().activityStarted();
  }
  @Override
  protected void onStop() {
    super.onStop();
    // Paired with onStart; each stop is reported after the platform onStop.
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
