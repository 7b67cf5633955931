/*
 * Builds the dependency component through a supplier handed to ApplicationComponentManager, and
 * injects the concrete MainApplication into it once, at the start of onCreate. generatedComponent
 * always delegates to the manager, which creates the component from the supplier. The injected
 * flag keeps initialization to a single run.
 */
package co.soldario.application;

import android.app.Application;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ApplicationInitializer;
import unnamed.ApplicationModule;

/**
 * Base application that builds the dependency component and injects the application on create.
 */
abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // The module gets this application instance, so the component can hand the
              // application context to its bindings.
              return ComponentFactory.builder()
                  .applicationModule(new ApplicationModule(ComponentApplication.this))
                  .build();
            }
          });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set before initialize runs, so a call to inject made during initialization
      // returns at once instead of initializing twice.
      injected = true;
      ((ApplicationInitializer) generatedComponent())
          .initialize(((MainApplication) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before the platform onCreate and before any subclass work that follows
    // super.onCreate.
    inject();
    super.onCreate();
  }
}
