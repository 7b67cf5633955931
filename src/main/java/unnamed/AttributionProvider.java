package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives InstallationHelper the install attribution of this app: the campaign the Play install
 * referrer named, as ReferralTracker stored it under "Referral Campaign".
 */
public final class AttributionProvider {

    public static final AttributionProvider INSTANCE = new AttributionProvider();

    private AttributionProvider() {
    }

    /** Campaign, media source, term and raw referrer of the install; null when none is stored. */
    public Map<String, Object> getAttributionData() {
        JSONObject campaign = storedReferrer();
        if (campaign == null) {
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        putIfPresent(data, "campaign", campaign, "utm_campaign");
        putIfPresent(data, "mediaSource", campaign, "utm_source");
        putIfPresent(data, "campaignTerm", campaign, "utm_term");
        putIfPresent(data, "appInstallData", campaign, "referrerString");
        return data;
    }

    /** The install network and campaign from the install referrer; null when none is stored. */
    public Map<String, Object> getInstallReferrerData() {
        JSONObject campaign = storedReferrer();
        if (campaign == null) {
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        putIfPresent(data, "install_network", campaign, "utm_source");
        putIfPresent(data, "install_campaign", campaign, "utm_campaign");
        return data;
    }

    private static JSONObject storedReferrer() {
        String stored = PreferenceStore.getInstance().getString("Referral Campaign", "");
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            Logger3.logException("AttributionProvider", e);
            return null;
        }
    }

    private static void putIfPresent(Map<String, Object> data, String key, JSONObject source, String sourceKey) {
        String value = source.optString(sourceKey, null);
        if (value != null) {
            data.put(key, value);
        }
    }
}
