package unnamed;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity graph for one activity.
 */
public interface ActivityGraphBuilder extends ActivityComponentBuilder {
    @Override
    ActivityGraphBuilder activity(Activity activity);

    @Override
    ActivityGraph build();
}
