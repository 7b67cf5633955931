package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model graph that Hilt's view-model factory asks for each view model it creates.
 */
public interface ViewModelGraphBuilder extends ViewModelComponentBuilder {
    @Override
    ViewModelGraphBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelGraphBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);

    @Override
    ViewModelGraph build();
}
