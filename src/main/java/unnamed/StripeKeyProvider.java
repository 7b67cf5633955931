package unnamed;

/**
 * The Stripe publishable key, from the "paymentConfig" section of the stored app config; empty
 * when none is set, which leaves Stripe off.
 */
public class StripeKeyProvider {

    private static final StripeKeyProvider INSTANCE = new StripeKeyProvider();

    public static StripeKeyProvider getInstance() {
        return INSTANCE;
    }

    public String getKey() {
        return AppConfigStore.getInstance().getString("paymentConfig.stripePublishableKey", "");
    }
}
