/*
 * Keeps per-user session values (access token, user id and type, contact details, server URLs,
 * counters and one-off flags) in PreferenceStore, and serves them through one shared instance.
 * Most string and Boolean values use a read-through cache: a null field means not yet loaded, so
 * the getter reads the store and keeps the result, while the setter writes both the store and the
 * field. Numeric values and most flags are read from the store on every call. Server URLs start
 * from UserSession and let a stored value override it. Profile work is handed straight to
 * UserInformationHelper. Many public methods are plain aliases of other getters and setters, so
 * one stored key can be reached under several names.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * this class sets and gets user defined preferences in the form of key,value pair
 */

@Instrumented
public class SessionManager {

    /**
     * Hold the last coordinate read or written; every location getter reloads these from the store
     * before returning, so they never supply a returned value on their own.
     */
    private double latitude;
    private double longitude;

    /**
     * Read-through caches for stored strings. Null means the store was not read yet or held
     * nothing, so the matching getter asks the store again on its next call.
     */
    private String accessToken = null;
    private String userCodeValue = null;
    private String currentUserId = null;
    private String currentUserType = null;
    private String currentUserEmail = null;
    private String externalClientId = null;
    /**
     * Boxed so that null can mark the flag as not loaded yet; the getter fills it from the store
     * and then unboxes it.
     */
    private Boolean hasSubscription = null;

    private String globalConfig = null;

    private Set < String > recentChatIds = null;

    /**
     * Overwritten from the store by getAppVersion on each call, so the value set here is never
     * returned as a cached copy.
     */
    private int appVersion = 0;

    private String registrationId = null;

    /**
     * Like appVersion, these counts are reloaded from the store by every getter call.
     */
    private int userMessageCount = 0;
    private int pendingRequestCount = 0;

    private String userPhoneNumber = null;

    /**
     * Server URL caches, filled on first use from UserSession. Except for serverUrl, a stored
     * value replaces the UserSession one when present.
     */
    private String serverUrl = null;
    private String trackingServerUrl = null;
    private String chatServerUrl = null;
    private String spareValue = null;
    private String newServerDomainUrl = null;

    /**
     * Same null-means-unloaded rule as hasSubscription.
     */
    private Boolean chatScreenActive = null;

    /**
     * Private, so the only instance comes from InstanceHolder.
     */
    private SessionManager() {
    }

    /**
     * The first call initializes InstanceHolder, whose static initializer builds the instance;
     * Java class initialization runs once, so racing threads still get the same object.
     */
    public static SessionManager getInstance() {
        return InstanceHolder.instance;
    }

    public double getRidePrefStartLongitude() {
        latitude = PreferenceStore.getInstance().getDouble( "ridePrefStartLongitude", 0.0 );
        return latitude;
    }

    /**
     * Delegates to getLong, so the default for a missing key is whatever PreferenceStore uses.
     */
    public long getLongPreference( String key ) {
        return PreferenceStore.getInstance().getLong( key );
    }

    public long getRiderAutoRenewalPopupActivationIntervalTime() {
        // Returns -1 when nothing is stored, so an unset interval can be told apart from zero.
        return PreferenceStore.getInstance().getLong( "riderAutoRenewalPopupActivationIntervalTime", -1l );
    }

    public String getSubscriptionResult() {
        return PreferenceStore.getInstance().getString( "subscriptionResult" );
    }

    public String getTrackingServerUrl() {
        // Resolved only until a non-null value is cached; no method here resets the field, so
        // later changes in UserSession or the store are not picked up.
        if ( trackingServerUrl == null ) {
            trackingServerUrl = UserSession.getInstance().getTrackingServerUrl();

            // A stored value wins over UserSession's. If neither has one, the field stays null and
            // both sources are asked again on the next call.
            final String result = PreferenceStore.getInstance().getString( "trackingServerUrl", null );
            if ( result != null ) {
                trackingServerUrl = result;
            }
        }

        return trackingServerUrl;
    }

    public String getUserCodeValue( String userid ) {
        // Loads only for the signed-in user. With current id u1, getUserCodeValue("u1") reads key
        // userCodeValue_u1, while getUserCodeValue("u2") reads nothing and returns null. Once a
        // value is cached, it is returned whatever userid is passed.
        if ( userCodeValue == null ) {
            if ( Objects.equals( getCurrentUserId(), userid ) ) {
                userCodeValue = PreferenceStore.getInstance().getString( "userCodeValue_" + userid, null );
            }
        }

        return userCodeValue;
    }

