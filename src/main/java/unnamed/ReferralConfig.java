/*
 * Lazily created singleton that reads the referral entry from the app config map once, on the
 * first getInstance call, and looks up its values by key, ignoring case.
 */
package unnamed;

import java.util.Map;

public class ReferralConfig {
    private Map<String, Object> config = null;
    private static ReferralConfig instance;

    private ReferralConfig() {
        config = (Map<String, Object>) AppConfigStore.getInstance().getConfigMap().get("sReferralconfig");
    }

    public static ReferralConfig getInstance() {
        if (instance == null)
            instance = new ReferralConfig();
        return instance;
    }

    public Object getValue(String key) {
        Object res = null;
        if (config == null || key == null)
            return res;
        // Every entry is scanned; when several keys match ignoring case, the last one in iteration
        // order wins.
        for (Map.Entry<String, Object> entry : config.entrySet())
            if (entry.getKey().equalsIgnoreCase(key))
                res = entry.getValue();
        return res;
    }
}
