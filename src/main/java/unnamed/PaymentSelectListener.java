package unnamed;

/**
 * Told which payment app the user picked on the "pay via" screen, and how it pays.
 */
public interface PaymentSelectListener {
    void onPaymentSelected(PaymentAppInfo appInfo, String action);
}
