package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment graph for one fragment.
 */
public interface FragmentGraphBuilder extends FragmentComponentBuilder {
    @Override
    FragmentGraphBuilder fragment(Fragment fragment);

    @Override
    FragmentGraph build();
}
