package unnamed;

/**
 * Key of SubscriptionSettingsViewModel in the graph's view-model map: its class name.
 */
public final class SubscriptionSettingsViewModelKey {
    private SubscriptionSettingsViewModelKey() {}

    public static String provide() {
        return "co.soldario.subscriptionSetting.viewmodel.SubscriptionSettingsViewModel";
    }
}
