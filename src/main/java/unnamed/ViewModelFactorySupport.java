/*
 * Returns a view-model factory for an activity or fragment by looking up an entry point on that
 * component, taking its SavedStateFactoryProvider and letting it wrap the given fallback factory.
 * The provider builds a KeyedViewModelFactory from its key set and defaults, with the component as
 * SavedStateOwner and its launch arguments as default args.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

/**
 * Utility class to get the {@link ViewModelProvider.Factory} for
 * a given {@link Fragment} or {@link ComponentActivity}, wrapping the
 * factory passed in as {@code fallbackFactory}.
 */
@SuppressWarnings("WeakerAccess")
public final class ViewModelFactorySupport {

  @SuppressWarnings("WeakerAccess")
  public static ViewModelProvider.Factory provideActivityFactory(
      ComponentActivity activity, ViewModelProvider.Factory fallbackFactory) {
    // Lookup goes through ActivityFactoryEntry, and on this path the default args come from the
    // intent extras.
    return EntryPointLookup.get(activity, ActivityFactoryEntry.class)
        .getFactoryProvider()
        .createForActivity(activity, fallbackFactory);
  }

  @SuppressWarnings("WeakerAccess")
  public static ViewModelProvider.Factory provideFragmentFactory(
      Fragment fragment, ViewModelProvider.Factory fallbackFactory) {
    // Works like provideActivityFactory, but the entry point type is FragmentFactoryEntry and the
    // default args come from the fragment's arguments.
    return EntryPointLookup.get(fragment, FragmentFactoryEntry.class)
        .getFactoryProvider()
        .createForFragment(fragment, fallbackFactory);
  }

  public interface FragmentFactoryEntry {
    SavedStateFactoryProvider getFactoryProvider();
  }

  public interface ActivityFactoryEntry {
    SavedStateFactoryProvider getFactoryProvider();
  }

  public static final class SavedStateFactoryProvider {
    /**
     * Key set handed unchanged to every KeyedViewModelFactory this provider builds.
     */
    private final Set<String> keys;
    private final ViewModelScopeBuilder defaults;

    SavedStateFactoryProvider(Set<String> keys, ViewModelScopeBuilder defaults) {
      this.keys = keys;
      this.defaults = defaults;
    }

    @NonNull
    private ViewModelProvider.Factory createSavedStateFactory(
        @NonNull SavedStateOwner savedStateRegistry,
        @Nullable Bundle defaultArgs,
        @NonNull ViewModelProvider.Factory delegateFactory) {
      // The delegate factory goes through NullChecks.requireNonNull before it is wrapped.
      return new KeyedViewModelFactory(
          savedStateRegistry, defaultArgs, keys, NullChecks.requireNonNull(delegateFactory), defaults);
    }

    @NonNull
    ViewModelProvider.Factory createForActivity(
        @NonNull ComponentActivity activity, @NonNull ViewModelProvider.Factory delegateFactory) {
      return createSavedStateFactory(
          activity,
          activity.getIntent() != null ? activity.getIntent().getExtras() : null,
          delegateFactory);
    }

    @NonNull
    ViewModelProvider.Factory createForFragment(
        @NonNull Fragment fragment, @NonNull ViewModelProvider.Factory delegateFactory) {
      // getArguments may return null when no arguments were set, and it is passed along as is.
      return createSavedStateFactory(fragment, fragment.getArguments(), delegateFactory);
    }
  }
}
