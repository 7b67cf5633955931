package unnamed;

/**
 * Key of MyStoreListingViewModel in the graph's view-model map: its class name.
 */
public final class MyStoreListingViewModelKey {
    private MyStoreListingViewModelKey() {}

    public static String provide() {
        return "co.soldario.smart.mystorelist.viewmodel.MyStoreListingViewModel";
    }
}
