package unnamed;

import co.soldario.smart.searchstore.view.ui.SearchStoreActivity;

/**
 * Member-injection entry point of the graph for SearchStoreActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SearchStoreActivityInjector {
    void inject(SearchStoreActivity searchStoreActivity);
}
