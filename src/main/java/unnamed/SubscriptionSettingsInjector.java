package unnamed;

import co.soldario.subscriptionSetting.view.SubscriptionSettingsActivity;

/**
 * Member-injection entry point of the graph for SubscriptionSettingsActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SubscriptionSettingsInjector {
    void injectSubscriptionSettingsActivity(SubscriptionSettingsActivity subscriptionSettingsActivity);
}
