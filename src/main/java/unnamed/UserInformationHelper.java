/*
 * Keeps the signed-in user's profile in memory, mirrors it from the repository's LiveData while
 * observed, and turns local changes into update requests whose JSON replies are parsed and saved
 * back through the repository. An update goes through buildUpdateParams, which adds updatedFields
 * and the current user's id, then through updateUserData, whose per-request wrapper restores
 * saveCallback before saveResponseListener and updateSavedUserData report the result. Profile
 * fetches go through profileResponseListener and saveUserProfileData to profileCallback. Session
 * id, type and token are read lazily from SessionManager and kept once non-empty. Fare helpers
 * turn a JSON rate-slab string into an average rate per distance unit.
 */
package unnamed;

import dagger.hilt.android.EntryPointAccessors;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import co.soldario.application.MainApplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.time.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that holds the signed-in user profile, caches session values and sends user fetch and
 * update requests. Fetch and profile requests keep one callback field each, so a newer request of
 * the same kind replaces the callback of one still in flight.
 */
@Instrumented
public class UserInformationHelper {
    /**
     * Target of updateUserDataFromServer results; replaced on each fetchUserData call.
     */
    private UserDataCallback userCallback;
    /**
     * Holds the callback of the latest updateUserData call, even one that sent no request;
     * saveResponseListener reads this field, so the wrapper in updateUserData writes it back
     * before delegating.
     */
    private UserDataCallback saveCallback;
    /**
     * Set by fetchUserById and read by profileResponseListener and by the repository callback in
     * saveUserProfileData.
     */
    private UserDataCallback profileCallback;
    /**
     * In-memory user, filled by userObserver or lazily by getCurrentUser; may be null.
     */
    private UserProfile currentUser = null;
    /**
     * Each cached session string is re-read from SessionManager while empty and kept once it holds
     * a value.
     */
    private String cachedUserId = null;
    private String cachedUserType = null;
    private String cachedSessionToken = null;
    private final Object lock = new Object();

    /**
     * Created in the constructor; it writes each LiveData emission into currentUser only while
     * registered through startObserving.
     */
    Observer<UserProfile> userObserver;
    UserApiService apiService;
    UserImageUploader imageUploader;

