/*
 * Keeps an InstallationInfo record for this app install (device and app details, push tokens,
 * attribution, user fields and a geocoded address) and sends it through the InstallationListener.
 * The constructor loads the cached map from CacheStore under "Installation". After each successful
 * update, that map is merged with the map returned by the server and saved again. Setters change
 * only the in-memory record; saveInstallation sends it, but only when the network is available and
 * an FCM token is known. A successful update on a record that has a token also stores the token,
 * the version code and a 30-day expiry.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import co.soldario.application.MainApplication;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class InstallationHelper {

    /**
     * Performs the update call; saveInstallationData calls it without a null check whenever it
     * sends a record.
     */
    private final InstallationListener listener;
    private final Context context;
    /**
     * The last location given to requestAddressForLocation; geocodeCallback reads it to fill
     * installationLocation.
     */
    private Location location;
    /**
     * setInstallationTokens stores installationId here and registrationId in deviceId; after a
     * successful update with a pending deviceId, this field takes deviceId's value.
     */
    private String fcmToken;
    private String deviceId;
    private InstallationInfo installation;
    /**
     * Never null after the constructor; several methods skip work when certain keys ("userId",
     * "userName", "installationAddress", "installationLocation", "advertisingId") are already
     * present.
     */
    private Map<String, Object> installationData;

    /**
     * Expects a JSON object whose "result" object holds a "results" array of entries with
     * "formatted_address"; any parse error is printed and nothing is saved.
     */
    private final ApiCalls.ResponseCallback<String> geocodeCallback = new ApiCalls.ResponseCallback<String>() {
        @Override
        public void onResponse(String response) {
            if (response != null) {
                try {
                    Logger3.log("InstallationHelper", "onResponse: " + response);
                    List<Address> addresses = new ArrayList<>();
                    JSONObject responseData = new JSONObject(response);
                    // A "result" value that is not an object throws ClassCastException, which the
                    // catch below absorbs.
                    responseData = (JSONObject) responseData.get("result");
                    JSONArray results = responseData.getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject result = results.getJSONObject(i);
                        String formattedAddress = result.getString("formatted_address");
                        Address addr = new Address(Locale.getDefault());
                        addr.setAddressLine(0, formattedAddress);
                        addresses.add(addr);
                    }
                    StringBuilder location_string = new StringBuilder();
                    if (!addresses.isEmpty()) {
                        for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                            location_string.append(addresses.get(0).getAddressLine(i)).append(" ");
                        }
                    }
                    String tempLocation = location_string.toString().trim();

                    installation.setInstallationAddress(tempLocation);

                    // Stored as [longitude, latitude]; with no stored location, an empty list is
                    // set.
                    List<Number> locationList = new ArrayList();
                    if (location != null) {
                        locationList.add(location.getLongitude());
                        locationList.add(location.getLatitude());
                    }
                    installation.setInstallationLocation(locationList);


                    if (results.length() > 0) {
                        JSONObject contets = results.getJSONObject(0);
                        JSONArray addressComponents = contets.getJSONArray("address_components");
                        // The city comes from the first result only; a null or empty city leaves
                        // the previous value on the record.
                        String city = NetworkUtils.parseCity(addressComponents);
                        if (city != null && !city.isEmpty()) {
                            installation.setInstallationCity(city);
                        }
                    }

                    // Sends the updated record with the trigger "installationLocation".
                    saveInstallation("installationLocation");
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
            }
        }

        @Override
        public void onError(Exception error) {
            error.printStackTrace(System.err);
            Logger3.error("InstallationHelper", "Geocoder Error");
        }
    };

    /**
     * Example: a stored code of 41 against a current code of 42, with a stored token, re-applies
     * that token and saves; equal codes or no stored token do nothing, and any exception is logged
     * as a warning.
     */
    private void refreshTokenIfChanged(final String trigger) {
        try {

            int oldVersion = SessionManager.getInstance().getStoredVersionCode();
            int currentversion = StaticUtils.getVersionCode(MainApplication.getAppContext());
            boolean appUpdated = oldVersion != currentversion;
            String oldToken = SessionManager.getInstance().getStoredToken();
            //refresh token if app updated
            if (appUpdated && oldToken != null)
                setTokenAndSave(oldToken, trigger);

        } catch (Exception e) {
            Logger3.warn("InstallationHelper", "Failed to complete token refresh", e);
        }
    }

    /**
     * Handles the listener's reply. A success with a null returned map, or with a null cached map,
     * does nothing at all, not even tracking.
     */
    private final InstallationUpdateCallback updateCallback = new InstallationUpdateCallback() {

        @Override
        public void onInstallationUpdated(final Map<String, ?> data, final Exception error) {
            if (error == null) {
                if (installationData != null && data != null) {
                    installationData.putAll(data);
                    CacheStore.save("Installation", installationData, null);
                    // Once the pending registration id moves into fcmToken, later saves set the
                    // record's device id from it and no longer send a separate FCM token.
                    if (deviceId != null) {
                        fcmToken = deviceId;
                        deviceId = null;
                        installation.setFcmToken(null);
                    }
                    // Token, version code and expiry are stored only when the record carries a
                    // token.
                    if (installation != null && installation.getToken() != null)
                        sendTokenUpdate();
                    trackInstallationUpdate("Success");
                }
            } else {
                error.printStackTrace(System.err);
                Logger3.error("InstallationHelper", "Installation Update Error: " + Log.getStackTraceString(error));
                Analytics.getInstance().logError(error, "Installation", "updateInstallation", "Installation Error");
                // The failure's message becomes the tracked status.
                trackInstallationUpdate(error.getMessage());
            }
        }
    };

    /**
     * Sends the whole cached map as event properties, plus the status.
     */
    private void trackInstallationUpdate(final String status) {
        final Map<String, String> info = new HashMap<>();
        info.put("status", status);
        AnalyticsEvent event = new AnalyticsEvent("Installation Updated", "InstallationHelper", installationData, info);
        EventTracker.INSTANCE.track(event, null);
    }

    /**
     * A missing cache yields an empty map; the record is created only when absent.
     */
    private void loadInstallation() {
        installationData = (Map<String, Object>) CacheStore.load("Installation", new TypeToken<Map<String, Object>>() {
        }.getType());
        if (installationData == null) {
            installationData = new HashMap<>();
        }
        if (installation == null) {
            installation = new InstallationInfo();
        }
    }

    /**
     * Refills device and app details, then overlays six cached values onto the record;
     * saveInstallationData runs this only when the app version code has changed.
     */
    private void restoreInstallationFields() {
        fillInstallationDetails();
        if (installationData != null) {
            List location = (List) installationData.get("installationLocation");
            if (location != null) {
                installation.setInstallationLocation(location);
            }

            String address = (String) installationData.get("installationAddress");
            if (address != null) {
                installation.setInstallationAddress(address);
            }

            String city = (String) installationData.get("installationCity");
            if (city != null) {
                installation.setInstallationCity(city);
            }

            String email = (String) installationData.get("installationEmail");
            if (email != null) {
                installation.setInstallationEmail(email);
            }

            String phone = (String) installationData.get("installationPhone");
            if (phone != null) {
                installation.setInstallationPhone(phone);
            }

            String userId = (String) installationData.get("userId");
            if (userId != null) {
                installation.setUserId(userId);
            }
        }
    }

    /**
     * Each device or app value is written only when readable (non-null, non-empty, or a non-zero
     * version code), so an earlier value survives a failed reading.
     */
    private void fillInstallationDetails() {
        if (installation == null) {
            installation = new InstallationInfo();
        }

        // Uses fcmToken as the device id only while no separate registration id is pending.
        if (fcmToken != null && deviceId == null) {
            installation.setDeviceId(fcmToken);
        }

        // Fixed SDK version, push type and OS labels are written on every call.
        installation.setSdkVersion("1.13.1");
        installation.setPushType("FCM");
        installation.setOs("android");

        int versionCode = StaticUtils.getVersionCode(context);
        if (versionCode != 0) {
            installation.setVersionCode(versionCode);
        }

        String deviceLocale = StaticUtils.getDeviceLocale();
        if (!TextUtils.isEmpty(deviceLocale)) {
            installation.setLocale(deviceLocale);
        }

        String appName = StaticUtils.getAppName(context);
        if (!TextUtils.isEmpty(appName)) {
            installation.setAppName(appName);
        }

        String versionName = StaticUtils.getVersionName(context);
        if (versionName != null) {
            installation.setVersionName(versionName);
        }

        String timeZone = StaticUtils.getTimeZoneId();
        if (timeZone != null) {
            installation.setTimeZone(timeZone);
        }

        String pkgName = StaticUtils.getPackageName(context);
        if (pkgName != null) {
            installation.setPackageName(pkgName);
        }

        String uuid = StaticUtils.generateUuid();
        if (!TextUtils.isEmpty(uuid)) {
            installation.setUuid(uuid);
        }

        String manufacturer = StaticUtils.getDeviceManufacturer();
        if (manufacturer != null) {
            installation.setManufacturer(manufacturer);
        }

        String model = StaticUtils.getDeviceModel();
        if (model != null) {
            installation.setModel(model);
        }

        String osVersion = StaticUtils.getOsVersion();
        if (osVersion != null) {
            installation.setOsVersion(osVersion);
        }

        String androidId = StaticUtils.getAndroidId(context);
        if (androidId != null) {
            installation.setAndroidId(androidId);
        }
        // With a cached user id, every call also sends the app upgrade info and copies the session
        // user name.
        String userId = UserInformationHelper.getInstance().getCachedUserIdValue();
        if (userId != null) {
            installation.setUserId(userId);
            UserInformationHelper.getInstance().sendAppUpgradeInfo();
            String name = SessionManager.getInstance().getUserName();
            if (name != null)
                installation.setUserName(name);
        }
    }

    /**
     * Does nothing offline or without a record. The steps run in this order: the device id is
     * taken from fcmToken; a cached user id is applied if the map lacks "userId"; a pending
     * registration id then overrides the device id while fcmToken goes out as the FCM token;
     * fields are restored if the version changed; attribution is applied last. Only then is the
     * record sent, and only with a non-empty fcmToken.
     */
    private void saveInstallationData(final String trigger) {
        if (NetworkUtils.isNetworkAvailable(context) && installation != null) {
            if (fcmToken != null && !fcmToken.isEmpty()) {
                installation.setDeviceId(fcmToken);
            }
            if (installationData != null && !installationData.containsKey("userId")) {
                String userId = UserInformationHelper.getInstance().getCachedUserIdValue();
                if (userId != null) {
                    setUserId(userId);
                }
            }
            if (deviceId != null && fcmToken != null) {
                installation.setDeviceId(deviceId);
                installation.setFcmToken(fcmToken);
            }

            int oldVersion = SessionManager.getInstance().getStoredVersionCode();
            int currentversion = StaticUtils.getVersionCode(context);
            // sendTokenUpdate stores the current code after a successful update, so until then
            // every save repeats the restore.
            boolean appUpdated = oldVersion != currentversion;
            //refresh token if app updated
            if (appUpdated)
                restoreInstallationFields();

            applyAttributionData();

            if (fcmToken != null && !fcmToken.isEmpty()) {
                listener.updateInstallation(StaticUtils.toMap(installation), trigger, updateCallback);
                // Clears the FCM token from the record after sending, so a later save carries it
                // again only when both tokens are set again.
                installation.setFcmToken(null);
            }
        }
    }

    /**
     * Runs after a successful update. It stores the token and version code, then saves an expiry
     * 30 calendar days ahead as epoch milliseconds; a call at time T stores T plus 30 days.
     */
    private void sendTokenUpdate() {
        SessionManager.getInstance().saveToken(fcmToken);
        int versionCode = StaticUtils.getVersionCode(context);
        SessionManager.getInstance().saveVersionCode(versionCode);
        // Cast to int because DateUtils.addDays takes an int day count.
        long defaultTokenValidity = 30;
        Date tokenExpiryDate = DateUtils.addDays(new Date(), (int) defaultTokenValidity);
        PreferenceStore.getInstance().putLong("token_expire_date", tokenExpiryDate.getTime());
        Map<String, String> params = new HashMap<>();
        if (fcmToken != null) {
            params.put("device token", fcmToken);
        }
        Analytics.getInstance().logEvent("Installation Updated", params);
    }

    private void setTokenAndSave(final String token, final String trigger) {
        setToken(token);
        saveInstallation(trigger);
    }

    /**
     * Merges the attribution map into the cached map, which is persisted on the next successful
     * update, and copies six string values onto the record. A value that is not a String throws,
     * is printed, and stops the remaining copies.
     */
    private void applyAttributionData() {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        try {
            AttributionProvider attributionProvider = AttributionProvider.INSTANCE;
            Map<String, Object> data = attributionProvider.getAttributionData();
            Map<String, Object> referrerData = attributionProvider.getInstallReferrerData();
            if (data != null) {
                installationData.putAll(data);
                String val = (String) data.get("campaign");
                if (val != null && installationData != null) {
                    installation.setCampaign(val);
                }
                String val1 = (String) data.get("mediaSource");
                if (val1 != null && installationData != null) {
                    installation.setMediaSource(val1);
                }

                val1 = (String) data.get("appMediaSource");
                if (val1 != null && installationData != null) {
                    installation.setAppMediaSource(val1);
                }

                val1 = (String) data.get("appCampaign");
                if (val1 != null && installationData != null) {
                    installation.setAppCampaign(val1);
                }

                val1 = (String) data.get("appInstallData");
                if (val1 != null && installationData != null) {
                    installation.setAppInstallData(val1);
                }
                val1 = (String) data.get("campaignTerm");
                if (val1 != null && installationData != null) {
                    installation.setCampaignTerm(val1);
                }
            }

            if (referrerData != null) {

                // Install-referrer values are applied after the attribution values, so they
                // override appMediaSource and appCampaign.
                String val1 = (String) referrerData.get("install_network");
                if (val1 != null && installationData != null) {
                    installation.setAppMediaSource(val1);
                }

                val1 = (String) referrerData.get("install_campaign");
                if (val1 != null && installationData != null) {
                    installation.setAppCampaign(val1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Applied only while the cached map has no "userName"; it changes the record but does not send
     * it.
     */
    @SuppressWarnings("unused")
    public void setUserName(final String userName) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (userName != null && installationData != null && !installationData.containsKey("userName")) {
            installation.setUserName(userName);
        }
    }

    /**
     * Stores the whole map, then lets "install_network" and "install_campaign" override the app
     * media source and campaign; casting errors are printed and ignored.
     */
    public void setAttributionData(Map<String, Object> params) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (params != null) {
            try {
                installation.setAttributionData(params);
                String network = (String) params.get("install_network");
                if (network != null) {
                    installation.setAppMediaSource(network);
                }

                String campaign = (String) params.get("install_campaign");
                if (campaign != null && installationData != null) {
                    installation.setAppCampaign(campaign);
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }
    }

    /**
     * A null registrationId leaves both tokens unchanged, even when installationId is given;
     * nothing is sent.
     */
    public void setInstallationTokens(final String installationId, final String registrationId) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (registrationId != null) {
            fcmToken = installationId;
            deviceId = registrationId;
        }
    }

    /**
     * Re-sends the stored token if the app version code has changed.
     */
    public void refreshToken(final String trigger) {
        refreshTokenIfChanged(trigger);
    }

    public String getInstallationId() {
        InstallationInfo installation = this.installation;
        return installation != null ? installation.getId() : null;
    }

    /**
     * Loads the cache here, so installationData is non-null before any other method runs.
     */
    public InstallationHelper(Context context, InstallationListener listener) {
        this.context = context;
        this.listener = listener;
        loadInstallation();
    }

    @SuppressWarnings("unused")
    public void saveInstallation(final String trigger) {
        Logger3.debug("InstallationHelper", "saveInstallation Called");
        saveInstallationData(trigger);
    }

    /**
     * A null token is ignored; a non-null token is saved to the session at once, before any server
     * update.
     */
    public void setToken(final String token) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (token != null) {
            fcmToken = token;
            SessionManager.getInstance().saveToken(fcmToken);
        }
    }

    /** The advertising id stored for this installation, or null when none is known yet. */
    public String getAdvertisingId() {
        InstallationInfo installation = this.installation;
        return installation != null ? installation.getAdvertisingId() : null;
    }

    /**
     * A null or empty id is not put on the record, but the comparison still uses the raw value.
     * Example: with "a" cached, passing "a" skips the save, while passing "b" (or null) triggers
     * one; with no cached id, every call saves.
     */
    public void setAdvertisingId(final String adId, final String trigger) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (adId != null && !adId.isEmpty()) {
            installation.setAdvertisingId(adId);
        }
        if (installationData != null) {
            final String cachedAdId = (String) installationData.get("advertisingId");
            if (cachedAdId == null || !cachedAdId.equals(adId)) {
                saveInstallation(trigger);
            }
        }
    }

    /**
     * Changes only the record; the value goes out with the next save, and null is ignored.
     */
    public void setEmail(final String email) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (email != null) {
            installation.setInstallationEmail(email);
        }
    }

    /** Same as requestAddressForLocation. */
    public void updateLastLocation(final Location location) {
        requestAddressForLocation(location);
    }

    /**
     * The location must be non-null. Geocoding is skipped once the cached map holds either an
     * address or a location; otherwise the maps URL is queried with "latlng" and a network-only
     * cache policy, and the reply goes to geocodeCallback.
     */
    public void requestAddressForLocation(final Location location) {
        if (context != null && installationData != null) {
            if (!installationData.containsKey("installationAddress")
                    && !installationData.containsKey("installationLocation")) {
                this.location = location;
                String geoLatLongValue = AppConfig2.getInstance().getMapsUrl() + "?latlng=" + location.getLatitude() + "," + location.getLongitude() + "&sensor=true";
                RequestManager.add(new TypedStringRequest(0, geoLatLongValue, CachePolicy.NETWORK_ONLY, geocodeCallback));
            }
        }
    }

    /**
     * Changes only the record; the value goes out with the next save, and null is ignored.
     */
    public void setPhone(final String number) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (number != null) {
            installation.setInstallationPhone(number);
        }
    }

    /**
     * A cached "userId" always wins; this sets the record's user id only when the cache has none.
     */
    public void setUserId(final String userId) {
        if (installation == null) {
            installation = new InstallationInfo();
        }
        if (userId != null && installationData != null && !installationData.containsKey("userId")) {
            installation.setUserId(userId);
        }
    }
}