    public int getUserMessageCount() {
        // No caching: the count is read from the store on every call, with 0 when unset.
        userMessageCount = PreferenceStore.getInstance().getInt( "userMessageCount", 0 );

        return userMessageCount;
    }

    public String getUserPhoneNumber() {

        if ( userPhoneNumber == null ) {
            userPhoneNumber = PreferenceStore.getInstance().getString( "user_phonenumber", null );
        }

        return userPhoneNumber;
    }

    public String getUserSettings() {
        return PreferenceStore.getInstance().getString( "userSettings" );
    }

    public boolean hasSubscription() {
        // Loaded once; after that, only setHasSubscription changes what this returns, even if the
        // stored key is written some other way.
        if ( hasSubscription == null ) {
            hasSubscription = PreferenceStore.getInstance().getBoolean( "hasSubscription", false );
        }

        return hasSubscription;
    }

    public boolean isChatScreenActive() {
        if ( chatScreenActive == null ) {
            chatScreenActive = PreferenceStore.getInstance().getBoolean( "isChatScreenActive", false );
        }

        return chatScreenActive;
    }

    public void removePreference( String key ) {
        PreferenceStore.getInstance().remove( key );
    }

    public void clearSubscriptionResult() {
        PreferenceStore.getInstance().remove( "subscriptionResult" );
    }

    public void setAccessToken( String accessToken ) {
        // A null token is only logged, never stored, so a stored token cannot be cleared through
        // this method.
        if ( accessToken != null ) {
            PreferenceStore.getInstance().putString( "accessToken", accessToken );
            // Clears the cached copy instead of setting it, so the next getAccessToken reads the
            // new token back from the store.
            this.accessToken = null;
        } else {
            Logger3.log( "SharedPrefHelper", "accessToken null" );
        }
    }

    public void setAppVersion( int appVersion ) {
        PreferenceStore.getInstance().putInt( "appVersion", appVersion );
        // The field is updated too, but getAppVersion always reloads from the store.
        this.appVersion = appVersion;
    }

    public void setShowDobViewIntervalInDays( long showDobViewInterval ) {
        PreferenceStore.getInstance().putLong( "showDobViewIntervalInDays", showDobViewInterval );
    }

    public void setCurrentUserEmail( String currentUserEmail ) {
        // Null is ignored, so a stored email cannot be cleared here; the other string setters that
        // check for null follow the same rule.
        if ( currentUserEmail != null ) {
            PreferenceStore.getInstance().putString( "currentUserEmailId", currentUserEmail );
            this.currentUserEmail = currentUserEmail;
        }
    }

    public void setCurrentUserId( String currentUserId ) {
        if ( currentUserId != null ) {
            PreferenceStore.getInstance().putString( "currentUserId", currentUserId );
            this.currentUserId = currentUserId;
        }
    }

    public void setCurrentUserType( String currentUserType ) {
        if ( currentUserType != null ) {
            PreferenceStore.getInstance().putString( "currentUserType", currentUserType );
            this.currentUserType = currentUserType;
        }
    }

    public void setExternalClientId( final String externalClientId ) {
        if ( externalClientId != null ) {
            PreferenceStore.getInstance().putString( "externalClientId", externalClientId );
            this.externalClientId = externalClientId;
        }
    }

    public void markFacebookSubPurchasedSent( String account ) {
        // One flag per account: the key ends with the account string, and
        // isFacebookSubPurchasedSent reads the same key.
        PreferenceStore.getInstance().putBoolean( "EVENT_FACEBOOK_SUB_PURCHASED_SENT_" + account, true );
    }

    public void setGlobalConfig( String globalConfig ) {
        if ( globalConfig != null ) {
            PreferenceStore.getInstance().putString( "globalConfig", globalConfig );
            this.globalConfig = globalConfig;
        }
    }

    public void setHomeScreenPopupKeyName( String keyName ) {
        PreferenceStore.getInstance().putString( "HOME_SCREEN_POPUP_KEY_NAME", keyName );
    }

    public void setHomeScreenPopupTimeInterval( long timeInterval ) {
        PreferenceStore.getInstance().putLong( "HOME_SCREEN_POPUP_TIME_INTERVAL", timeInterval );
    }

    public void setInstantBookingOverlayLastShown( long instantBookingOverlayLastShown ) {
        PreferenceStore.getInstance().putLong( "instantBookingOverlayLastShown", instantBookingOverlayLastShown );
    }

