package unnamed;

import co.soldario.paymentsummary.view.ui.PaymentSummaryActivity;

/**
 * Member-injection entry point of the graph for PaymentSummaryActivity; its Hilt base calls it once the
 * context is available.
 */
public interface PaymentSummaryActivityComponent {
    void injectActivity(PaymentSummaryActivity paymentSummaryActivity);
}
