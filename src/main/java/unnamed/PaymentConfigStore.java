/*
 * Keeps a short list of payment configuration items in private shared preferences, stored as JSON
 * under "configList", plus the chosen item under "config". storeConfig parses a server response,
 * skips rejected responses, stamps the item with the bank form, and writes it over its match or at
 * the front of the list. With no response, storeConfig selects a stored item by bank form instead.
 * findStoredConfig reads the list back and returns the value of the item matching a merchant id,
 * order id and bin key. Both methods catch every exception, log it and carry on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class PaymentConfigStore {

    public static String findStoredConfig(Context context, String merchantId, String orderId, String bin) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            String JSONString = sharedPreferences.getString("configList", "");
            Gson gson = new Gson();
            // A missing or empty list yields an empty string without any parsing.
            if(!TextUtils.isEmpty(JSONString)){
                ConfigList configList = GsonInstrumentation.fromJson(gson, JSONString, ConfigList.class);
                if(configList != null) {
                    for (int index = 0; index < configList.getItems().size(); index++) {
                        ConfigItem configuration = configList.getItems().get(index);
                        // The key is the three arguments joined with no separator. For example,
                        // "M1", "O2" and "77" give "M1O277", which is compared with each item's
                        // toString; the first match's value is returned.
                        String configKey = merchantId + orderId + bin;
                        if (configKey.equals(configuration.toString())) {
                            return configuration.getValue();
                        }
                    }
                }
            }
        } catch (Exception ex) {
           // Any read or parse failure is printed and logged, then falls through to the empty
           // result.
           ex.printStackTrace();
           ErrorLogger.log("EXCEPTION", ex);
        }
        return "";
    }


    public static void storeConfig(Context context, String configuration, String bankForm) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.paytm.com.paytm.pgsdk.easypay.appinvoke.NEW_PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
            String flashedConfigListJSONString = sharedPreferences.getString("configList", "");

            Gson gson = new Gson();
            if (!TextUtils.isEmpty(configuration)) {
                ConfigResponse configResponse = GsonInstrumentation.fromJson(gson, configuration, ConfigResponse.class);
                // Only responses that have a status code and a non-empty message are handled;
                // anything else writes nothing.
                if(configResponse != null && configResponse.getStatusCode() != null && !TextUtils.isEmpty(configResponse.getMessage())){
                    // A 403 status or an unsupported-bank message leaves the stored data
                    // unchanged.
                    if (configResponse.getStatusCode() == 403 || configResponse.getMessage().contains("Bank name is not supported")) {
                        return;
                    }
                    if (configResponse.getConfig() != null) {
                        // The bank form becomes the item's value, which the empty-response branch
                        // below later matches against.
                        configResponse.getConfig().setValue(bankForm);
                    }
                    ConfigList configList;
                    // With no stored list, a new list is started that holds just this item.
                    if (TextUtils.isEmpty(flashedConfigListJSONString)) {
                        configList = new ConfigList();
                        if (configResponse.getConfig() != null) {
                            configList.getItems().add(configResponse.getConfig());
                        }
                    } else {
                        configList = GsonInstrumentation.fromJson(gson, flashedConfigListJSONString, ConfigList.class);
                        if(configList != null) {
                            int matchedIndex = -1;
                            for (int index = 0; index < configList.getItems().size(); index++) {
                                ConfigItem configItem = configList.getItems().get(index);
                                // Matching uses ConfigItem.equals, and the first equal item wins.
                                if (configResponse.getConfig().equals(configItem)) {
                                    matchedIndex = index;
                                    break;
                                }
                            }
                            // An existing match is replaced in place and keeps its position.
                            if (matchedIndex != -1) {
                                configList.getItems().set(matchedIndex, configResponse.getConfig());
                            } else {
                                // Below five items the new one is simply added at the front. At
                                // five or more, the last item is removed first, so five stored
                                // items stay at five with the new one first.
                                if (configList.getItems().size() < 5) {
                                    configList.getItems().add(0, configResponse.getConfig());
                                } else {
                                    configList.getItems().remove(configList.getItems().size() - 1);
                                    configList.getItems().add(0, configResponse.getConfig());
                                }
                            }
                        }
                    }
                    // apply writes asynchronously. Both the updated list and the current item are
                    // saved.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("configList", GsonInstrumentation.toJson(new Gson(), configList));
                    editor.putString("config", GsonInstrumentation.toJson(new Gson(), configResponse.getConfig()));
                    editor.apply();
                }

            } else {
                if(!TextUtils.isEmpty(flashedConfigListJSONString)){
                    ConfigList configList = GsonInstrumentation.fromJson(gson, flashedConfigListJSONString, ConfigList.class);
                    if(configList != null){
                        for(int index =0; index<configList.getItems().size(); index++){
                            ConfigItem configItem = configList.getItems().get(index);
                            // Without a response, the first stored item whose value equals
                            // bankForm becomes the current "config", and the method stops there.
                            if(configItem.getValue().equals(bankForm)){
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("config", GsonInstrumentation.toJson(new Gson(), configItem));
                                editor.apply();
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log("EXCEPTION", ex);
        }
    }
}
