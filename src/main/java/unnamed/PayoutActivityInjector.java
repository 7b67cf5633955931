package unnamed;

import co.soldario.payout.view.ui.PayoutActivity;

/**
 * Member-injection entry point of the graph for PayoutActivity; its Hilt base calls it once the
 * context is available.
 */
public interface PayoutActivityInjector {
    void injectPayoutActivity(PayoutActivity payoutActivity);
}