    public void setPushNotificationChannelDeleted() {
        PreferenceStore.getInstance().putBoolean( "IS_PUSH_NOTIFICATION_CHANNEL_DELETED", true );
    }

    public String getAccessToken() {
        // With no stored token the field stays null and the store is read again next call;
        // otherwise the cached token is returned and the hit is logged.
        if ( accessToken == null ) {
            accessToken = PreferenceStore.getInstance().getString( "accessToken", null );
        } else {
            Logger3.log( "SharedPrefHelper", "accessToken not null" );
        }
        return accessToken;
    }

    public void setKochavaInstallAttributionSent( boolean value ) {
        PreferenceStore.getInstance().putBoolean( "EVENT_KOCHAVA_INSTALL_ATTRIBUTION_SENT", value );
    }

    public int getAppVersion() {
        // Integer.MIN_VALUE marks that no version has been stored yet.
        appVersion = PreferenceStore.getInstance().getInt( "appVersion", Integer.MIN_VALUE );

        return appVersion;
    }

    public void setLastLatitude( double lat ) {
        this.latitude = lat;
        PreferenceStore.getInstance().putDouble( "lastLatitude", lat );
    }

    public long getShowDobViewIntervalInDays() {
        // Same -1 default for an unset interval as the other long getters.
        return PreferenceStore.getInstance().getLong( "showDobViewIntervalInDays", -1l );
    }

    public void setLastLongitude( double lng ) {
        this.longitude = lng;
        PreferenceStore.getInstance().putDouble( "lastLongitude", lng );
    }

    public String getChatServerUrl() {
        // Same resolution as getTrackingServerUrl: UserSession first, a stored chatServerUrl
        // overrides it, and the result is cached once non-null.
        if ( chatServerUrl == null ) {
            chatServerUrl = UserSession.getInstance().getChatServerUrl();

            final String result = PreferenceStore.getInstance().getString( "chatServerUrl", null );
            if ( result != null ) {
                chatServerUrl = result;
            }
        }

        return chatServerUrl;
    }

    public void setNotificationEnabledEventTriggered( boolean notificationEnabledEventTriggered ) {
        PreferenceStore.getInstance().putBoolean( "isNotificationEnabledEventTriggered", notificationEnabledEventTriggered );
    }

    public String getCurrentUserEmail() {
        if ( currentUserEmail == null ) {
            currentUserEmail = PreferenceStore.getInstance().getString( "currentUserEmailId", null );
        }
        return currentUserEmail;
    }

    public void setPendingRequestCount( int pendingRequestCount ) {
        PreferenceStore.getInstance().putInt( "pendingRequestCount", pendingRequestCount );
        this.pendingRequestCount = pendingRequestCount;
    }

    public String getCurrentUserId() {
        // Also consulted by getUserCodeValue and setUserCodeValue to decide whether the per-user
        // code is cached.
        if ( currentUserId == null ) {
            currentUserId = PreferenceStore.getInstance().getString( "currentUserId", null );
        }
        return currentUserId;
    }

    public void setProfilePaymentDisclaimerTextShown( boolean profilePaymentDisclaimerTextShown ) {
        PreferenceStore.getInstance().putBoolean( "profilePaymentDisclaimerTextShown", profilePaymentDisclaimerTextShown );
    }

    public String getCurrentUserType() {
        if ( currentUserType == null ) {
            currentUserType = PreferenceStore.getInstance().getString( "currentUserType", null );
        }
        return currentUserType;
    }

    public void setRecentChatIds( Set < String > recentChatIds ) {
        // The given set itself becomes the cache, so getRecentChatIds returns that same object
        // afterwards.
        if ( recentChatIds != null ) {
            PreferenceStore.getInstance().putStringSet( "recentChatIdList", recentChatIds );
            this.recentChatIds = recentChatIds;
        }
    }

    public String getExternalClientId() {
        if ( externalClientId == null ) {
            externalClientId = PreferenceStore.getInstance().getString( "externalClientId", null );
        }

        return externalClientId;
    }

    public void setRegistrationId( String registrationId ) {
        if ( registrationId != null ) {
            PreferenceStore.getInstance().putString( "registration_id", registrationId );
            this.registrationId = registrationId;
        }
    }

    public boolean isFacebookSubPurchasedSent( String account ) {
        return PreferenceStore.getInstance().getBoolean( "EVENT_FACEBOOK_SUB_PURCHASED_SENT_" + account, false );
    }

    public void setRidePrefStartLatitude( double lat ) {
        this.latitude = lat;
        PreferenceStore.getInstance().putDouble( "ridePrefStartLatitude", lat );
    }

