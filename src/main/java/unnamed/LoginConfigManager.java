/*
 * Lazily created singleton that reads the app config once, in its constructor. It answers whether
 * device-id login is allowed from the multipleDeviceLoginConfig section of that config.
 */
package unnamed;

import java.util.Map;

public class LoginConfigManager {

    // Returns the shared instance
    public static LoginConfigManager getInstance()
    {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * The holder class is loaded, and the instance built, on the first getInstance call.
         */
        public static LoginConfigManager instance = new LoginConfigManager();
    }


    private Map<String, Object> config = null;
    private Map<String, Object> multipleDeviceLoginConfig = null;

    private LoginConfigManager(){
        config = AppConfigStore.getInstance().getConfig();
        if(config!= null)
            multipleDeviceLoginConfig = (Map<String, Object>) config.get("multipleDeviceLoginConfig");
    }

    public boolean isDeviceIdAllowed(){
        if(multipleDeviceLoginConfig!= null ){
            Boolean isAllowed = (Boolean) multipleDeviceLoginConfig.get("isDeviceIdAllowed");
            if(isAllowed!= null)
                return isAllowed;
        }
        // A missing config, section or key all answer false.
        return false;
    }

}
