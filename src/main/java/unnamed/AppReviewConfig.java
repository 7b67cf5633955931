/*
 * Lazily creates one shared instance. That instance reads the appReviewConfig map from
 * AppConfigStore once, when it is built, and answers whether in-app review is enabled.
 */
package unnamed;

import java.util.Map;

public class AppReviewConfig {

  private static AppReviewConfig instance;
  private Map<String, Object> config;

  private AppReviewConfig() {
    config = null;
    // The map is read only here, so later changes in the store are not seen.
    Map<String, Object> configMap = AppConfigStore.getInstance().getConfigMap();
    if (configMap != null) {
      config = (Map<String, Object>) configMap.get("appReviewConfig");
    }
  }

  public static AppReviewConfig getInstance() {
    if (instance == null) {
      instance = new AppReviewConfig();
    }
    return instance;
  }

  public boolean isInAppReviewEnabled() {
    boolean isReviewEnable = false;
    if (config != null) {
      for (Map.Entry<String, Object> entry : config.entrySet()) {
        // Keys match without regard to case, and the last matching entry wins. The result is false
        // when nothing matches or config is null.
        if (entry.getKey().equalsIgnoreCase("inAppReview")) {
          isReviewEnable = (Boolean) entry.getValue();
        }
      }
    }
    return isReviewEnable;
  }
}
