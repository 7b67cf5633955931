/*
 * Lazily created singleton over the paymentTransferConfig section of the app config, which is read
 * once in the constructor. getPaymentApps turns the raw paymentAppList into UpiApp objects with a
 * Gson JSON round-trip. shouldRedirectToTransfer reads the redirectToPaymentTransfer flag. Both
 * return a fallback, null or false, when the section is absent.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

@Instrumented
public class PaymentTransferConfigUtil {
    private static PaymentTransferConfigUtil instance;
    private Map<String, Object> appConfig = null;

    private Map<String, Object> transferConfig = null;
    private PaymentTransferConfigUtil() {
        appConfig = AppConfigStore.getInstance().getConfig();
        if(appConfig != null)
        {
            this.transferConfig = (Map<String, Object>) appConfig.get("paymentTransferConfig");
        }
    }

    public static PaymentTransferConfigUtil getInstance()
    {

        if(instance == null)
        {
            instance = new PaymentTransferConfigUtil();
        }

        return instance;
    }

    public List<UpiApp> getPaymentApps(){

        List<UpiApp> wishListApps = null;
        try {
            if(this.transferConfig != null) {
                // Serialising the raw list back to JSON and parsing it with a TypeToken turns its
                // plain map entries into typed UpiApp objects.
                List<Object> wishListRawData = (List<Object>) this.transferConfig.get("paymentAppList");
                Gson gson = new Gson();
                String json = GsonInstrumentation.toJson(gson, wishListRawData);
                Type storageTypeApps = new TypeToken<List<UpiApp>>() {
                }.getType();
                wishListApps = GsonInstrumentation.fromJson(gson, json, storageTypeApps);

            }
        }
        catch (Exception e)
        {
            // Any failure in the casts or in parsing is logged, and the method then returns null
            // instead of throwing.
            Logger3.logException("PaymentTransferConfigUtil",e);
        }
        return wishListApps;
    }

    public boolean shouldRedirectToTransfer()
    {
        if(this.transferConfig != null) {
            Boolean shouldRedirectToTransfer = (Boolean) this.transferConfig.get("redirectToPaymentTransfer");

            // A missing or null flag counts as false; a value that is not a Boolean throws
            // ClassCastException at the cast above.
            return shouldRedirectToTransfer != null ? shouldRedirectToTransfer : false;
        }

        return false;
    }
}
