package co.soldario.goose;

import android.text.TextUtils;

import java.util.Map;

import unnamed.AppConfigStore;
import unnamed.UserSession;

/**
 * Class to provide config data for carpool report to share.
 */
class GooseConfig {
//region --Constants--
  private static final String REPORT_CUSTOM_CONFIG_KEY = "gooseReportConfig";
  private static final String REPORT_URL_KEY = "gooseReportUrl";
  private static final String REPORT_CAMPAIGN_ID_KEY = "cid";
  private static final String REPORT_SHARE_TEXT_KEY = "shareText";
//endregion

//region --Private Members--
  private Map<String, Object> rootConfig = null;
  private Map<String, Object> reportConfig = null;
  /**
   * Lazily created singleton with no locking; the config is read once, so later changes to
   * AppConfigStore are not seen.
   */
  private static GooseConfig instance = null;
//endregion

//region --Constructors--
  private GooseConfig() {
    rootConfig = AppConfigStore.getInstance().getConfigMap();
    if(rootConfig != null && rootConfig.containsKey(REPORT_CUSTOM_CONFIG_KEY)) {
      // The value under "gooseReportConfig" must be a map, or the cast throws.
      reportConfig = (Map<String, Object>)rootConfig.get(REPORT_CUSTOM_CONFIG_KEY);
    }
  }
//endregion

//region --Static Methods--
  /**
   * Load the value used as the default report URL.
   * @return value from the user session.
   */
  private static String loadDefaultUrl(){
    return UserSession.getInstance().getDefaultUrl();
  }

  /**
   * Create and get instance of GooseConfig class.
   * @return GooseConfig singleton class
   */
  public static GooseConfig getInstance() {
    if(instance == null) {
      instance = new GooseConfig();
    }
    return instance;
  }
//endregion

//region --Private Methods--
  /**
   * Obtain custom share text from the report configurations.
   * @param sharedChannel channel to share (based on which custom text will be picked)
   * @return Custom share text.
   */
  private String getCustomShareText(String sharedChannel) {
    if(reportConfig != null) {
      if (reportConfig.containsKey(sharedChannel)) {
        // Each channel entry must itself be a map; a present key with a null value throws on
        // containsKey.
        Map<String, Object> shareChannelConfig = (Map<String, Object>) reportConfig.get(sharedChannel);
        if(shareChannelConfig.containsKey(REPORT_SHARE_TEXT_KEY)) {
          // Reads the literal "shareText", which equals REPORT_SHARE_TEXT_KEY.
          return (String)shareChannelConfig.get("shareText");
        }
      }
    }

    return null;
  }
//endregion

//region --Public Methods--
  /**
   * Obtain campaign ID used for generating share link.
   * @return Campaign ID.
   */
  public String getCampaignId() {
    if(reportConfig != null) {
      if(reportConfig.containsKey(REPORT_CAMPAIGN_ID_KEY)) {
        return (String)reportConfig.get(REPORT_CAMPAIGN_ID_KEY);
      }
    }

    return null;
  }

  /**
   * Obtain Share text based on channel.
   * @param sharedChannel Channel to share. (facebook or instagram or whatsApp or linkedIn or twitter or Others)
   * @return Share text.
   */
  public String getShareText(String sharedChannel) {
    String text;
    // A null channel throws in the switch; unknown channels fall back to the "others" config entry
    // and default text.
    switch (sharedChannel) {
      case "twitter":
        // Get campaign share text.
        text = getCustomShareText(sharedChannel);
        // Custom text overrides the default only when non-empty; an empty string falls back to the
        // built-in text.
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/TCO2";
      case "whatsApp":
        // Get campaign share text.
        text = getCustomShareText(sharedChannel);
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/WSCO2";
      case "facebook":
        // Get campaign share text.
        text = getCustomShareText(sharedChannel);
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/FCO2";
      case "instagram":
        // Get campaign share text.
        text = getCustomShareText(sharedChannel);
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/ICO2";
      case "linkedIn":
        // Get campaign share text.
        text = getCustomShareText(sharedChannel);
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/LCO2";
      case "others":
        // Get campaign share text.
        text = getCustomShareText(sharedChannel);
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/OCO2";
      default:
        // Get campaign share text.
        text = getCustomShareText("others");
        if (text != null && !TextUtils.isEmpty(text)) {
          return text;
        }

        return "Proud to contribute to environment by carpooling on Commutely. Join me on Commutely to save environment & network with professionals on the way to office #CommutelyCarpool #CommutelySocial \nDownload Now : https://commutely.example/ref/OCO2";
    }
  }

  /**
   * Get the report URL from the report configuration, else the default one.
   * @return Goose report URL.
   */
  public String getReportUrl() {
    // The session's default URL is the fallback base URL when the config gives none; the eid
    // query is appended to it directly.
    String requestUrl = loadDefaultUrl();
    if(reportConfig != null && reportConfig.containsKey(REPORT_URL_KEY) ) {
      String customUrl = (String)reportConfig.get(REPORT_URL_KEY);
      // A present but null custom URL keeps the default URL.
      if(customUrl != null) {
        requestUrl = customUrl;
      }
    }
    return requestUrl;
  }
//endregion
}
