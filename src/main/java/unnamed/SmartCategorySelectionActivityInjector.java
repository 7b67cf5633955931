package unnamed;

import co.soldario.smart.categoryselection.view.ui.SmartCategorySelectionActivity;

/**
 * Member-injection entry point of the graph for SmartCategorySelectionActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SmartCategorySelectionActivityInjector {
    void inject(SmartCategorySelectionActivity smartCategorySelectionActivity);
}