    public String getGlobalConfig() {
        if ( globalConfig == null ) {
            globalConfig = PreferenceStore.getInstance().getString( "globalConfig", null );
        }
        return globalConfig;
    }

    public void setRidePrefStartLongitude( double lng ) {
        this.latitude = lng;
        PreferenceStore.getInstance().putDouble( "ridePrefStartLongitude", lng );
    }

    public String getHomeScreenPopupKeyName() {
        return PreferenceStore.getInstance().getString( "HOME_SCREEN_POPUP_KEY_NAME" );
    }

    public void setLongPreference( String key, long value ) {
        PreferenceStore.getInstance().putLong( key, value );
    }

    public long getHomeScreenPopupTimeInterval() {
        return PreferenceStore.getInstance().getLong( "HOME_SCREEN_POPUP_TIME_INTERVAL", -1l );
    }

    public void setRiderAutoRenewalPopupActivationIntervalTime( long riderPopupActivationIntervalTime ) {
        PreferenceStore.getInstance().putLong( "riderAutoRenewalPopupActivationIntervalTime",
                riderPopupActivationIntervalTime );
    }

    public void setHasSubscription( boolean hasSubscription ) {
        this.hasSubscription = hasSubscription;
        PreferenceStore.getInstance().putBoolean( "hasSubscription", hasSubscription );
    }

    public long getInstantBookingOverlayLastShown() {
        return PreferenceStore.getInstance().getLong( "instantBookingOverlayLastShown", -1l );
    }

    public void setSubscriptionResult( String subscriptionResult ) {
        PreferenceStore.getInstance().putString( "subscriptionResult", subscriptionResult );
    }

    public boolean isPushNotificationChannelDeleted() {
        return PreferenceStore.getInstance().getBoolean( "IS_PUSH_NOTIFICATION_CHANNEL_DELETED", false );
    }

    public void setUserCodeValue( String userid, String userCodeValue ) {
        // Writes under the per-user key for any userid, but updates the cache only when userid is
        // the signed-in user. A code saved for another user therefore never becomes the cached
        // value.
        if ( userCodeValue != null ) {
            PreferenceStore.getInstance().putString( "userCodeValue_" + userid, userCodeValue );

            if ( Objects.equals( getCurrentUserId(), userid ) ) {
                this.userCodeValue = userCodeValue;
            }
        }
    }

    public boolean isKochavaInstallAttributionSent() {
        return PreferenceStore.getInstance().getBoolean( "EVENT_KOCHAVA_INSTALL_ATTRIBUTION_SENT", false );
    }

    public void setUserMessageCount( int userMessageCount ) {
        PreferenceStore.getInstance().putInt( "userMessageCount", userMessageCount );
        this.userMessageCount = userMessageCount;
    }

    public double getLastLatitude() {
        latitude = PreferenceStore.getInstance().getDouble( "lastLatitude", 0.0 );
        return latitude;
    }

    public void setUserPhoneNumber( String phoneNumber ) {
        if ( phoneNumber != null ) {
            PreferenceStore.getInstance().putString( "user_phonenumber", phoneNumber );
            this.userPhoneNumber = phoneNumber;
        }
    }

    public double getLastLongitude() {
        longitude = PreferenceStore.getInstance().getDouble( "lastLongitude", 0.0 );
        return longitude;
    }

    public void setUserSettings( String userSettings ) {
        PreferenceStore.getInstance().putString( "userSettings", userSettings );
    }

    public String getServerUrl() {
        // Unlike the other server URLs, no stored value is consulted; only UserSession supplies
        // it, and a null result is requested again on the next call.
        if ( serverUrl == null ) {
            serverUrl = UserSession.getInstance().getServerUrl();
        }

        return serverUrl;
    }

    public void setChatScreenActive( boolean chatScreenActive ) {
        // Both the field and the store are updated, so isChatScreenActive sees the change without
        // reading the store.
        this.chatScreenActive = chatScreenActive;
        PreferenceStore.getInstance().putBoolean( "isChatScreenActive", chatScreenActive );
    }

    public String getNewServerDomainUrl() {
        if ( newServerDomainUrl == null ) {
            // Same resolution as getTrackingServerUrl, using the stored newServerDomainUrl as the
            // override.
            newServerDomainUrl = UserSession.getInstance().getNewServerDomainUrl();

            final String result = PreferenceStore.getInstance().getString( "newServerDomainUrl", null );
            if ( result != null ) {
                newServerDomainUrl = result;
            }
        }
        return newServerDomainUrl;
    }

