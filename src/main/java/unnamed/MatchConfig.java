/*
 * Reads match-list settings from the matchConfig section of AppConfigStore's map, which is
 * captured once when the lazily created singleton is constructed. The numeric getters fall back to
 * fixed defaults when the section or key is absent. getMatchesUrl combines a built-in path, the
 * config's v3url and a matchServerUrl preference override. isEnabledForUser checks the current
 * user's code and geo city against the config's enableFor entries.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MatchConfig {
    /**
     * Read once when the class initialises, so a later base URL change is not seen here.
     */
    private static final String baseUrl = AppConfig3.getInstance().getBaseUrl();
    private static MatchConfig instance;
    private Map<String, Object> config = null;
    private Map<String, Object> matchConfig = null;

    private boolean containsIgnoreCase(ArrayList<String> pList, String pWord) {
        for (String str : pList) {
            if (str.equalsIgnoreCase(pWord)) {
                return true;
            }
        }
        return false;
    }

    public static MatchConfig getInstance() {
        if (instance == null) {
            instance = new MatchConfig();
        }
        return instance;
    }

    /**
     * The config map is read only here, so values changed after the first getInstance call are not
     * picked up.
     */
    private MatchConfig() {
        Map<String, Object> config = AppConfigStore.getInstance().getConfigMap();
        this.config = config;
        if (config != null) {
            this.matchConfig = (Map) config.get("matchConfig");
        }
    }

    public double getRefreshIntervalInMinutes() {
        Map<String, Object> map = this.matchConfig;
        if (map != null) {
            // The key is looked up with exactly this spelling; any Number type is accepted and
            // widened to double.
            Number doubleValue = (Number) map.get("refershIntervalInMinutes");
            if (doubleValue != null) {
                return doubleValue.doubleValue();
            }
        }
        return 10.0d;
    }

    public double getLimit() {
        Map<String, Object> map = this.matchConfig;
        if (map != null) {
            Number doubleValue = (Number) map.get("limit");
            if (doubleValue != null) {
                return doubleValue.doubleValue();
            }
        }
        return 20.0d;
    }

    /**
     * Without matchConfig, the built-in path is returned and the override is ignored. With an
     * override O and an empty v3url, baseUrl plus /api/matches/list/1 becomes O plus
     * /api/matches/list/1. With no override, a non-empty v3url replaces the built-in URL outright.
     */
    public String getMatchesUrl() {
        String url = baseUrl + "/api/matches/list/1";
        Map<String, Object> map = this.matchConfig;
        if (map != null) {
            String defaultUrl = (String) map.get("v3url");
            String override = PreferenceStore.getInstance().getStringOrDefault("matchServerUrl", null);
            if (!TextUtils.isEmpty(override)) {
                if (!TextUtils.isEmpty(defaultUrl)) {
                    String defaultBaseUrl = StaticUtils.getBaseUrl(defaultUrl);
                    // String.replace swaps every occurrence of the base returned by
                    // StaticUtils.getBaseUrl; a malformed v3url has none, so the built-in URL is used.
                    url = defaultBaseUrl != null ? defaultUrl.replace(defaultBaseUrl, override) : url.replace(baseUrl, override);
                } else {
                    url = url.replace(baseUrl, override);

                }
            } else {
                if (!TextUtils.isEmpty(defaultUrl)) {
                    url = defaultUrl;
                }
            }
        }
        return url;
    }

    public boolean isEnabledForUser() {
        Map<String, Object> map = this.matchConfig;
        boolean isEnabled = false;
        if (map == null || UserInformationHelper.getInstance().getCurrentUser() == null) {
            return false;
        }
        Map<String, Object> filters = (Map) this.matchConfig.get("matchesFilter");
        // A missing user code or geo city becomes an empty string, which matches only an empty
        // entry in the lists.
        String userCode = ShareManager.getUserCode() != null ? ShareManager.getUserCode() : "";
        String geoCity = UserInformationHelper.getInstance().getCurrentUser().getGeoCity() != null ? UserInformationHelper.getInstance().getCurrentUser().getGeoCity() : "";
        if (filters != null) {
            ArrayList<Map<String, ArrayList<String>>> enableForList = (ArrayList) filters.get("enableFor");
            if (!(enableForList == null || enableForList.isEmpty())) {
                Iterator<Map<String, ArrayList<String>>> it = enableForList.iterator();
                // The loop does not stop at a match, so the result is true when any one entry
                // matches.
                while (it.hasNext()) {
                    Map<String, ArrayList<String>> enable = it.next();
                    ArrayList<String> userCodes = enable.get("userCode");
                    ArrayList<String> geoCities = enable.get("geoCity");
                    // Both lists of the same entry must match, ignoring case: an entry with
                    // userCode [AB1] and geoCity [CITY] enables a user with code ab1 in city City.
                    if (containsIgnoreCase(userCodes, userCode) && containsIgnoreCase(geoCities, geoCity)) {
                        isEnabled = true;
                    }
                }
            }
        }
        return isEnabled;
    }
}
