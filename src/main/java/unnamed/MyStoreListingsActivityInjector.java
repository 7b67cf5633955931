package unnamed;

import co.soldario.smart.mystorelist.view.MyStoreListingsActivity;

/**
 * Member-injection entry point of the graph for MyStoreListingsActivity; its Hilt base calls it once the
 * context is available.
 */
public interface MyStoreListingsActivityInjector {
    void inject(MyStoreListingsActivity myStoreListingsActivity);
}
