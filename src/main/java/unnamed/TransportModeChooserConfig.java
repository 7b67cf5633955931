/*
 * Lazily created singleton that reads the transportModeChooserConfig section of the AppConfigStore
 * map once, in its constructor, and answers getUrl and isEnabled from that section.
 */
package unnamed;

import java.util.Map;

public class TransportModeChooserConfig {

    private static TransportModeChooserConfig instance;
    private Map<String, Object> config = null;
    private Map<String, Object> transportModeConfig = null;

    private TransportModeChooserConfig() {
        config = AppConfigStore.getInstance().getConfigMap();
        if (config != null) {
            transportModeConfig = (Map<String, Object>) config.get("transportModeChooserConfig");
        }
    }

    public static TransportModeChooserConfig getInstance() {
        if (instance == null){
            instance = new TransportModeChooserConfig();
        }
        return instance;
    }


    public String getUrl() {

        if (transportModeConfig != null){
            return (String) transportModeConfig.get("url");
        }

        // With no config section a fixed default URL is returned; with one, a missing url key
        // yields null.
        return "https://api.carshare.example/ride/tmc";

    }

    public boolean isEnabled() {
        if (transportModeConfig != null) {
            // A missing or null enable value counts as disabled.
            Boolean isEnabled = (Boolean) transportModeConfig.get("enable");
            if (isEnabled != null) return isEnabled;
        }

        return false;

    }
}