    public boolean isNotificationEnabledEventTriggered() {
        return PreferenceStore.getInstance().getBoolean( "isNotificationEnabledEventTriggered", false );
    }

    public int getPendingRequestCount() {
        // Reloaded from the store on every call, with 0 when unset.
        pendingRequestCount = PreferenceStore.getInstance().getInt( "pendingRequestCount", 0 );
        return pendingRequestCount;
    }

    public boolean isProfilePaymentDisclaimerTextShown() {
        return PreferenceStore.getInstance().getBoolean( "profilePaymentDisclaimerTextShown", false );
    }

    public Set < String > getRecentChatIds() {
        if ( recentChatIds == null ) {
            // Null when no set is stored; any non-null set read here is cached and returned from
            // then on.
            recentChatIds = PreferenceStore.getInstance().getStringSet( "recentChatIdList", null );
        }

        return recentChatIds;
    }

    public String getRegistrationId() {
        if ( registrationId == null ) {
            registrationId = PreferenceStore.getInstance().getString( "registration_id", null );
        }
        return registrationId;
    }

    public double getRidePrefStartLatitude() {
        // Reloaded on each call; 0.0 when unset, which cannot be told apart from a stored 0.0.
        latitude = PreferenceStore.getInstance().getDouble( "ridePrefStartLatitude", 0.0 );
        return latitude;
    }

    /** The same single instance, for Kotlin callers that read SessionManager.instance. */
    public static final SessionManager instance = getInstance();

    /** The signed-in user, as the user repository keeps it; null when nobody is signed in. */
    public UserProfile getCurrentUser() {
        return UserInformationHelper.getInstance().getCurrentUser();
    }

    /** Fetches the user (the named attributes at least) from the server into the stored profile. */
    public void fetchUserData(String userId, List<String> attributes, UserDataCallback callback) {
        UserInformationHelper.getInstance().fetchUserData(userId, attributes, callback);
    }

    /** Sends the changed fields of the signed-in user with the event that caused them. */
    public void updateUserData(Map<String, Object> userData, String updateEvent, UserDataCallback callback) {
        UserInformationHelper.getInstance().updateUserData(userData, updateEvent, callback);
    }

    public String getCachedUserTypeValue() {
        return UserInformationHelper.getInstance().getCachedUserTypeValue();
    }

    /** Uploads the user's profile photo (thumbnail and full size). */
    public void uploadUserImages(byte[] imageByteArray, byte[] fullImageByteArray, ImageUploadCallback callback) {
        UserInformationHelper.getInstance().uploadUserImages(imageByteArray, fullImageByteArray, callback);
    }

    /** Tells the server that the signed-in user is active now. */
    public void sendActiveUpdate() {
        UserInformationHelper.getInstance().sendActiveUpdate();
    }

    public boolean isLoggedIn() {
        // Signed in means a token can be read; as a side effect this also fills the token cache.
        return getAccessToken() != null;
    }

    /**
     * getAuthToken, getToken, getSessionToken and getCachedSessionTokenValue all return the same
     * access token as getAccessToken.
     */
    public String getAuthToken() {
        return getAccessToken();
    }

    public String getToken() {
        return getAccessToken();
    }

    public String getSessionToken() {
        return getAccessToken();
    }

    public String getCachedSessionTokenValue() {
        return getAccessToken();
    }

    public String getUserId() {
        return getCurrentUserId();
    }

    public String getCachedUserIdValue() {
        return getCurrentUserId();
    }

    /**
     * Both saving aliases go through setCurrentUserId, so a null id is ignored.
     */
    public void saveUserId( String userId ) {
        setCurrentUserId( userId );
    }

    public void setUserIdAlias( String userIdAlias ) {
        setCurrentUserId( userIdAlias );
    }

    public String getUserType() {
        return getCurrentUserType();
    }

    public void saveUserType( String userType ) {
        setCurrentUserType( userType );
    }

    public void setUserTypeAlias( String userTypeAlias ) {
        setCurrentUserType( userTypeAlias );
    }

    public boolean isRider() {
        // Case-insensitive, and false when no user type is stored, since equalsIgnoreCase(null)
        // returns false.
        return "rider".equalsIgnoreCase( getCurrentUserType() );
    }

    public void saveEmail( String email ) {
        setCurrentUserEmail( email );
    }

    public void saveExternalClientId( String externalClientId ) {
        setExternalClientId( externalClientId );
    }

