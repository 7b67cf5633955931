/*
 * Lazily created singleton that reads the "rechargeConfig" section of the remote config map. It
 * exposes the list of UPI-capable apps from it.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

@Instrumented
public class RechargeConfigManager {
    private static RechargeConfigManager instance;
    private Map<String, Object> configMap = null;
    private Map<String, Object> rechargeConfig = null;
    private List<String> upiSupportAppList = null;

    /**
     * The config map is read once, when the instance is created. Later remote config changes are
     * not seen, since getInstance returns the cached instance.
     */
    private RechargeConfigManager() {
        configMap = RemoteConfig.getInstance().getConfigMap();
        if (configMap != null)
            rechargeConfig = (Map<String, Object>) configMap.get("rechargeConfig");
    }

    public static RechargeConfigManager getInstance() {
        if (instance == null) {
            instance = new RechargeConfigManager();
        }
        return instance;
    }


    /**
     * Returns null when the config has no rechargeConfig section or no "upiSupportAppList" key.
     */
    public List<String> getUpiSupportApps(){
        if (null != rechargeConfig){
            upiSupportAppList = (List<String>) rechargeConfig.get("upiSupportAppList");

        }
        return upiSupportAppList;
    }

}