    /**
     * The response listener
     */
    private final ApiCalls.ResponseCallback<JsonObject> saveResponseListener = new ApiCalls.ResponseCallback<JsonObject>() {

        // The caller always gets the fixed technical-error message with a null user; the original
        // exception goes only to Analytics.
        @Override
        public void onError(Exception messageException) {
            Exception exception = new Exception("Technical Error. Please try again");
            Analytics.getInstance().logError(messageException, "UserInformationHelper", "sendRequestForUserSave : onError");

            if (saveCallback != null) {
                saveCallback.onResult(null, exception);
            }
        }

        @Override
        public void onResponse(JsonObject response) {
            // A null response is ignored and no callback is called.
            if (response != null) {
                try {
                    Gson gson = new Gson();
                    Type resType = new TypeToken<Map<String, Object>>() {
                    }.getType();

                    // Gson turns JSON numbers inside a Map<String, Object> into Double, hence
                    // status is read through Number.
                    Map<String, Object> responseMap = GsonInstrumentation.fromJson(gson, response.toString(), resType);
                    if (responseMap != null) {
                        Number status = (Number) responseMap.get("status");

                        // Only status 1 counts as success; a missing or different status takes the
                        // error branch.
                        if (status != null && status.intValue() == 1) {
                            Map<String, Object> result = (Map<String, Object>) responseMap.get("result");

                            // Session id and type are stored before the asynchronous repository
                            // save; a non-String userId or userType throws ClassCastException,
                            // which the catch below reports to saveCallback.
                            cacheUserIdentity(result);

                            updateSavedUserData(result);
                        } else {
                            Exception exception;
                            Map<String, String> errMap = (Map<String, String>) responseMap.get("error");
                            // Picks error.message, else error.errorMessage, else the fixed
                            // technical-error text; for example an error object holding only
                            // errorMessage "x" gives "x".
                            String msg = (errMap != null &&
                                    (errMap.get("message") != null || errMap.get("errorMessage") != null)) ?
                                    (errMap.get("message") != null ? errMap.get("message") : errMap.get("errorMessage")) :
                                    "Technical Error. Please try again";
                            exception = new Exception(msg);

                            // When no server message was found the whole response JSON is logged
                            // so the failure can be traced; otherwise the server message itself is
                            // logged.
                            if (msg.equalsIgnoreCase("Technical Error. Please try again")) {
                                Exception messageException = new Exception(response.toString());
                                Analytics.getInstance().logError(messageException, "UserInformationHelper", "sendRequestForUserSave : empty result");
                            } else {
                                Analytics.getInstance().logError(exception, "UserInformationHelper", "sendRequestForUserSave : empty result");
                            }

                            if (saveCallback != null) {
                                // On a server-side failure the caller still receives the cached
                                // current user together with the error.
                                UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
                                saveCallback.onResult(user, exception);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse and cast failures land here and are reported with a null user.
                    Analytics.getInstance().logError(e, "UserInformationHelper", "sendRequestForUserSave : catch block");

                    if (saveCallback != null) {
                        saveCallback.onResult(null, e);
                    }
                }
            }
        }
    };


    /**
     * Logs an event once the active-date update succeeds
     */
    private final UserDataCallback activeCallback = new UserDataCallback() {
        @Override
        public void onResult(UserProfile user, Exception error) {
            // Only a successful save that read a user back is logged; failures are dropped
            // silently.
            if (error == null && user != null) {
                Analytics.getInstance().logEvent("State_Change_Active_Update", null);
            }
        }
    };

    /**
     * The response listener
     */
    private final ApiCalls.ResponseCallback<JsonObject> profileResponseListener = new ApiCalls.ResponseCallback<JsonObject>() {

        @Override
        public void onError(Exception messageException) {
            // Same reporting as the save listener: fixed message to the caller, original exception
            // to Analytics.
            Exception exception = new Exception("Technical Error. Please try again");
            Analytics.getInstance().logError(messageException, "UserInformationHelper", "sendRequestForUserProfile : onError");

            if (profileCallback != null) {
                profileCallback.onResult(null, exception);
            }
        }

        @Override
        public void onResponse(JsonObject response) throws JSONException {
            if (response != null) {
                try {
                    Gson gson = new Gson();
                    Type resType = new TypeToken<Map<String, Object>>() {
                    }.getType();

                    Map<String, Object> responseMap = GsonInstrumentation.fromJson(gson, response.toString(), resType);
                    if (responseMap != null) {
                        Number status = (Number) responseMap.get("status");
                        // Success hands the result to saveUserProfileData, which reports to
                        // profileCallback after the repository save.
                        if (status != null && status.intValue() == 1) {
                            Map<String, Object> result = (Map<String, Object>) responseMap.get("result");
                            saveUserProfileData(result);
                        } else {
                            Exception exception;
                            Map<String, String> errMap = (Map<String, String>) responseMap.get("error");
                            // Only error.message is read here; errorMessage is not consulted,
                            // unlike the save listener.
                            String msg = errMap != null && errMap.get("message") != null ? errMap.get("message") : "Technical Error. Please try again";
                            exception = new Exception(msg);

                            if (msg.equalsIgnoreCase("Technical Error. Please try again")) {
                                Exception messageException = new Exception(response.toString());
                                Analytics.getInstance().logError(messageException, "UserInformationHelper", "sendRequestForUserProfile : empty result");
                            } else {
                                Analytics.getInstance().logError(exception, "UserInformationHelper", "sendRequestForUserProfile : empty result");
                            }

                            if (profileCallback != null) {
                                // The caller gets the cached current user alongside the error.
                                UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
                                profileCallback.onResult(user, exception);
                            }
                        }
                    }
                } catch (Exception e) {
                    Analytics.getInstance().logError(e, "UserInformationHelper", "sendRequestForUserProfile : catch block");

                    if (profileCallback != null) {
                        profileCallback.onResult(null, e);
                    }
                }
            }
        }
    };


    /**
     * Helper map builders
     */
    private Map<String, Object> buildUserIdMap(String uid) {
        // A null uid yields an empty map.
        Map<String, Object> userId = new HashMap<>();
        if (uid != null) {
            userId.put("userId", uid);
        }
        return userId;
    }


    /**
     * Returns the one instance built by SingletonHolder.
     */
    public static UserInformationHelper getInstance() {
        return UserInformationHelper.SingletonHolder.instance;
    }

    /** The same single instance, for Kotlin callers that read UserInformationHelper.instance. */
    public static final UserInformationHelper instance = getInstance();

    /**
     * Reads a JSON string cached in the session under the current user's id alias and returns true
     * only when its subscriptionChargesEnable value is Boolean true; no cached value, a missing
     * key, null, false or a non-Boolean value (whose cast failure is caught) all give false.
     */
    public static boolean isSubscriptionChargesEnabled() {
        Boolean isSubscriptionChargesEnable = false;
        String userCodeValue = SessionManager.getInstance().getCachedValue(getInstance().getCurrentUser().getUserIdAlias());
        if (userCodeValue != null) {

            Logger3.log("userCodeValue", userCodeValue);

            Gson gson = new Gson();
            Type resType = new TypeToken<Map<String, Object>>() {
            }.getType();

            Map<String, Object> outMap = GsonInstrumentation.fromJson(gson, userCodeValue, resType);
            if (outMap != null && outMap.containsKey("subscriptionChargesEnable")) {
                try {
                    isSubscriptionChargesEnable = (Boolean) outMap.get("subscriptionChargesEnable");
                    if (isSubscriptionChargesEnable == null || !isSubscriptionChargesEnable) {
                        isSubscriptionChargesEnable = false;
                    } else {
                        isSubscriptionChargesEnable = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return isSubscriptionChargesEnable;
    }

    /**
     * Charges each slab for the part of slabDistance that falls inside it, sums distance times the
     * chosen unit rate, then divides by slabDistance, so the result is an average rate per
     * distance unit rather than a total.
     */
    private double calculateUnitRateCharge(final String rateSlab, double slabDistance, String type) {
        double charge = 0.0;
        double distance = 0.0;

        if (rateSlab != null) {
            try {
                JSONArray rateSlabArr = new JSONArray(rateSlab);
                double bikerFare = 0;
                double riderFare = 0;
                double driverFare = 0;

                // Slabs are read in array order, each covering the range from the previous slab's
                // upto_distance to its own.
                for (int ii = 0; ii < rateSlabArr.length(); ii++) {
                    JSONObject rateSlabObj = rateSlabArr.getJSONObject(ii);
                    int fareSlabDistance = 0;

                    if (rateSlabObj.has("upto_distance")) {
                        fareSlabDistance = rateSlabObj.getInt("upto_distance");
                    }

                    int previousSlabDistance = 0;
                    if (ii > 0) {
                        previousSlabDistance = rateSlabArr.getJSONObject(ii - 1).getInt("upto_distance");
                    }

                    // Example with slabs up to 5 at rate 10 and up to 10 at rate 8, slabDistance
                    // 7: slab 0 gives 5 × 10 = 50, slab 1 is cut to 7 − 5 = 2 giving 16, total 66,
                    // and 66 / 7 ≈ 9.43 is returned.
                    double minGreaterDistance = fareSlabDistance - previousSlabDistance;

                    boolean isBreak = false;
                    // The slab containing slabDistance is charged only up to slabDistance and ends
                    // the loop; distance beyond the last slab's upto_distance adds no fare, so 12
                    // with the slabs above gives 90 / 12 = 7.5.
                    if (slabDistance < fareSlabDistance) {
                        isBreak = true;
                        if (ii > 0) {
                            minGreaterDistance = slabDistance - rateSlabArr.getJSONObject(ii - 1).getInt("upto_distance");
                        } else {
                            minGreaterDistance = slabDistance;
                        }
                    }

                    // An unrecognised type adds nothing and leaves charge at 0.
                    if (type.equalsIgnoreCase("riderUnitRate")) {
                        riderFare += minGreaterDistance * rateSlabObj.getDouble("riderUnitRate");
                    } else if (type.equalsIgnoreCase("driverUnitRate")) {
                        driverFare += minGreaterDistance * rateSlabObj.getDouble("driverUnitRate");
                    } else if (type.equalsIgnoreCase("bikerUnitRate")) {
                        bikerFare += minGreaterDistance * rateSlabObj.getDouble("bikerUnitRate");
                    }

                    if (isBreak) {
                        break;
                    }
                }

                if (type.equalsIgnoreCase("riderUnitRate")) {
                    charge = riderFare;
                    distance = slabDistance;
                    // The public fare methods pass only a non-zero distance, so this division is
                    // finite.
                    charge = (charge / distance);
                } else if (type.equalsIgnoreCase("driverUnitRate")) {
                    charge = driverFare;
                    distance = slabDistance;
                    charge = (charge / distance);
                } else if (type.equalsIgnoreCase("bikerUnitRate")) {

                    charge = bikerFare;
                    distance = slabDistance;
                    charge = (charge / distance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return charge;
    }

    private void initServices() {
        // Both services come from Hilt entry points on the application context, so the application
        // must exist before the singleton is first built.
        apiService = EntryPointAccessors.fromApplication(MainApplication.getAppContext(), UserService.class).getApiService();
        imageUploader = EntryPointAccessors.fromApplication(MainApplication.getAppContext(), UserDataService.class).getImageUploader();
    }

    private boolean isUserDataStale() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        // With no valid user the data counts as fresh, so sendActiveUpdate sends nothing; a valid
        // user without updatedAt always counts as stale.
        if (user != null && user.isValid()) {
            Date dbLastUpdate = user.getUpdatedAt();
            if (dbLastUpdate == null) {
                return true;
            }
            // Example: updatedAt 10:00 with a 24-hour expiry becomes stale from just after 10:00
            // the next day.
            Date newDate = DateUtils.addHours(dbLastUpdate, (int) AppConfig.getInstance().getSessionExpiryHours());

            return (new Date()).after(newDate);
        }
        return false;
    }


    private UserInformationHelper() {
        // The observer exists from construction but has no effect until startObserving registers
        // it.
        userObserver = userProfile -> setCurrentUser(userProfile);
        initServices();
    }

    private void setCurrentUser(UserProfile user) {
        this.currentUser = user;
    }


    /**
     * Method to build the userData map from user
     * provided data map and stored data map in database
     *
     * @param userDataMap provided data map
     * @return user userDataMap
     */
    private Map<String, Object> buildUpdateParams(Map<String, Object> userDataMap) {
        Map<String, Object> userData = new HashMap<>();
        if (userDataMap != null) {
            // keySet is a view of the caller's map, so this removal also deletes userId from that
            // map; the caller's userId never reaches the request, and updatedFields lists only the
            // other keys.
            Set<String> keys = userDataMap.keySet();
            keys.remove("userId");
            // updatedFields holds that view, so a caller map with nothing but userId, or an empty
            // map, leaves it empty and updateUserData then sends nothing.
            userData.put("updatedFields", keys);
            userData.putAll(userDataMap);
        }

        // userId is taken from the current valid user; without one the request carries no userId.
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        if (user != null && user.isValid()) {
            String uid = user.getUserIdAlias();
            if (uid != null) {
                userData.put("userId", uid);
            }

            String imagePath;
            URI uri;
            // When the caller sends fullImage, its value is replaced by the path of the user's
            // stored full image minus the leading slash; for example a stored URI whose path is
            // /u/1.png sends u/1.png.
            if (userDataMap != null && userDataMap.containsKey("fullImage")) {
                imagePath = user.getFullImageAlias();
                if (imagePath != null) {
                    try {
                        uri = new URI(imagePath);
                        imagePath = uri.getPath();
                        // A path without a leading slash, or an unparseable URI, leaves the
                        // caller's value in place.
                        if (imagePath != null && imagePath.startsWith("/")) {
                            userData.put("fullImage", imagePath.substring(1));
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Same path conversion, applied to imageFile.
            if (userDataMap != null && userDataMap.containsKey("imageFile")) {
                imagePath = user.getImageFileAlias();
                if (imagePath != null) {
                    try {
                        uri = new URI(imagePath);
                        imagePath = uri.getPath();
                        if (imagePath != null && imagePath.startsWith("/")) {
                            userData.put("imageFile", imagePath.substring(1));
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return userData;
    }

    public void deleteCurrentUser() {
        // Goes through getCurrentUser, so a user may first be loaded from the repository; nothing
        // happens when there is none.
        UserProfile user = getCurrentUser();
        if (user != null) {
            UserRepository.getInstance().saveUser(user, null);
            // Only the in-memory copy is cleared; getCurrentUser can reload it while a user id
            // stays cached in the session.
            currentUser = null;
        }
    }

    /**
     * Method to stop observing on user live data
     */
    public void stopObserving() {
        // Pairs with startObserving, because an observeForever registration is not removed by any
        // lifecycle.
        UserRepository.getInstance().getUserLiveData().removeObserver(userObserver);
    }

    /**
     * Method to send referral data as a user update
     */
    public void sendReferralData() {
        // Null means there is no referral to report, so no request is sent.
        Map<String, Object> referral = getReferralParams();
        if (referral != null) {
            updateUserData(referral, "appReferral", null);
        }
    }


    /**
     * Method to store userId and userType
     * in the session
     *
     * @param userData user data in form of a Map
     */
    public void cacheUserIdentity(Map<String, Object> userData) {
        // Each value is saved only when present; a non-String value throws ClassCastException back
        // to the caller.
        if (userData != null) {
            String value = null;
            if (userData.get("userId") != null) {
                value = (String) userData.get("userId");
                if (value != null) {
                    SessionManager.getInstance().saveUserId(value);
                }
            }
            if (userData.get("userType") != null) {
                value = (String) userData.get("userType");
                if (value != null) {
                    SessionManager.getInstance().saveUserType(value);
                }
            }
        }
    }

    /**
     * Method to save server data in local database
     */
    public void saveUserProfileData(Map<String, Object> userData) {
        if (userData != null) {
            // The save is asynchronous, and the result goes to whatever profileCallback holds when
            // it finishes, which can be a newer fetch's callback.
            UserRepository.getInstance().saveUserFromMapAsync(userData, new CacheCallback() {
                @Override
                public void onSuccess() {
                    String uid = (String) userData.get("userId");
                    // The stored user is read back by the userId from the server data.
                    UserProfile userProfile = UserRepository.getInstance().getUser(uid);
                    if (profileCallback != null) {
                        profileCallback.onResult(userProfile, null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Analytics.getInstance().logError(e, "UserInformationHelper", "saveUserProfileDataFromServerData : onTaskError");
                    if (profileCallback != null) {
                        profileCallback.onResult(null, e);
                    }
                }
            });
        } else {
            Exception e = new Exception("Empty User Data");
            if (userCallback != null) {
                userCallback.onResult(null, e);
            }
        }
    }

    /**
     * Method to fetch user data from server
     *
     * @param uid        user id
     * @param attributes list of attributes to fetch
     */
    public void fetchUserData(String uid, List<String> attributes, UserDataCallback callback) {
        // The fetch itself reports straight to the callback passed to apiService; storing it in
        // userCallback routes later updateUserDataFromServer results to it as well.
        userCallback = callback;
        // Null attributes fall back to getDefaultUserFields.
        List<String> attrs = attributes != null ? attributes : getDefaultUserFields();
        apiService.fetchUserData(uid, attrs, callback);
    }

    /**
     * Method to fetch user data from server
     *
     * @param userId user id
     */
    public void fetchUserById(String userId, UserDataCallback callback) {
        // profileCallback is replaced even when userId is null, in which case no request is sent
        // and the callback is never called.
        profileCallback = callback;
        if (userId != null) {
            Map<String, Object> userIdMap = buildUserIdMap(userId);
            apiService.fetchUserById(userIdMap, profileResponseListener);
        }
    }

    public void updateUserData(Map<String, Object> userData, String updateEvent, UserDataCallback callback) {
        // saveCallback is replaced before any check, so a call with null data or no updated fields
        // still replaces it without ever calling back.
        saveCallback = callback;
        if (userData != null) {
            Map<String, Object> savedData = buildUpdateParams(userData);
            // A map with only userId, or an empty map, gives an empty updatedFields set and
            // returns here without a request; for example sendLocationUpdate when there is no new
            // location.
            if (savedData.containsKey("updatedFields")) {
                Set<String> fields = (Set<String>) savedData.get("updatedFields");
                if (fields != null && fields.isEmpty()) {
                    return;
                }
            }

            // send request; its response is handled with this request's own callback
            apiService.updateUserData(savedData, updateEvent, new ApiCalls.ResponseCallback<JsonObject>() {
                @Override
                public void onError(Exception messageException) {
                    // Another updateUserData call may have replaced saveCallback while this
                    // request was in flight; writing it back routes this response to its own
                    // caller.
                    saveCallback = callback;
                    saveResponseListener.onError(messageException);
                }

                @Override
                public void onResponse(JsonObject response) throws JSONException {
                    saveCallback = callback;
                    saveResponseListener.onResponse(response);
                }
            });
        }
    }

    /**
     * Method to send app upgrade status
     */
    public void sendAppUpgradeInfo() {
        // Posted to the main looper, so the version lookup and updateUserData run on the main
        // thread after the current message.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String appVersion = NetworkUtils.getAppVersionName(MainApplication.getAppContext());
                int appVersionCode = StaticUtils.getVersionCode(MainApplication.getAppContext());
                Map<String, Object> appUpgradeParams = new HashMap<>();
                appUpgradeParams.put("appVersionCode", appVersionCode);
                appUpgradeParams.put("appVersion", appVersion);
                appUpgradeParams.put("deviceType", "android");
                // With a null callback the outcome is only logged by saveResponseListener.
                updateUserData(appUpgradeParams, "appUpgrade", null);
            }
        });
    }

    /**
     * method to update server data in database
     *
     * @param userData Map which contains user data
     */
    public void updateSavedUserData(Map<String, Object> userData) {
        if (userData != null) {
            // Captured now, because saveCallback may change before the asynchronous repository
            // save finishes.
            final UserDataCallback callback = saveCallback;
            UserRepository.getInstance().saveUserFromMapAsync(userData, new CacheCallback() {
                @Override
                public void onSuccess() {
                    String uid = (String) userData.get("userId");
                    String email = null;

                    UserProfile userProfile = UserRepository.getInstance().getUser(uid);

                    // Session id, type and email are written only when a callback is present and
                    // the saved user can be read back.
                    if (callback != null && userProfile != null) {

                        SessionManager.getInstance().saveUserId(uid);

                        if (userProfile.getUserTypeAlias() != null) {
                            SessionManager.getInstance().saveUserType(userProfile.getUserTypeAlias());
                        }

                        email = userProfile.getEmailAlias();
                        // The email alias is passed on even when it is null.
                        SessionManager.getInstance().saveEmail(email);

                        callback.onResult(userProfile, null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Analytics.getInstance().logError(e, "UserInformationHelper", "updateSavedUserDataFromServerData : onTaskError");
                    if (callback != null) {
                        callback.onResult(null, e);
                    }
                }
            });
        } else {
            Exception e = new Exception("Empty User Data");
            if (userCallback != null) {
                userCallback.onResult(null, e);
            }
        }
    }

    /**
     * Method to send user active time to API
     */
    public void sendActiveUpdate() {
        // Sends only with a network connection and when the stored user data has passed the
        // session-expiry window; otherwise nothing happens.
        if (NetworkUtils.isNetworkAvailable(MainApplication.getAppContext()) && isUserDataStale()) {
            Map<String, Object> dataMap = new HashMap<>();
            // These three flags are always sent as true.
            dataMap.put("isBikePoolEnable", true);
            dataMap.put("isTrackingEnable", true);
            dataMap.put("isTrackingSupported", true);
            String appVersion = (NetworkUtils.getAppVersionName(MainApplication.getAppContext()));
            if (appVersion != null) {
                dataMap.put("appVersion", appVersion);

            }
            dataMap.put("appVersionCode", NetworkUtils.getAppVersionCode(MainApplication.getAppContext()));
            dataMap.put("deviceType", "android");
            dataMap.put("active", StaticUtils.formatActiveDate(new Date()));

            // A location is added only when the in-memory user lacks a latitude or longitude, and
            // it uses the last position stored in the session.
            if (currentUser != null && (currentUser.getSNeighbourLatitudeAlias() == 0 || currentUser.getSNeighbourLongitudeAlias() == 0)) {
                double latitude = SessionManager.getInstance().getLatitude();
                double longitude = SessionManager.getInstance().getLongitude();

                // Only a set (non-zero) latitude and longitude are sent, in either hemisphere. The
                // list order is longitude first, then latitude.
                if (latitude != 0 && longitude != 0) {
                    List<Double> sNeighbourLoc = new ArrayList<>();
                    sNeighbourLoc.add(longitude);
                    sNeighbourLoc.add(latitude);
                    dataMap.put("sNeighbourLocation", sNeighbourLoc);
                }
            }

            // activeCallback receives only the result of this update; a save still in flight
            // reports to its own callback.
            UserInformationHelper.getInstance().updateUserData(dataMap, "activeDate", activeCallback);
        }
    }

    /**
     * Method to save server data in database
     *
     * @param userData Map which contains user data
     */
    public void updateUserDataFromServer(Map<String, Object> userData) {
        // Uses the same save-and-read-back flow as saveUserProfileData but reports to
        // userCallback, and a null map is also logged.
        if (userData != null) {
            UserRepository.getInstance().saveUserFromMapAsync(userData, new CacheCallback() {
                @Override
                public void onSuccess() {
                    String uid = (String) userData.get("userId");
                    UserProfile userProfile = UserRepository.getInstance().getUser(uid);

                    if (userCallback != null) {
                        userCallback.onResult(userProfile, null);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Analytics.getInstance().logError(e, "UserInformationHelper", "updateUserDataFromServerData : onTaskError");
                    if (userCallback != null) {
                        userCallback.onResult(null, e);
                    }
                }
            });
        } else {
            Exception e = new Exception("Empty User Data");
            Analytics.getInstance().logError(e, "UserInformationHelper", "updateUserDataFromServerData : userDataMap : null");
            if (userCallback != null) {
                userCallback.onResult(null, e);
            }
        }
    }

    /**
     * Adds a location only when the valid user has no stored latitude and the given location has
     * non-zero coordinates; otherwise dataMap stays empty, and updateUserData returns without a
     * request.
     */
    public void sendLocationUpdate(Location location) {

        Map<String, Object> dataMap = new HashMap<>();
        UserProfile user = getCurrentUser();
        if (user != null && user.isValid()) {

            if (user.getSNeighbourLatitudeAlias() == 0 && location != null) {
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    List<Double> sNeighbourLoc = new ArrayList<>();
                    sNeighbourLoc.add(location.getLongitude());
                    sNeighbourLoc.add(location.getLatitude());
                    dataMap.put("sNeighbourLocation", sNeighbourLoc);
                }
            }

            updateUserData(dataMap, "mapLocation", null);
        }
    }

    public void uploadUserImages(byte[] imageByteArray, byte[] fullImageByteArray, ImageUploadCallback callback) {
        // Without a current user nothing is uploaded and the callback is never called.
        if (getCurrentUser() != null) {
            imageUploader.uploadImages(imageByteArray, fullImageByteArray, callback);
        }
    }

    /**
     * This method will create referral data map and will return it
     *
     * @return data map
     */
    public Map<String, Object> getReferralParams() {
        Map<String, Object> params = null;
        try {
            UserProfile user = getCurrentUser();
            // Referral data is sent only while the user has neither a campaign nor a media source;
            // otherwise null is returned.
            if (user != null && (user.getCampaignAlias() == null && user.getMediaSourceAlias() == null)) {
                String referralData = PreferenceStore.getInstance().getString("Referral Campaign", null);
                String app_campaign = null;
                String app_mediaSource = null;
                String mediaSource = null;
                String campaignTerm = null;
                boolean isPropertiesAvailable = false;
                if (referralData != null) {
                    // Invalid JSON throws into the catch below, and the method returns null.
                    JSONObject referralObj = new JSONObject(referralData);

                    app_campaign = referralObj.has("utm_campaign") ? referralObj.getString("utm_campaign") : null;
                    app_mediaSource = referralObj.has("utm_source") ? referralObj.getString("utm_source") : null;
                    campaignTerm = referralObj.has("referral_code") ? referralObj.getString("referral_code") : null;
                    mediaSource = referralObj.has("utm_medium") ? referralObj.getString("utm_medium") : null;
                }

                // Campaign, source and code are read only from referralData, so this is true
                // exactly when referralData exists; for example stored data {} yields a map
                // holding only app_installData.
                isPropertiesAvailable = referralData != null ||
                        app_campaign != null ||
                        app_mediaSource != null ||
                        campaignTerm != null;

                if (isPropertiesAvailable) {
                    params = new HashMap<>();

                    if (referralData != null) params.put("app_installData", referralData);
                    if (app_campaign != null) {
                        params.put("app_campaign", app_campaign);
                        // The campaign value is sent under two keys.
                        params.put("campaign", app_campaign);
                    }
                    if (app_mediaSource != null)
                        params.put("app_mediaSource", app_mediaSource);
                    if (mediaSource != null) params.put("mediaSource", mediaSource);
                    if (campaignTerm != null) params.put("campaignTerm", campaignTerm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Method to calculate biker fare
     *
     * @param user     current user
     * @param distance distance
     * @return double value representing calculated fare for
     */
    public double getBikerFare(UserProfile user, double distance) {
        double bikerFare = 0;
        // A distance of 0 returns 0 without reading the slabs, which also keeps
        // calculateUnitRateCharge from dividing by zero; the result is an average rate per
        // distance unit.
        if (user != null && distance != 0) {
            bikerFare = calculateUnitRateCharge(user.getRateSlabAlias(), distance, "bikerUnitRate");
        }
        return bikerFare;
    }

    /** Same as getCurrentUser. */
    public UserProfile getUserProfile() {
        return getCurrentUser();
    }

    /** Same as fetchUserById. */
    public void fetchUserDetails(String userId, UserDataCallback callback) {
        fetchUserById(userId, callback);
    }

    public UserProfile getCurrentUser() {
        // A cached user is returned as it is, without a validity check; getActiveUser adds one.
        if (currentUser != null) {
            return currentUser;
        } else if (getCachedUserIdValue() != null) {
            currentUser = UserRepository.getInstance().getUserLiveData().getValue();
        }

        // An invalid user loaded from the repository is dropped, so the next call tries again.
        if (currentUser != null && !currentUser.isValid()) {
            currentUser = null;
        }

        return currentUser;
    }

    public UserProfile getActiveUser() {
        // Validity is checked again, because getCurrentUser returns a cached user unchecked.
        UserProfile user = this.currentUser != null ? this.currentUser : getCurrentUser();
        return (user == null || user.isValid()) ? user : null;
    }

    /**
     * Method to get default user attributes list
     *
     * @return list of default user attributes to fetch from server
     */
    public List<String> getDefaultUserFields() {
        // A new list is built on each call, so callers may modify it.
        List<String> userAttributes = new ArrayList<>();
        userAttributes.add("userDetails");
        userAttributes.add("cost");
        userAttributes.add("vehicleDetails");
        userAttributes.add("subscription");
        userAttributes.add("profileDetails");
        userAttributes.add("skill");
        userAttributes.add("interest");
        return userAttributes;
    }

    /**
     * Method to calculate driver fare
     *
     * @param user     current user
     * @param distance distance
     * @return double value representing calculated fare for
     */
    public double getDriverFare(UserProfile user, double distance) {
        double driverFare = 0;
        if (user != null && distance != 0) {
            // Same guard and per-unit result as getBikerFare, using driverUnitRate.
            driverFare = calculateUnitRateCharge(user.getRateSlabAlias(), distance, "driverUnitRate");
        }
        return driverFare;
    }

    /**
     * Method to get cached user type value
     *
     * @return user type
     */
    public String getCachedUserTypeValue() {
        // TextUtils.isEmpty treats null and "" alike, so the session is re-read on each call until
        // it holds a value; once non-empty the value is never refreshed.
        if (TextUtils.isEmpty(cachedUserType)) {
            cachedUserType = SessionManager.getInstance().getUserType();
        }
        return cachedUserType;
    }

    /**
     * Method to get cached session token value
     *
     * @return session token
     */
    public String getCachedSessionTokenValue() {
        if (TextUtils.isEmpty(cachedSessionToken)) {
            cachedSessionToken = SessionManager.getInstance().getSessionToken();
        }
        return cachedSessionToken;
    }

    public LiveData<UserProfile> getCurrentUserLiveData() {
        return UserRepository.getInstance().getUserLiveData();
    }

    public String getUserPhoneNumber() {
        // Returns an empty string when there is no valid in-memory user; the field is read
        // directly, so nothing is loaded from the repository.
        String userPhoneNumber = "";
        if (currentUser != null && currentUser.isValid()) {
            userPhoneNumber = currentUser.getPhoneNumberAlias();
            if (TextUtils.isEmpty(userPhoneNumber)) {
                userPhoneNumber = SessionManager.getInstance().getStoredPhoneNumber();
            }
        }
        return userPhoneNumber;
    }

    /**
     * Method to calculate rider fare
     *
     * @param user     current user
     * @param distance distance
     * @return double value representing calculated fare for
     */
    public double getRiderFare(UserProfile user, double distance) {
        double riderFare = 0;
        if (user != null && distance != 0) {
            // Same guard and per-unit result as getBikerFare, using riderUnitRate.
            riderFare = calculateUnitRateCharge(user.getRateSlabAlias(), distance, "riderUnitRate");
        }
        return riderFare;
    }

    /**
     * Method to get cached user id value
     *
     * @return user id
     */
    public String getCachedUserIdValue() {
        // Same lazy session lookup as getCachedUserTypeValue; getCurrentUser depends on this value
        // to decide whether to load a user.
        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = SessionManager.getInstance().getUserId();
        }
        return cachedUserId;
    }


    public boolean isDriver() {
        // Reads currentUser directly without loading it, and compares the type ignoring case.
        return (this.currentUser != null && this.currentUser.getUserTypeAlias() != null && this.currentUser.getUserTypeAlias().equalsIgnoreCase("DRIVER"));
    }

    public boolean isRider() {
        return (this.currentUser != null && this.currentUser.getUserTypeAlias() != null && this.currentUser.getUserTypeAlias().equalsIgnoreCase("RIDER"));
    }

    public void startObserving() {
        // observeForever must run on the main thread, and the observer stays registered until
        // stopObserving.
        UserRepository.getInstance().getUserLiveData().observeForever(userObserver);
    }


    /**
     * The instance is built while this class is initialised, which the JVM does once; because the
     * public instance field calls getInstance, that happens as soon as UserInformationHelper
     * itself is initialised.
     */
    private static class SingletonHolder {
        public static UserInformationHelper instance = new UserInformationHelper();
    }
}
