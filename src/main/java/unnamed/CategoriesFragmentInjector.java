package unnamed;

import co.soldario.smart.categoryselection.view.ui.fragments.categories.view.CategoriesFragment;

/**
 * Member-injection entry point of the graph for CategoriesFragment; its Hilt base calls it once the
 * fragment is attached.
 */
public interface CategoriesFragmentInjector {
    void inject(CategoriesFragment categoriesFragment);
}
