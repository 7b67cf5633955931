/*
 * Keeps one RetainedComponent per activity ViewModel store, so the same component survives
 * activity recreation. The constructor builds a ViewModelProvider whose factory creates the
 * component through an application-level entry point and wraps it in a ComponentViewModel. get()
 * fetches it from that provider the first time it is called and caches it in a volatile field.
 * When the store is cleared for good, ComponentViewModel.onCleared finds the component's lifecycle
 * object and tells it to dispatch its own cleared callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

final class ActivityComponentManager2 implements ComponentManager<RetainedComponent> {
  private final Object componentLock = new Object();

  private final androidx.lifecycle.ViewModelProvider viewModelProvider;

  @Nullable private volatile RetainedComponent component;

  ActivityComponentManager2(ComponentActivity activity) {
    // The activity serves twice: as the owner whose ViewModel store holds the component, and as
    // the Context used to reach the application entry point.
    viewModelProvider = createViewModelProvider(activity, activity);
  }

  private RetainedComponent retrieveComponent() {
    // ViewModelProvider.get returns the ComponentViewModel already in the store if there is one. A
    // recreated activity therefore receives the existing component, and the factory runs only when
    // the store has none.
    return viewModelProvider.get(ComponentViewModel.class)
        .getComponent();
  }

  private androidx.lifecycle.ViewModelProvider createViewModelProvider(
      ViewModelOwner owner, Context context) {
    return new androidx.lifecycle.ViewModelProvider(
        owner,
        new androidx.lifecycle.ViewModelProvider.Factory() {
        @Override

          public <T extends androidx.lifecycle.ViewModel> T create(Class<T> aClass) {
            // Builds a fresh component from the builder exposed by the application entry point.
            // This runs once per ViewModel store, not once per activity instance.
            RetainedComponent component =
                ApplicationEntryPoints.fromContext(
                        context,
                        ActivityEntryPoint.class)
                    .getComponentBuilder()
                    .build();
            ComponentViewModel viewModel = new ComponentViewModel(component);
            // The cast is unchecked because the factory ignores aClass and always returns a
            // ComponentViewModel, so it must only be asked for that class.
            return (T) viewModel;
          }

          @Override
          public androidx.lifecycle.ViewModel create(Class modelClass, ModelExtras extras) {
            // Hands the extras-taking overload to the default helper, passing this factory so that
            // path still ends in the create method above.
            return FactoryDefaults.createWithExtras(this, modelClass, extras);
          }
        });
  }

  @Override
  public RetainedComponent get() {
    // Double-checked locking. The first check skips the lock once a value is cached, and the
    // second stops two threads from both calling retrieveComponent. Because the field is volatile,
    // the stored reference is visible to every thread.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = retrieveComponent();
        }
      }
    }
    return component;
  }

  public interface ActivityEntryPoint {
    RetainedComponentBuilder getComponentBuilder();
  }

  public interface ComponentEntryPoint {
    RetainedScopeLifecycle getComponentBuilder();
  }

  static final class ComponentViewModel extends androidx.lifecycle.ViewModel {
    private final RetainedComponent component;

    ComponentViewModel(RetainedComponent component) {
      this.component = component;
    }

    RetainedComponent getComponent() {
      return component;
    }

    @Override
    protected void onCleared() {
      super.onCleared();
      RetainedScopeLifecycleImpl builder =
          (RetainedScopeLifecycleImpl)
              ComponentEntryPoints.fromComponent(
                      component,
                      ComponentEntryPoint.class)
                  .getComponentBuilder();
      // onCleared runs when the owner finishes for good, not on a configuration change. Forwarding
      // it here lets listeners on the retained scope release what they hold.
      builder.dispatchOnCleared();
    }
  }

  abstract static class ComponentModule {
    static RetainedScopeLifecycle createComponentBuilder() {
      // Each call creates a new instance. onCleared casts the looked-up object to this
      // implementation class, so the binding must keep returning it.
      return new RetainedScopeLifecycleImpl();
    }

  }
}
