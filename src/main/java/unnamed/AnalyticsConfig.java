/*
 * Reads the analytics section of the shared app configuration and exposes an app GUID and an
 * enabled flag from a nested vendor map. A single instance is created lazily through a holder
 * class and keeps the last loaded maps in fields. getAppGuid reloads them from the store on each
 * call, while isEnabled reads whatever was loaded last.
 */
package unnamed;

import java.util.Map;

public class AnalyticsConfig {
    private Map<String, Object> cachedConfig = null;
    private Map<String,Object> analyticsConfig=null;

    private static class SingletonHolder {
        public static AnalyticsConfig INSTANCE = new AnalyticsConfig();
    }

    public static AnalyticsConfig getInstance() {
        return AnalyticsConfig.SingletonHolder.INSTANCE;
    }

    private void loadConfig() {
        this.cachedConfig = AppConfigStore.getInstance().getConfig();
        if(this.cachedConfig!=null){
            this.analyticsConfig=(Map<String, Object>) this.cachedConfig.get("analyticsConfig");
        }
    }
    public String getAppGuid(){
        loadConfig();
        if(this.analyticsConfig!=null) {
            Map<String, Object> kochava = (Map<String, Object>) this.analyticsConfig.get("kochava");
            if(kochava!=null){
                return (String) kochava.get("appGUID");
            }
        }
        return "";
    }
    public boolean isEnabled(){
        if(this.analyticsConfig!=null) {
            Map<String, Object> kochava = (Map<String, Object>) this.analyticsConfig.get("kochava");
            if(kochava!=null){
                return (boolean) kochava.get("enable");
            }
        }
        // With no analytics section or no vendor map loaded, tracking counts as enabled.
        return true;
    }

    private AnalyticsConfig() {
        loadConfig();
    }

}