    public void saveSubscriptionStatus( boolean subscribed ) {
        setHasSubscription( subscribed );
    }

    public boolean isSubscriptionActive() {
        return hasSubscription();
    }

    public void saveUserCode( String userId, String userCode ) {
        setUserCodeValue( userId, userCode );
    }

    public String getCachedValue( String userId ) {
        return getUserCodeValue( userId );
    }

    /** The signed-in user's display name: first and last name, or null without a user. */
    public String getUserName() {
        UserProfile user = getCurrentUser();
        if ( user == null ) {
            return null;
        }
        String first = user.getFirstNameAlias();
        String last = user.getLastNameAlias();
        // The last name is added with one space only when non-empty. First "A" and last "B" gives
        // "A B"; first "A" and last "" gives "A"; first null and last "B" gives " B" with a
        // leading space.
        return ( first == null ? "" : first ) + ( last == null || last.isEmpty() ? "" : " " + last );
    }

    /**
     * getPhoneNumber, getMobileNumber and getStoredPhoneNumber all read the same cached
     * user_phonenumber value.
     */
    public String getPhoneNumber() {
        return getUserPhoneNumber();
    }

    public String getMobileNumber() {
        return getUserPhoneNumber();
    }

    public String getStoredPhoneNumber() {
        return getUserPhoneNumber();
    }

    /** The push (FCM) token last stored. */
    public String getStoredToken() {
        return getRegistrationId();
    }

    public void saveToken( String pushToken ) {
        setRegistrationId( pushToken );
    }

    /**
     * Returns Integer.MIN_VALUE when no version is stored, as getAppVersion does.
     */
    public int getStoredVersionCode() {
        return getAppVersion();
    }

    public void saveVersionCode( int versionCode ) {
        setAppVersion( versionCode );
    }

    /**
     * Reloaded from the store each time; 0.0 when unset.
     */
    public double getLatitude() {
        return getLastLatitude();
    }

    public double getLongitude() {
        return getLastLongitude();
    }

    public long getLong( String key ) {
        return getLongPreference( key );
    }

    public void putLong( String key, long value ) {
        setLongPreference( key, value );
    }

    public void setChatScreenVisible( boolean visible ) {
        setChatScreenActive( visible );
    }

    public void setAppInBackground( boolean inBackground ) {
        PreferenceStore.getInstance().putBoolean( "isAppInBackground", inBackground );
    }

    /** Whether chat opens with a suggested first message (stored config chatConfig.prePopulateMessage). */
    public boolean isPrePopulateMessageEnabled() {
        // Defaults to true when the config has no such value.
        return AppConfigStore.getInstance().getBoolean( "chatConfig.prePopulateMessage", true );
    }

    /** Reports the install referral that ReferralTracker stored, once. */
    public void sendReferralData() {
        String campaign = PreferenceStore.getInstance().getString( "Referral Campaign", null );
        // Skips when there is no campaign or the report was already sent. The sent flag is written
        // only after logEvent returns, so an exception while logging leaves it unset and the next
        // call tries again.
        if ( campaign == null || campaign.isEmpty() || PreferenceStore.getInstance().getBoolean( "referralDataSent", false ) ) {
            return;
        }
        Analytics.getInstance().logEvent( "Install Referral", AppUtils.toEventProperties( campaign ) );
        PreferenceStore.getInstance().putBoolean( "referralDataSent", true );
    }

    /** Marks the start of an app session. */
    public void startTracking() {
        // Wall-clock start in milliseconds; calling startTracking again without stopTracking
        // simply overwrites it.
        PreferenceStore.getInstance().putLong( "sessionStartTime", System.currentTimeMillis() );
    }

    /** Ends the app session and logs how long it lasted. */
    public void stopTracking() {
        long start = PreferenceStore.getInstance().getLong( "sessionStartTime", -1L );
        // The -1 default (or any start of 0 or less) means no session was started. Removing the
        // key afterwards turns a second stopTracking into a no-op. Example: a start of 1000 and a
        // current time of 61000 logs 60000.
        if ( start > 0 ) {
            Logger3.info( "SessionManager", "Session length ms: " + ( System.currentTimeMillis() - start ) );
            PreferenceStore.getInstance().remove( "sessionStartTime" );
        }
    }

    /**
     * Holds the single instance. Its initializer runs on the first getInstance call, which the
     * static instance field makes as soon as SessionManager itself is initialized.
     */
    private static class InstanceHolder {

        public static SessionManager instance = new SessionManager();
    }
}
