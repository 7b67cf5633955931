package unnamed;

/**
 * Key of BuyStoreListingViewModel in the graph's view-model map: its class name.
 */
public final class BuyStoreListingViewModelKey {
    private BuyStoreListingViewModelKey() {}

    public static String provide() {
        return "co.soldario.smart.storetabs.view.ui.fragments.buystorelist.viewmodel.BuyStoreListingViewModel";
    }
}
