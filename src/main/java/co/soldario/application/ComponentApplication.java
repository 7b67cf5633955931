package co.soldario.application;

import android.app.Application;

import unnamed.ActivityCaster;
import unnamed.ApplicationInitializer;
import unnamed.ApplicationModule;
import unnamed.ComponentManager;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.Provider;

/**
 * Base application that builds the dependency component and injects the application on create.
 */
abstract class ComponentApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The Provider defers building the component until generatedComponent() is first called.
   */
  private final ComponentManager componentManager =
      new ComponentManager(
          new Provider() {
            @Override
            public Object get() {
              return ComponentFactory.create()
                  .module(new ApplicationModule(ComponentApplication.this))
                  .build();
            }
          });

  public final ComponentManager getComponentManager() {
    return componentManager;
  }

  private boolean injected = false;

  /**
   * The injected flag makes injection happen once even if onCreate or inject is called again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApplicationInitializer) generatedComponent())
          .initialize(((MainApplication) ActivityCaster.cast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
