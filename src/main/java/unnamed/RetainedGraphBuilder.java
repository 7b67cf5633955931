package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the retained graph that outlives an activity's configuration changes.
 */
public interface RetainedGraphBuilder extends ActivityRetainedComponentBuilder {
    @Override
    RetainedGraph build();
}
