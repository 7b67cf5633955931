/*
 * Lazily created singleton holding the skillInterestConfig section of AppConfigStore's map, read
 * once at construction. Its getters return defaults when the section or a key is missing.
 */
package unnamed;

import java.util.Map;

public class SkillInterestConfig {
    private static SkillInterestConfig instance;
    private Map<String,Object> config;

    private SkillInterestConfig(){
        config = null;
        // This local shadows the field, and only the nested section is stored in the field.
        Map<String, Object> config = AppConfigStore.getInstance().getConfigMap();
        if(config != null){
            this.config = (Map<String, Object>) config.get("skillInterestConfig");
        }
    }

    public static SkillInterestConfig getInstance() {
        if(instance == null){
            instance = new SkillInterestConfig();
        }
        return instance;
    }

    public double getUpdateDataDurationInDays() {
        if(config != null){
            Double value = (Double) config.get("updateDataDurationInDays");
            if(value != null){
                return value.doubleValue();
            }
        }
        return 7.0;
    }

    public boolean isShowInAppLaunch() {
        if(config != null){
            // showInAppLaunch is a nested map whose enable flag decides the result.
            Map<String, Boolean> config = (Map<String, Boolean>) this.config.get("showInAppLaunch");
            if(config != null){
                return config.get("enable").booleanValue();
            }
        }
        return false;
    }
}
