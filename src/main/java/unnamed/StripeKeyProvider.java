package unnamed;

/**
 * The Stripe publishable key, from the "paymentConfig.stp" entry of the stored app config (the key
 * PaymentConfig.getStpKey reads); empty when none is set, which leaves Stripe off.
 */
public class StripeKeyProvider {

    private static final StripeKeyProvider INSTANCE = new StripeKeyProvider();

    public static StripeKeyProvider getInstance() {
        return INSTANCE;
    }

    public String getKey() {
        return AppConfigStore.getInstance().getString("paymentConfig.stp.key", "");
    }
}
