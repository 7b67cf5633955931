/*
 * Reads the carpoolReportConfig section of the app config once, when the lazily created singleton
 * is first built. It answers two lookups from that section: the report URL and the share message
 * for a platform. When the section, key or value is missing, getReportUrl falls back to the
 * session base URL and getShareMessage to a built-in text for each platform.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class CarpoolReportConfig {
    private static CarpoolReportConfig instance;
    /**
     * Stays null when the app config or its carpoolReportConfig key is absent; every reader checks
     * for null before using it.
     */
    private Map<String, Object> config = null;

    private CarpoolReportConfig() {
        Map<String, Object> appConfig = AppConfigStore.getInstance().getConfig();
        if (appConfig != null && appConfig.containsKey("carpoolReportConfig"))
        {
            // The cast is unchecked, so a value that is not a map throws ClassCastException during
            // the first getInstance call.
            this.config = (Map<String, Object>) appConfig.get("carpoolReportConfig");
        }
    }

    public static CarpoolReportConfig getInstance()
    {
        // Built on first use and then reused, so the config section is read only once.
        if(instance == null)
        {
            instance = new CarpoolReportConfig();
        }

        return instance;
    }

    /**
     * Looks up config[platform]["shareText"] and returns null if any level is missing, which lets
     * getShareMessage substitute its default.
     */
    private String getShareText(String platform) {
        if (config != null && config.containsKey(platform)) {
            Map<String, Object> platformConfig = (Map<String, Object>) config.get(platform);
            if (platformConfig != null && platformConfig.containsKey("shareText")) {
                return (String) platformConfig.get("shareText");
            }
        }
        return null;
    }

    public String getReportUrl() {
        // The session base URL is the default; a non-null carpoolReportUrl in the section
        // overrides it, and a section without that key leaves the base URL unchanged.
        String reportUrl = UserSession.getInstance().getBaseUrl() ;
        if (config != null && config.containsKey("carpoolReportUrl")) {
            String appConfigReportUrl = (String) config.get("carpoolReportUrl");
            if (appConfigReportUrl != null) {
                reportUrl = appConfigReportUrl;
            }
        }
        return reportUrl;
    }

    public String getShareMessage(String platform) {
        // Case labels match case-sensitively, so "WhatsApp" falls to the default branch rather
        // than "whatsApp". A null platform throws NullPointerException from the switch.
        switch (platform) {
            case "facebook":
                String facebookText = getShareText(platform);
                // TextUtils.isEmpty also covers null, so an empty configured text is treated like
                // a missing one.
                if (facebookText != null && !TextUtils.isEmpty(facebookText)) {
                    return facebookText;
                } else {
                    return "Proud to contribute to environment by carpooling on Poolio. Join me on Poolio to save environment & network with professionals on the way to office #PoolioCarpool #PoolioSocial \nDownload Now : https://poolio.example/ref/FCO2";
                }
            case "twitter":
                String twitterText = getShareText(platform);
                if (twitterText != null && !TextUtils.isEmpty(twitterText)) {
                    return twitterText;
                } else {
                    return "Proud to contribute to environment by carpooling on Poolio. Join me on Poolio to save environment & network with professionals on the way to office #PoolioCarpool #PoolioSocial \nDownload Now : https://poolio.example/ref/TCO2";
                }
            case "whatsApp":
                String whatsAppText = getShareText(platform);
                if (whatsAppText != null && !TextUtils.isEmpty(whatsAppText)) {
                    return whatsAppText;
                } else {
                    return "Proud to contribute to environment by carpooling on Poolio. Join me on Poolio to save environment & network with professionals on the way to office #PoolioCarpool #PoolioSocial \nDownload Now : https://poolio.example/ref/WSCO2";
                }
            case "instagram":
                String instagramText = getShareText(platform);
                if (instagramText != null && !TextUtils.isEmpty(instagramText)) {
                    return instagramText;
                } else {
                    return "Proud to contribute to environment by carpooling on Poolio. Join me on Poolio to save environment & network with professionals on the way to office #PoolioCarpool #PoolioSocial \nDownload Now : https://poolio.example/ref/ICO2";
                }
            case "linkedIn":
                String linkedInText = getShareText(platform);
                if (linkedInText != null && !TextUtils.isEmpty(linkedInText)) {
                    return linkedInText;
                } else {
                    return "Proud to contribute to environment by carpooling on Poolio. Join me on Poolio to save environment & network with professionals on the way to office #PoolioCarpool #PoolioSocial \nDownload Now : https://poolio.example/ref/LCO2";
                }
            default:
                // Unlisted platforms read the "others" entry, not an entry under their own name.
                String othersText = getShareText("others");
                if (othersText != null && !TextUtils.isEmpty(othersText)) {
                    return othersText;
                } else {
                    return "Proud to contribute to environment by carpooling on Poolio. Join me on Poolio to save environment & network with professionals on the way to office #PoolioCarpool #PoolioSocial \nDownload Now : https://poolio.example/ref/OCO2";
                }
        }
    }
}
