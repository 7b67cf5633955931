/*
 * Captures the app's install referrer once and saves its campaign fields as JSON.
 * connectInstallReferrer opens an install-referrer client asynchronously. On a successful setup it
 * reads the referrer string and passes it through handleReferrer to storeReferrer, then ends the
 * connection. storeReferrer writes only when no campaign is stored yet, so the first referrer
 * saved is kept. parseReferrer splits the query-style string into decoded key/value pairs.
 */
package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

@Instrumented
public class ReferralTracker {

    /**
     * Static entry point used by the listener to reach the private storeReferrer on the given
     * instance.
     */
    static void handleReferrer(ReferralTracker tracker, String referrer) {
        tracker.storeReferrer(referrer);
    }

    /**
     * The holder class is loaded and INSTANCE created only on the first getInstance call, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class SingletonHolder { public static ReferralTracker INSTANCE=new ReferralTracker(); }

    public static ReferralTracker getInstance() { return SingletonHolder.INSTANCE; }

    private void storeReferrer(String referrerString) {

        String installation = PreferenceStore.getInstance().getString("Referral Campaign", "");
        Logger3.log("InstallReferralManager", "Install Receiver Called : " + referrerString);
        // Only an empty stored value leads to a write, so a second referrer call after a
        // successful save is just logged.
        if (installation.isEmpty()) {
            try {

                JSONObject campaign = new JSONObject();
                // Each known key is copied only when present. For example,
                // "utm_source=x&utm_medium=y" yields
                // {"utm_source":"x","utm_medium":"y","referrerString":"utm_source=x&utm_medium=y"}.
                if(parseReferrer(referrerString).get("utm_source")!=null){
                    campaign.put("utm_source",parseReferrer(referrerString).get("utm_source"));
                }
                if(parseReferrer(referrerString).get("utm_medium")!=null){
                    campaign.put("utm_medium",parseReferrer(referrerString).get("utm_medium"));
                }
                if(parseReferrer(referrerString).get("utm_campaign")!=null){
                    campaign.put("utm_campaign",parseReferrer(referrerString).get("utm_campaign"));
                }
                if(parseReferrer(referrerString).get("utm_term")!=null){
                    campaign.put("utm_term",parseReferrer(referrerString).get("utm_term"));
                }
                if(parseReferrer(referrerString).get("utm_content")!=null){
                    campaign.put("utm_content",parseReferrer(referrerString).get("utm_content"));
                }
                if(parseReferrer(referrerString).get("referral_code")!=null){
                    campaign.put("referral_code",parseReferrer(referrerString).get("referral_code"));
                }
                // The raw string is always added, so the original referrer survives even when it
                // carries none of the known keys.
                campaign.put("referrerString",referrerString);
                PreferenceStore.getInstance().putString("Referral Campaign", JSONObjectInstrumentation.toString(campaign));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Logger3.log("InstallReferralManager", "Installation Exists: " + installation);
        }
    }

    /**
     * Splits on "&" and then at the first "=", so "a=1=2" maps a to "1=2". Both parts are
     * URL-decoded as UTF-8. A repeated key keeps its last value, and LinkedHashMap keeps
     * first-insertion order. A null string gives an empty map.
     */
    public static Map<String, String> parseReferrer(final String referrerString) throws UnsupportedEncodingException {
        final Map<String, String> map = new LinkedHashMap<String, String>();
        if (referrerString != null) {
            for (final String param : referrerString.split("&")) {
                // A parameter without '=' (including an empty one) is skipped.
                final int index = param.indexOf("=");
                if (index < 0) {
                    continue;
                }
                map.put(URLDecoder.decode(param.substring(0, index), "UTF-8"),
                        URLDecoder.decode(param.substring(index + 1), "UTF-8"));
            }
        }
        return map;
    }

    /**
     * Returns at once, because the result arrives later through the listener callback.
     */
    public void connectInstallReferrer(final Context c) {
        final InstallReferrerClient referrerClient      = InstallReferrerClient.newBuilder(c).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        try {
                            Logger3.d("InstallReferrerManager", "Getting referral info");
                            // getInstallReferrer can throw, for example if the service dropped,
                            // and the catch only logs it.
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            handleReferrer(ReferralTracker.this, referrerUrl);
                            Logger3.d("InstallReferrerManager", "Saving referral info");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger3.d("InstallReferrerManager", "Error : " + e.getLocalizedMessage());
                        } finally {
                            Logger3.d("InstallReferrerManager", "End connection");
                            referrerClient.endConnection();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Logger3.d("InstallReferrerManager", "Feature Not Supported");
                        break;
                    // Other response codes match no case and are ignored without logging.
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Logger3.d("InstallReferrerManager", "Service Not available");
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Logger3.d("MainApplication", "Install Referral Service Disconnected");
            }
        });
    }

}
