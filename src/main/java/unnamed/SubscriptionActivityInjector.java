package unnamed;

import co.soldario.subscription.view.ui.SubscriptionActivity;

/**
 * Member-injection entry point of the graph for SubscriptionActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SubscriptionActivityInjector {
    void inject(SubscriptionActivity subscriptionActivity);
}
