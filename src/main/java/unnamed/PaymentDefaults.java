package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The UPI apps the "pay via" screen offers when nothing else is configured: the common ones
 * first, then the others.
 */
public class PaymentDefaults {

    public List<PaymentAppInfo> getPrimaryOptions() {
        return Arrays.asList(
                new PaymentAppInfo("Google Pay", "com.google.android.apps.nbu.paisa.user"),
                new PaymentAppInfo("PhonePe", "com.phonepe.app"),
                new PaymentAppInfo("Paytm", "net.one97.paytm"));
    }

    public List<PaymentAppInfo> getSecondaryOptions() {
        return Arrays.asList(new PaymentAppInfo("BHIM", "in.org.npci.upiapp"));
    }

    public List<PaymentAppInfo> getExtraOptions() {
        return new ArrayList<>();
    }
}
