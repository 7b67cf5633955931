package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The type Payment config.
 *
 */
public class PaymentConfig {

    /**
     * Static and separate from the config map, so it stays set for the whole process no matter
     * which instance is used.
     */
    private static String paymentKey;
    private Map<String, Object> paymentConfig= null;
    private List<PaymentAppInfo> primaryOptions;
    private List<PaymentAppInfo> secondaryOptions;
    private List<PaymentAppInfo> extraOptions;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static PaymentConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Gets payment key.
     *
     * @return the payment key
     */
    public static String getPaymentKey() {
        return paymentKey;
    }

    /**
     * Sets payment key.
     *
     * @param paymentKey the payment key
     */
    public static void setPaymentKey(String paymentKey) {
        PaymentConfig.paymentKey = paymentKey;
    }

    /**
     * Gets stp key.
     *
     * @return the stp key
     */
    public String getStpKey() {
        // Returns an empty string, never null, when there is no payment config, no "stp" entry, or
        // no key.
        if (paymentConfig != null) {
            Map<String, String> stpConfig =  (Map<String, String>) paymentConfig.get("stp");
            if (stpConfig != null) {
                return stpConfig.get("key");
            }
        }
        return "";
    }

    /**
     * The config is read once, when the holder class first loads; later changes to the store are
     * not seen.
     */
    public PaymentConfig() {
        Map<String, Object> configMap = AppConfigStore.getInstance().getConfig();
        if (configMap != null) {
           paymentConfig = (Map<String, Object>) configMap.get("paymentConfig");
        }
    }

    /** The payment apps offered first, then the others, then the extra ones. */
    public List<PaymentAppInfo> getPrimaryOptions() {
        return primaryOptions;
    }

    public void setPrimaryOptions(List<PaymentAppInfo> primaryOptions) {
        this.primaryOptions = primaryOptions;
    }

    public List<PaymentAppInfo> getSecondaryOptions() {
        return secondaryOptions;
    }

    public void setSecondaryOptions(List<PaymentAppInfo> secondaryOptions) {
        this.secondaryOptions = secondaryOptions;
    }

    public List<PaymentAppInfo> getExtraOptions() {
        return extraOptions;
    }

    public void setExtraOptions(List<PaymentAppInfo> extraOptions) {
        this.extraOptions = extraOptions;
    }

    private static class InstanceHolder {

        /**
         * The holder idiom makes creation lazy and thread-safe without any locking.
         */
        static PaymentConfig INSTANCE = new PaymentConfig();
    }
}
