package unnamed;

/**
 * Key of SubscriptionMainViewModel in the graph's view-model map: its class name.
 */
public final class SubscriptionMainViewModelKey {
    private SubscriptionMainViewModelKey() {}

    public static String provide() {
        return "co.soldario.subscription.viewmodel.SubscriptionMainViewModel";
    }
}
