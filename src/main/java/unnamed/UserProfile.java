/*
 * Holds one user's profile as a single object that Gson fills from the server's JSON and that
 * Realm can store, since the class extends RealmObject. Each field's @SerializedName gives the
 * JSON key, and several keys differ from the field names. The overriding getters and setters
 * satisfy UserProfileSource by reading and writing the fields directly. The *Alias methods and the
 * renamed accessors near the end only forward to those getters and setters, so changing a getter
 * changes every name that reaches it. A few methods derive values: the rupee default for the
 * currency symbol, the distance unit, vehicle fallbacks, and a pending-vehicle check that asks
 * SessionManager for the current user id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Gson builds instances through the public no-arg constructor. Primitive fields whose key is
 * missing from the JSON therefore stay 0, 0.0 or false, so a missing flag reads the same as a
 * false one. Boxed Boolean and Double fields stay null instead, which lets callers tell an absent
 * value from false or zero.
 */
public class UserProfile extends RealmObject implements UserProfileSource {
    /**
     * getBankAccounts returns this same list reference, and setBankAccounts swaps the whole
     * reference rather than merging entries into the list.
     */
    @SerializedName("bankAccounts")
    private RealmList<BankAccount> bankAccounts;

    @SerializedName("userCode")
    private String userCode;

    @SerializedName("email")
    private String email;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("emergencyNo")
    private String emergencyNo;

    @SerializedName("referralCode")
    private String referralCode;

    /**
     * This can be null or empty. getCurrencySymbolOrDefault substitutes the rupee sign in both
     * cases, while getCurrencySymbol returns the raw value.
     */
    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("gender")
    private String gender;

    @SerializedName("imageFile")
    private String imageFile;

    @SerializedName("state")
    private String state;

    @SerializedName("city")
    private String city;

    /**
     * getBirthdate reads this Date and turns it into display text. The field itself keeps the full
     * Date, time part included.
     */
    @SerializedName("dateOfBirth")
    private Date dateOfBirth;

    /**
     * getObjectId and getUserIdAlias return this same id. isVehicleDetailsPending compares it with
     * SessionManager's current user id, and hasUserIdAlias treats any non-null value as present,
     * including "".
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("healthConditions")
    private String healthConditions;

    @SerializedName("industry")
    private String industry;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("interestNote")
    private String interestNote;

    @SerializedName("membership")
    private String membership;

    @SerializedName("smokingStatus")
    private String smokingStatus;

    @SerializedName("externalClientId")
    private String externalClientId;

    @SerializedName("linkedInUrl")
    private String linkedInUrl;

    @SerializedName("emandateStatus")
    private String emandateStatus;

    /**
     * getCountryCode returns this string unchanged. getDistanceUnit picks miles only for the exact
     * text "+1", so "1" or "+1 " both give "km".
     */
    @SerializedName("dialingCode")
    private String dialingCode;

    @SerializedName("rideUnit")
    private String rideUnit;

    @SerializedName("initialBalance")
    private double initialBalance;

    /**
     * The JSON key contains "Location" but the field name does not. Gson matches on the annotation
     * only, so the field can be renamed without touching parsing, but the key string must stay as
     * the server sends it.
     */
    @SerializedName("sNeighbourLocationLatitude")
    private double sNeighbourLatitude;

    @SerializedName("sMeetOnboardingComplete")
    private boolean sMeetOnboardingComplete;

    @SerializedName("sNeighbourOnboardingComplete")
    private boolean sNeighbourOnboardingComplete;

    /**
     * As primitives, this and sNeighbourLatitude both read 0.0 when the server omits them. A
     * stored point at 0,0 cannot be told apart from no location at all.
     */
    @SerializedName("sNeighbourLocationLongitude")
    private double sNeighbourLongitude;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("rateSlab")
    private String rateSlab;

    @SerializedName("updatedAt")
    private Date updatedAt;

    /**
     * This is a Date, kept apart from the isActiveUser boolean that isActiveUser and isLoggedIn
     * read. getActive and setActive touch only this field.
     */
    @SerializedName("active")
    private Date active;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("ridePreferenceId")
    private String ridePreferenceId;

    /**
     * The server sends this count as text, so callers must parse it themselves. It is null when
     * the key is absent, not "0".
     */
    @SerializedName("membersCount")
    private String membersCount;

    /**
     * Boxed Double, so it is null when the key is missing, unlike the primitive balances that
     * default to 0.0. Unboxing a null value throws NullPointerException.
     */
    @SerializedName("rideReferralBalance")
    private Double rideReferralBalance;

    @SerializedName("referralCredit")
    private double referralCredit;

    /**
     * The JSON key is isUserBlocked while the field is userBlocked. isUserBlocked and
     * isUserBlockedAlias both return this field.
     */
    @SerializedName("isUserBlocked")
    private boolean userBlocked;

    @SerializedName("reviewPoint")
    private double reviewPoint;

    @SerializedName("userDetailsId")
    private String userDetailsId;

    @SerializedName("costId")
    private String costId;

    /**
     * isActiveUser and isLoggedIn both return this flag. It is false both when the server says
     * false and when it leaves the key out.
     */
    @SerializedName("isActiveUser")
    private boolean isActiveUser;

    /**
     * getIsTestUser, getIsTestUserAlias, isTestUser and isTestUserAlias all read this one flag.
     */
    @SerializedName("isTestUser")
    private boolean isTestUser;

    /**
     * Like membersCount, this is a count carried as a String that callers must parse. It is null
     * when absent.
     */
    @SerializedName("totalFriends")
    private String totalFriends;

    /**
     * isFriend, getIsFriendAlias and isFriendAlias all return this field. The setters setIsFriend,
     * setIsFriendAlias and setFriendAlias all write it.
     */
    @SerializedName("isFriend")
    private boolean isFriend;

    @SerializedName("totalMilesShared")
    private int totalMilesShared;

    /**
     * The money and tree totals below arrive as Strings and are stored exactly as sent. No parsing
     * or currency formatting happens in this class.
     */
    @SerializedName("totalEarnedMoney")
    private String totalEarnedMoney;

    @SerializedName("totalTreesSaved")
    private String totalTreesSaved;

    @SerializedName("totalSavedMoney")
    private String totalSavedMoney;

    @SerializedName("totalRideShared")
    private int totalRideShared;

    @SerializedName("signupAmount")
    private double signupAmount;

    @SerializedName("postRequestFlag")
    private boolean postRequestFlag;

    /**
     * getIsContactHidden, getIsContactHiddenAlias, isContactHidden and isContactHiddenAlias are
     * four names for this one flag.
     */
    @SerializedName("isContactHidden")
    private boolean isContactHidden;

    @SerializedName("isContactListFetched")
    private boolean isContactListFetched;

    /**
     * Boxed like rideReferralBalance, so it can be null. getRechargedReferralBalance returns it
     * without substituting 0.
     */
    @SerializedName("rechargedReferralBalance")
    private Double rechargedReferralBalance;

    @SerializedName("redeemableReferralBalance")
    private double redeemableReferralBalance;

    @SerializedName("totalRedeemableReferralBalance")
    private double totalRedeemableReferralBalance;

    @SerializedName("referralBalance")
    private double referralBalance;

    @SerializedName("earnBalance")
    private double earnBalance;

    /**
     * The RealmList<String> fields hold plain strings. Each setter replaces the whole list
     * reference and each getter returns the field as it is, so any of them may be null if the
     * server omitted the key.
     */
    @SerializedName("needHelp")
    private RealmList<String> needHelp;

    @SerializedName("giveHelp")
    private RealmList<String> giveHelp;

    /**
     * hasSkills reads this field directly and reports false for both a null list and an empty one.
     */
    @SerializedName("skill")
    private RealmList<String> skill;

    @SerializedName("activities")
    private RealmList<String> activities;

    @SerializedName("interest")
    private RealmList<String> interest;

    /**
     * getBlockList returns this list reference itself, and no method here adds to it or checks it
     * against userId.
     */
    @SerializedName("blockList")
    private RealmList<String> blockList;

    @SerializedName("friendList")
    private RealmList<String> friendList;

    /**
     * Kept as a String, unlike the Date fields, so whatever text the server sends is stored
     * without any date parsing.
     */
    @SerializedName("insuranceExpiryDate")
    private String insuranceExpiryDate;

    /**
     * Boxed so that null can mean unknown. isHasLinkedInAlias turns null into false, while
     * getHasLinkedIn and isHasLinkedIn return null as it is.
     */
    @SerializedName("hasLinkedIn")
    private Boolean hasLinkedIn;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    @SerializedName("totalRequiredFields")
    private int totalRequiredFields;

    @SerializedName("totalCompletedFields")
    private int totalCompletedFields;

    /**
     * isProfileUpdated, isProfileUpdatedAlias, isRegistered and isProfileComplete all end up
     * reading this one flag.
     */
    @SerializedName("profileUpdated")
    private boolean profileUpdated;

    @SerializedName("promoCode")
    private String promoCode;

    @SerializedName("userType")
    private String userType;

    /**
     * The key is isTrackingSupported. This is a separate flag from trackingEnabled, which comes
     * from isTrackingEnable, and the two can disagree.
     */
    @SerializedName("isTrackingSupported")
    private boolean trackingSupported;

    @SerializedName("totalOnlineRide")
    private int totalOnlineRide;

    @SerializedName("currentRideBalance")
    private double currentRideBalance;

    @SerializedName("currentRechargedBalance")
    private double currentRechargedBalance;

    @SerializedName("driverInitialBalance")
    private double driverInitialBalance;

    @SerializedName("plateNumber")
    private String plateNumber;

    @SerializedName("carColor")
    private String carColor;

    @SerializedName("carMake")
    private String carMake;

    /**
     * A numeric build code, kept apart from the appVersion String. getAppVersionCode returns 0
     * when the server omits it.
     */
    @SerializedName("appVersionCode")
    private int appVersionCode;

    @SerializedName("geoCity")
    private String geoCity;

    @SerializedName("paytmRechargeRate")
    private double paytmRechargeRate;

    /**
     * An int rather than a boolean, so callers compare numbers. getIsGifted returns 0 when the key
     * is missing.
     */
    @SerializedName("isGifted")
    private int isGifted;

    /**
     * The key is isTrackingEnable and the field is trackingEnabled. It is read through
     * isTrackingEnable and written through setTrackingEnable or its alias.
     */
    @SerializedName("isTrackingEnable")
    private boolean trackingEnabled;

    /**
     * The key adds "Enabled" to the field name. The field is boxed, so getShowJobPreference can
     * return null.
     */
    @SerializedName("showJobPreferenceEnabled")
    private Boolean showJobPreference;

    /**
     * The key isOpenForJobChangeEnabled maps to openForJobChange. The field is boxed and stays
     * null when absent.
     */
    @SerializedName("isOpenForJobChangeEnabled")
    private Boolean openForJobChange;

    /**
     * getFreelance returns this same boxed value, null included.
     */
    @SerializedName("isOpenForFreelanceJob")
    private Boolean openForFreelanceJob;

    /**
     * The key is isPassEnable. isPassEnable, isPassEnableAlias and isPassEnabled all return this
     * field.
     */
    @SerializedName("isPassEnable")
    private boolean passEnabled;

    @SerializedName("buyStepIncrement")
    private double buyStepIncrement;

    @SerializedName("maximumBuyAmount")
    private double maximumBuyAmount;

    @SerializedName("showPopupOnPostRide")
    private Boolean showPopupOnPostRide;

    @SerializedName("workEmail")
    private String workEmail;

    /**
     * A flag the server sends on its own. isWorkEmailVerified reads emailVerified instead, so this
     * field plays no part in that result.
     */
    @SerializedName("workEmailUpdated")
    private boolean workEmailUpdated;

    @SerializedName("vehicleType")
    private String vehicleType;

    /**
     * isVehicleDetailsPending counts null and "" alike as having no vehicle details.
     */
    @SerializedName("vehicleDetailsId")
    private String vehicleDetailsId;

    /**
     * The key is isBikePoolEnable. The getter is isBikePoolEnable, so the field name does not
     * match any accessor.
     */
    @SerializedName("isBikePoolEnable")
    private boolean bikePoolEnabled;

    @SerializedName("totalCabpoolRides")
    private int totalCabpoolRides;

    /**
     * The getter is named getIsLookingFullTimeJob but the setter is setLookingFullTimeJob.
     * getFullTime forwards to the getter, null included.
     */
    @SerializedName("isLookingFullTimeJob")
    private Boolean lookingFullTimeJob;

    /**
     * The underscore keys (app_campaign, app_mediaSource, app_installData) map to camelCase
     * fields. Parsing depends on the annotation strings, not on the field names.
     */
    @SerializedName("app_campaign")
    private String appCampaign;

    @SerializedName("campaign")
    private String campaign;

    @SerializedName("campaignTerm")
    private String campaignTerm;

    @SerializedName("mediaSource")
    private String mediaSource;

    @SerializedName("app_mediaSource")
    private String appMediaSource;

    @SerializedName("adgroup")
    private String adgroup;

    @SerializedName("adset")
    private String adset;

    @SerializedName("totalReviews")
    private int totalReviews;

    @SerializedName("fullImage")
    private String fullImage;

    /**
     * Boxed, so null is passed straight through getWorkEmailVerificationSkippable and its alias.
     */
    @SerializedName("isWorkEmailVerificationSkippable")
    private Boolean workEmailVerificationSkippable;

    @SerializedName("app_installData")
    private String appInstallData;

    /**
     * The af_ keys map to afKeywords and afChannel, each with a getter and an alias setter.
     */
    @SerializedName("af_keywords")
    private String afKeywords;

    @SerializedName("af_channel")
    private String afChannel;

    /**
     * The key is isEmailVerified. isEmailVerified, isWorkEmailVerified and getCompanyVerified all
     * derive from this field, so writing it changes all three.
     */
    @SerializedName("isEmailVerified")
    private boolean emailVerified;

    /**
     * The field is hasSubscription, but its accessors are named getIsHasSubscription and
     * setIsHasSubscription.
     */
    @SerializedName("hasSubscription")
    private boolean hasSubscription;

    /**
     * A plain instance skips the branch below. Only a RealmObjectProxy subtype gets realm$injectObjectContext()
     * called during construction, before any subclass constructor body runs.
     */
    public UserProfile() {
        // The check is on the runtime type, so it holds only when this object is created as a
        // RealmObjectProxy subclass.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public double getRedeemableReferralBalance() {
        return redeemableReferralBalance;
    }

    /**
     * Alias setters like this one forward to the overriding setter, so the value lands in the same
     * field that the getter reads.
     */
    public void setRedeemableReferralBalanceAlias(double value) {
        this.setRedeemableReferralBalance(value);
    }

    @Override
    public void setRedeemableReferralBalance(double value) {
        this.redeemableReferralBalance = value;
    }

    @Override
    public double getTotalRedeemableReferralBalance() {
        return totalRedeemableReferralBalance;
    }

    public void setTotalRedeemableReferralBalanceAlias(double value) {
        this.setTotalRedeemableReferralBalance(value);
    }

    @Override
    public void setTotalRedeemableReferralBalance(double value) {
        this.totalRedeemableReferralBalance = value;
    }

    @Override
    public double getReferralBalance() {
        return referralBalance;
    }

    /**
     * Alias getters like this one call the overriding getter rather than the field. Any logic
     * later added to getReferralBalance would reach both names.
     */
    public double getReferralBalanceAlias() {
        return getReferralBalance();
    }

    public void setReferralBalanceAlias(double value) {
        this.setReferralBalance(value);
    }

    @Override
    public void setReferralBalance(double value) {
        this.referralBalance = value;
    }

    @Override
    public double getEarnBalance() {
        return earnBalance;
    }

    public double getEarnBalanceAlias() {
        return getEarnBalance();
    }

    public void setEarnBalanceAlias(double value) {
        this.setEarnBalance(value);
    }

    @Override
    public void setEarnBalance(double value) {
        this.earnBalance = value;
    }

    @Override
    public double getCurrentRideBalance() {
        return currentRideBalance;
    }

    public double getCurrentRideBalanceAlias() {
        return getCurrentRideBalance();
    }

    public void setCurrentRideBalanceAlias(double value) {
        this.setCurrentRideBalance(value);
    }

    @Override
    public void setCurrentRideBalance(double value) {
        this.currentRideBalance = value;
    }

    @Override
    public double getCurrentRechargedBalance() {
        return currentRechargedBalance;
    }

    public double getCurrentRechargedBalanceAlias() {
        return getCurrentRechargedBalance();
    }

    public void setCurrentRechargedBalanceAlias(double value) {
        this.setCurrentRechargedBalance(value);
    }

    @Override
    public void setCurrentRechargedBalance(double value) {
        this.currentRechargedBalance = value;
    }

    @Override
    public double getDriverInitialBalance() {
        return driverInitialBalance;
    }

    public void setDriverInitialBalanceAlias(double value) {
        this.setDriverInitialBalance(value);
    }

    @Override
    public void setDriverInitialBalance(double value) {
        this.driverInitialBalance = value;
    }

    @Override
    public int getTotalOnlineRide() {
        return totalOnlineRide;
    }

    public int getTotalOnlineRideAlias() {
        return getTotalOnlineRide();
    }

    public void setTotalOnlineRideAlias(int value) {
        this.setTotalOnlineRide(value);
    }

    @Override
    public void setTotalOnlineRide(int value) {
        this.totalOnlineRide = value;
    }

    @Override
    public boolean isTrackingSupported() {
        // trackingSupported is false both when the server says so and when the key is missing.
        return trackingSupported;
    }

    public boolean isTrackingSupportedAlias() {
        return isTrackingSupported();
    }

    public void setTrackingSupportedAlias(boolean value) {
        this.setTrackingSupported(value);
    }

    @Override
    public void setTrackingSupported(boolean value) {
        this.trackingSupported = value;
    }

    @Override
    public boolean isPostRequestFlag() {
        return postRequestFlag;
    }

    public boolean isPostRequestFlagAlias() {
        return isPostRequestFlag();
    }

    public void setPostRequestFlagAlias(boolean value) {
        this.setPostRequestFlag(value);
    }

    @Override
    public void setPostRequestFlag(boolean value) {
        this.postRequestFlag = value;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    public String getUserTypeAlias() {
        return getUserType();
    }

    public void setUserTypeAlias(String value) {
        this.setUserType(value);
    }

    @Override
    public void setUserType(String value) {
        this.userType = value;
    }

    @Override
    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoCodeAlias() {
        return getPromoCode();
    }

    public void setPromoCodeAlias(String value) {
        this.setPromoCode(value);
    }

    @Override
    public void setPromoCode(String value) {
        this.promoCode = value;
    }

    public Boolean isHasLinkedInAlias() {
        // Calls getHasLinkedIn twice. null gives false, while TRUE and FALSE pass through. The
        // return type stays a boxed Boolean even though the result is never null.
        return getHasLinkedIn() == null? false: getHasLinkedIn();
    }

    @Override
    public boolean isProfileUpdated() {
        return profileUpdated;
    }

    /** A registered user has completed the profile. */
    public boolean isRegistered() {
        // Two forwarding hops, through isProfileUpdatedAlias and isProfileUpdated, end at the
        // profileUpdated field. A change to either of those methods reaches this one too.
        return isProfileUpdatedAlias();
    }

    public boolean isProfileUpdatedAlias() {
        return isProfileUpdated();
    }

    public void setProfileUpdatedAlias(boolean value) {
        this.setProfileUpdated(value);
    }

    @Override
    public void setProfileUpdated(boolean value) {
        this.profileUpdated = value;
    }

    @Override
    public int getTotalCabpoolRides() {
        return totalCabpoolRides;
    }

    public int getTotalCabpoolRidesAlias() {
        return getTotalCabpoolRides();
    }

    public void setTotalCabpoolRidesAlias(int value) {
        this.setTotalCabpoolRides(value);
    }

    @Override
    public void setTotalCabpoolRides(int value) {
        this.totalCabpoolRides = value;
    }

    @Override
    public String getVehicleDetailsId() {
        return vehicleDetailsId;
    }

    public void setVehicleDetailsIdAlias(String value) {
        this.setVehicleDetailsId(value);
    }

    @Override
    public void setVehicleDetailsId(String value) {
        this.vehicleDetailsId = value;
    }

    @Override
    public boolean isBikePoolEnable() {
        // Returns the bikePoolEnabled field, which is false when the key is missing.
        return bikePoolEnabled;
    }

    public void setBikePoolEnableAlias(boolean value) {
        this.setBikePoolEnable(value);
    }

    @Override
    public void setBikePoolEnable(boolean value) {
        this.bikePoolEnabled = value;
    }

    @Override
    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeAlias() {
        return getVehicleType();
    }

    public void setVehicleTypeAlias(String value) {
        this.setVehicleType(value);
    }

    @Override
    public void setVehicleType(String value) {
        this.vehicleType = value;
    }

    @Override
    public String getWorkEmail() {
        return workEmail;
    }

    public String getWorkEmailAlias() {
        return getWorkEmail();
    }

    public void setWorkEmailAlias(String value) {
        this.setWorkEmail(value);
    }

    @Override
    public void setWorkEmail(String value) {
        this.workEmail = value;
    }

    @Override
    public Boolean getWorkEmailVerificationSkippable() {
        // May return null. Callers that branch on it must handle null before unboxing.
        return workEmailVerificationSkippable;
    }

    public Boolean getWorkEmailVerificationSkippableAlias() {
        return getWorkEmailVerificationSkippable();
    }

    public void setWorkEmailVerificationSkippableAlias(Boolean value) {
        this.setWorkEmailVerificationSkippable(value);
    }

    @Override
    public void setWorkEmailVerificationSkippable(Boolean value) {
        this.workEmailVerificationSkippable = value;
    }

    @Override
    public String getRidePreferenceId() {
        return ridePreferenceId;
    }

    public String getRidePreferenceIdAlias() {
        return getRidePreferenceId();
    }

    public void setRidePreferenceIdAlias(String value) {
        this.setRidePreferenceId(value);
    }

    @Override
    public void setRidePreferenceId(String value) {
        this.ridePreferenceId = value;
    }

    @Override
    public boolean isWorkEmailUpdated() {
        return workEmailUpdated;
    }

    public boolean isWorkEmailUpdatedAlias() {
        return isWorkEmailUpdated();
    }

    public void setWorkEmailUpdatedAlias(boolean value) {
        this.setWorkEmailUpdated(value);
    }

    @Override
    public void setWorkEmailUpdated(boolean value) {
        this.workEmailUpdated = value;
    }

    @Override
    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCodeAlias(int value) {
        this.setAppVersionCode(value);
    }

    @Override
    public void setAppVersionCode(int value) {
        this.appVersionCode = value;
    }

    @Override
    public String getGeoCity() {
        return geoCity;
    }

    public String getGeoCityAlias() {
        return getGeoCity();
    }

    public void setGeoCityAlias(String value) {
        this.setGeoCity(value);
    }

    @Override
    public void setGeoCity(String value) {
        this.geoCity = value;
    }

    @Override
    public double getPaytmRechargeRate() {
        return paytmRechargeRate;
    }

    public void setPaytmRechargeRateAlias(double value) {
        this.setPaytmRechargeRate(value);
    }

    @Override
    public void setPaytmRechargeRate(double value) {
        this.paytmRechargeRate = value;
    }

    @Override
    public Boolean getOpenForJobChange() {
        return openForJobChange;
    }

    public Boolean getOpenForJobChangeAlias() {
        return getOpenForJobChange();
    }

    public void setOpenForJobChangeAlias(Boolean value) {
        this.setOpenForJobChange(value);
    }

    @Override
    public void setOpenForJobChange(Boolean value) {
        this.openForJobChange = value;
    }

    @Override
    public Boolean getIsLookingFullTimeJob() {
        // Reads the lookingFullTimeJob field, which is null when the server omitted the key.
        return lookingFullTimeJob;
    }

    public Boolean getIsLookingFullTimeJobAlias() {
        return getIsLookingFullTimeJob();
    }

    public void setLookingFullTimeJobAlias(Boolean value) {
        this.setLookingFullTimeJob(value);
    }

    @Override
    public void setLookingFullTimeJob(Boolean value) {
        this.lookingFullTimeJob = value;
    }

    @Override
    public Boolean getOpenForFreelanceJob() {
        return openForFreelanceJob;
    }

    public Boolean getOpenForFreelanceJobAlias() {
        return getOpenForFreelanceJob();
    }

    public void setOpenForFreelanceJobAlias(Boolean value) {
        this.setOpenForFreelanceJob(value);
    }

    @Override
    public void setOpenForFreelanceJob(Boolean value) {
        this.openForFreelanceJob = value;
    }

    @Override
    public Boolean getShowPopupOnPostRide() {
        return showPopupOnPostRide;
    }

    public Boolean getShowPopupOnPostRideAlias() {
        return getShowPopupOnPostRide();
    }

    public void setShowPopupOnPostRideAlias(Boolean value) {
        this.setShowPopupOnPostRide(value);
    }

    @Override
    public void setShowPopupOnPostRide(Boolean value) {
        this.showPopupOnPostRide = value;
    }

    @Override
    public double getMaximumBuyAmount() {
        return maximumBuyAmount;
    }

    public void setMaximumBuyAmountAlias(double value) {
        this.setMaximumBuyAmount(value);
    }

    @Override
    public void setMaximumBuyAmount(double value) {
        this.maximumBuyAmount = value;
    }

    @Override
    public double getBuyStepIncrement() {
        return buyStepIncrement;
    }

    public void setBuyStepIncrementAlias(double value) {
        this.setBuyStepIncrement(value);
    }

    @Override
    public void setBuyStepIncrement(double value) {
        this.buyStepIncrement = value;
    }

    @Override
    public String getRideUnit() {
        return rideUnit;
    }

    public String getRideUnitAlias() {
        return getRideUnit();
    }

    public void setRideUnitAlias(String value) {
        this.setRideUnit(value);
    }

    @Override
    public void setRideUnit(String value) {
        this.rideUnit = value;
    }

    @Override
    public boolean isPassEnable() {
        return passEnabled;
    }

    public boolean isPassEnableAlias() {
        return isPassEnable();
    }

    public void setPassEnableAlias(boolean value) {
        this.setPassEnable(value);
    }

    @Override
    public void setPassEnable(boolean value) {
        this.passEnabled = value;
    }

    @Override
    public Boolean getShowJobPreference() {
        return showJobPreference;
    }

    public Boolean getShowJobPreferenceAlias() {
        return getShowJobPreference();
    }

    public void setShowJobPreferenceAlias(Boolean value) {
        this.setShowJobPreference(value);
    }

    @Override
    public void setShowJobPreference(Boolean value) {
        this.showJobPreference = value;
    }

    @Override
    public boolean isTrackingEnable() {
        // Reads trackingEnabled, not trackingSupported.
        return trackingEnabled;
    }

    public void setTrackingEnableAlias(boolean value) {
        this.setTrackingEnable(value);
    }

    @Override
    public void setTrackingEnable(boolean value) {
        this.trackingEnabled = value;
    }

    @Override
    public int getIsGifted() {
        // 0 when the key is missing. Any other number is returned exactly as the server sent it.
        return isGifted;
    }

    public void setIsGiftedAlias(int value) {
        this.setIsGifted(value);
    }

    @Override
    public void setIsGifted(int value) {
        this.isGifted = value;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getUserIdAlias() {
        return this.getUserId();
    }

    public void setUserIdAlias(String value) {
        this.setUserId(value);
    }

    @Override
    public void setUserId(String value) {
        this.userId = value;
    }

    @Override
    public String getIndustry() {
        return industry;
    }

    public void setIndustryAlias(String value) {
        this.setIndustry(value);
    }

    @Override
    public void setIndustry(String value) {
        this.industry = value;
    }

    @Override
    public String getUserCode() {
        return userCode;
    }

    public void setUserCodeAlias(String value) {
        this.setUserCode(value);
    }

    @Override
    public void setUserCode(String value) {
        this.userCode = value;
    }

    @Override
    public String getSmokingStatus() {
        return this.smokingStatus;
    }

    public void setSmokingStatusAlias(String value) {
        this.setSmokingStatus(value);
    }

    @Override
    public void setSmokingStatus(String value) {
        this.smokingStatus = value;
    }

    @Override
    public String getDialingCode() {
        return this.dialingCode;
    }

    public String getDialingCodeAlias() {
        return getDialingCode();
    }

    public void setDialingCodeAlias(String value) {
        this.setDialingCode(value);
    }

    @Override
    public void setDialingCode(String value) {
        this.dialingCode = value;
    }

    @Override
    public boolean isActiveUser() {
        return this.isActiveUser;
    }

    /** Whether this user's account is active, as callers that only show things to signed-in users ask it. */
    public boolean isLoggedIn() {
        // Returns only the stored isActiveUser flag. Unlike isVehicleDetailsPending, this method
        // consults no session state.
        return isActiveUser();
    }

    public void setActiveUserAlias(boolean value) {
        this.setActiveUser(value);
    }

    @Override
    public void setActiveUser(boolean value) {
        this.isActiveUser = value;
    }

    @Override
    public double getInitialBalance() {
        return this.initialBalance;
    }

    public void setInitialBalanceAlias(double value) {
        this.setInitialBalance(value);
    }

    @Override
    public void setInitialBalance(double value) {
        this.initialBalance = value;
    }

    @Override
    public double getSNeighbourLatitude() {
        // Reads the field parsed from the sNeighbourLocationLatitude key.
        return this.sNeighbourLatitude;
    }

    public double getSNeighbourLatitudeAlias() {
        return this.getSNeighbourLatitude();
    }

    public void setSNeighbourLatitudeAlias(double value) {
        this.setSNeighbourLatitude(value);
    }

    @Override
    public void setSNeighbourLatitude(double value) {
        this.sNeighbourLatitude = value;
    }

    @Override
    public boolean isSMeetOnboardingComplete() {
        return this.sMeetOnboardingComplete;
    }

    public boolean isSMeetOnboardingCompleteAlias() {
        return this.isSMeetOnboardingComplete();
    }

    public void setSMeetOnboardingCompleteAlias(boolean value) {
        this.setSMeetOnboardingComplete(value);
    }

    @Override
    public void setSMeetOnboardingComplete(boolean value) {
        this.sMeetOnboardingComplete = value;
    }

    @Override
    public boolean isSNeighbourOnboardingComplete() {
        // hasCompletedOnboarding returns this flag alone. sMeetOnboardingComplete does not take
        // part in that result.
        return this.sNeighbourOnboardingComplete;
    }

    public void setSNeighbourOnboardingCompleteAlias(boolean value) {
        this.setSNeighbourOnboardingComplete(value);
    }

    @Override
    public void setSNeighbourOnboardingComplete(boolean value) {
        this.sNeighbourOnboardingComplete = value;
    }

    @Override
    public double getSNeighbourLongitude() {
        return this.sNeighbourLongitude;
    }

    public double getSNeighbourLongitudeAlias() {
        return this.getSNeighbourLongitude();
    }

    public void setSNeighbourLongitudeAlias(double value) {
        this.setSNeighbourLongitude(value);
    }

    @Override
    public void setSNeighbourLongitude(double value) {
        this.sNeighbourLongitude = value;
    }

    @Override
    public String getMembership() {
        return membership;
    }

    public String getMembershipAlias() {
        return getMembership();
    }

    public void setMembershipAlias(String value) {
        this.setMembership(value);
    }

    @Override
    public void setMembership(String value) {
        membership = value;
    }

    @Override
    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getLinkedInUrlAlias() {
        return getLinkedInUrl();
    }

    public void setLinkedInUrlAlias(String value) {
        this.setLinkedInUrl(value);
    }

    @Override
    public void setLinkedInUrl(String value) {
        this.linkedInUrl = value;
    }

    @Override
    public Boolean getHasLinkedIn() {
        return hasLinkedIn;
    }

    public void setHasLinkedInAlias(Boolean value) {
        this.setHasLinkedIn(value);
    }

    @Override
    public void setHasLinkedIn(Boolean value) {
        hasLinkedIn = value;
    }

    @Override
    public String getCostId() {
        return costId;
    }

    public String getCostIdAlias() {
        return getCostId();
    }

    public void setCostIdAlias(String value) {
        this.setCostId(value);
    }

    @Override
    public void setCostId(String value) {
        this.costId = value;
    }

    @Override
    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getPlateNumberAlias() {
        return this.getPlateNumber();
    }

    public void setPlateNumberAlias(String value) {
        this.setPlateNumber(value);
    }

    @Override
    public void setPlateNumber(String value) {
        this.plateNumber = value;
    }

    @Override
    public String getInsuranceExpiryDate() {
        return this.insuranceExpiryDate;
    }

    public String getInsuranceExpiryDateAlias() {
        return this.getInsuranceExpiryDate();
    }

    public void setInsuranceExpiryDateAlias(String value) {
        this.setInsuranceExpiryDate(value);
    }

    @Override
    public void setInsuranceExpiryDate(String value) {
        this.insuranceExpiryDate = value;
    }

    @Override
    public double getSignupAmount() {
        return this.signupAmount;
    }

    public double getSignupAmountAlias() {
        return this.getSignupAmount();
    }

    public void setSignupAmountAlias(double value) {
        this.setSignupAmount(value);
    }

    @Override
    public void setSignupAmount(double value) {
        this.signupAmount = value;
    }

    @Override
    public String getDepartment() {
        return department;
    }

    public void setDepartmentAlias(String value) {
        this.setDepartment(value);
    }

    @Override
    public void setDepartment(String value) {
        this.department = value;
    }

    @Override
    public String getDesignation() {
        return designation;
    }

    public String getDesignationAlias() {
        return getDesignation();
    }

    public void setDesignationAlias(String value) {
        this.setDesignation(value);
    }

    @Override
    public void setDesignation(String value) {
        this.designation = value;
    }

    @Override
    public int getTotalRequiredFields() {
        return totalRequiredFields;
    }

    public int getTotalRequiredFieldsAlias() {
        return getTotalRequiredFields();
    }

    public void setTotalRequiredFieldsAlias(int value) {
        this.setTotalRequiredFields(value);
    }

    @Override
    public void setTotalRequiredFields(int value) {
        this.totalRequiredFields = value;
    }

    @Override
    public int getTotalCompletedFields() {
        return totalCompletedFields;
    }

    public int getTotalCompletedFieldsAlias() {
        return getTotalCompletedFields();
    }

    public void setTotalCompletedFieldsAlias(int value) {
        this.setTotalCompletedFields(value);
    }

    @Override
    public void setTotalCompletedFields(int value) {
        this.totalCompletedFields = value;
    }

    @Override
    public String getMembersCount() {
        return membersCount;
    }

    public void setMembersCountAlias(String value) {
        this.setMembersCount(value);
    }

    @Override
    public void setMembersCount(String value) {
        this.membersCount = value;
    }

    /**
     * Returns the boxed value. Assigning it to a double unboxes it and throws NullPointerException
     * when the server sent none.
     */
    @Override
    public Double getRideReferralBalance() { return rideReferralBalance; }

    public Double getRideReferralBalanceAlias() {
        return getRideReferralBalance();
    }

    public void setRideReferralBalanceAlias(Double value) {
        this.setRideReferralBalance(value);
    }

    @Override
    public void setRideReferralBalance(Double value) { this.rideReferralBalance = value; }

    @Override
    public double getReferralCredit() {
        return referralCredit;
    }

    public double getReferralCreditAlias() {
        return getReferralCredit();
    }

    public void setReferralCreditAlias(double value) {
        this.setReferralCredit(value);
    }

    @Override
    public void setReferralCredit(double value) {
        this.referralCredit = value;
    }

    @Override
    public boolean isUserBlocked() {
        // Reads the field parsed from the isUserBlocked key.
        return userBlocked;
    }

    public boolean isUserBlockedAlias() {
        return isUserBlocked();
    }

    public void setUserBlockedAlias(boolean value) {
        this.setUserBlocked(value);
    }

    @Override
    public void setUserBlocked(boolean value) {
        userBlocked = value;
    }

    @Override
    public double getReviewPoint() {
        // getRating returns this same value, which is 0.0 when no score was sent.
        return reviewPoint;
    }

    public double getReviewPointAlias() {
        return getReviewPoint();
    }

    public void setReviewPointAlias(double value) {
        this.setReviewPoint(value);
    }

    @Override
    public void setReviewPoint(double value) {
        this.reviewPoint = value;
    }

    @Override
    public int getTotalReviews() {
        // getRatingCount returns this same count, which is 0 when absent.
        return totalReviews;
    }

    public int getTotalReviewsAlias() {
        return getTotalReviews();
    }

    public void setTotalReviewsAlias(int value) {
        this.setTotalReviews(value);
    }

    @Override
    public void setTotalReviews(int value) {
        this.totalReviews = value;
    }

    @Override
    public String getUserDetailsId() {
        return userDetailsId;
    }

    public void setUserDetailsIdAlias(String value) {
        this.setUserDetailsId(value);
    }

    @Override
    public void setUserDetailsId(String value) {
        userDetailsId = value;
    }

    @Override
    public String getHealthConditions() {
        return healthConditions;
    }

    @Override
    public void setHealthConditions(String value) {
        // Unlike most setters here, this one has no alias method, so it is the only way in besides
        // Gson parsing.
        healthConditions = value;
    }

    @Override
    public String getRateSlab() {
        return rateSlab;
    }

    public String getRateSlabAlias() {
        return getRateSlab();
    }

    public void setRateSlabAlias(String value) {
        this.setRateSlab(value);
    }

    @Override
    public void setRateSlab(String value) {
        rateSlab = value;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeAlias() {
        return getDeviceType();
    }

    public void setDeviceTypeAlias(String value) {
        this.setDeviceType(value);
    }

    @Override
    public void setDeviceType(String value) {
        deviceType = value;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    public String getFirstNameAlias() {
        return getFirstName();
    }

    public void setFirstNameAlias(String value) {
        this.setFirstName(value);
    }

    @Override
    public void setFirstName(String value) {
        this.firstName = value;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    public String getLastNameAlias() {
        return getLastName();
    }

    public void setLastNameAlias(String value) {
        this.setLastName(value);
    }

    @Override
    public void setLastName(String value) {
        this.lastName = value;
    }

    @Override
    public Date getActive() {
        return active;
    }

    public Date getActiveAlias() {
        return getActive();
    }

    public void setActiveAlias(Date value) {
        this.setActive(value);
    }

    @Override
    public void setActive(Date value) {
        this.active = value;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAtAlias(Date value) {
        this.setUpdatedAt(value);
    }

    @Override
    public void setUpdatedAt(Date value) {
        this.updatedAt = value;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getCreatedAtAlias() {
        return getCreatedAt();
    }

    public void setCreatedAtAlias(Date value) {
        this.setCreatedAt(value);
    }

    @Override
    public void setCreatedAt(Date value) {
        this.createdAt = value;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isEmailVerifiedAlias() {
        return isEmailVerified();
    }

    public void setEmailVerifiedAlias(boolean value) {
        this.setEmailVerified(value);
    }

    @Override
    public void setEmailVerified(boolean value) {
        this.emailVerified = value;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionAlias() {
        return getAppVersion();
    }

    public void setAppVersionAlias(String value) {
        this.setAppVersion(value);
    }

    @Override
    public void setAppVersion(String value) {
        this.appVersion = value;
    }

    @Override
    public Double getRechargedReferralBalance() {
        // Returns null when the server omitted the balance. No 0.0 default is substituted.
        return rechargedReferralBalance;
    }

    public Double getRechargedReferralBalanceAlias() {
        return getRechargedReferralBalance();
    }

    public void setRechargedReferralBalanceAlias(Double value) {
        this.setRechargedReferralBalance(value);
    }

    @Override
    public void setRechargedReferralBalance(Double value) {
        this.rechargedReferralBalance = value;
    }

    @Override
    public RealmList<BankAccount> getBankAccounts ()
    {
        // Returns the stored list reference, which can be null when the JSON had no bankAccounts
        // key.
        return bankAccounts;
    }

    public RealmList<BankAccount> getBankAccountsAlias ()
    {
        return getBankAccounts();
    }

    public void setBankAccountsAlias(RealmList<BankAccount> value)
    {
        setBankAccounts(value);
    }

    @Override
    public void setBankAccounts(RealmList<BankAccount> value)
    {
        bankAccounts = value;
    }

    @Override
    public boolean getIsContactHidden() {
        return isContactHidden;
    }

    public boolean getIsContactHiddenAlias() {
        return this.getIsContactHidden();
    }

    public void setIsContactHiddenAlias(boolean value) {
        this.setIsContactHidden(value);
    }

    @Override
    public void setIsContactHidden(boolean value) {
        this.isContactHidden = value;
    }

    @Override
    public boolean getIsContactListFetched() {
        return isContactListFetched;
    }

    /**
     * Takes a primitive boolean. setContactListFetchedAlias, by contrast, takes a boxed Boolean
     * and unboxes it.
     */
    public void setIsContactListFetchedAlias(boolean value) {
        this.setIsContactListFetched(value);
    }

    @Override
    public void setIsContactListFetched(boolean value) {
        this.isContactListFetched = value;
    }

    @Override
    public boolean getIsTestUser() {
        return isTestUser;
    }

    public boolean getIsTestUserAlias() {
        return getIsTestUser();
    }

    public void setIsTestUserAlias(boolean value) {
        this.setIsTestUser(value);
    }

    @Override
    public void setIsTestUser(boolean value) {
        this.isTestUser = value;
    }

    public boolean getIsFriendAlias() {
        // Returns the same flag as isFriend and isFriendAlias.
        return isFriend();
    }

    @Override
    public boolean isFriend() {
        return isFriend;
    }

    public void setIsFriendAlias(boolean value) {
        this.setIsFriend(value);
    }

    @Override
    public void setIsFriend(boolean value) {
        this.isFriend = value;
    }

    @Override
    public String getTotalFriends() {
        return totalFriends;
    }

    public String getTotalFriendsAlias() {
        return getTotalFriends();
    }

    public void setTotalFriendsAlias(String value) {
        setTotalFriends(value);
    }

    @Override
    public void setTotalFriends(String value) {
        totalFriends = value;
    }

    @Override
    public int getTotalMilesShared() {
        return totalMilesShared;
    }

    public void setTotalMilesSharedAlias(int value) {
        this.setTotalMilesShared(value);
    }

    @Override
    public void setTotalMilesShared(int value) {
        this.totalMilesShared = value;
    }

    @Override
    public String getTotalEarnedMoney() {
        return totalEarnedMoney;
    }

    public String getTotalEarnedMoneyAlias() {
        return getTotalEarnedMoney();
    }

    public void setTotalEarnedMoneyAlias(String value) {
        this.setTotalEarnedMoney(value);
    }

    @Override
    public void setTotalEarnedMoney(String value)  {
        totalEarnedMoney = value;
    }

    @Override
    public String getTotalTreesSaved() { return totalTreesSaved; }

    public String getTotalTreesSavedAlias() { return getTotalTreesSaved(); }

    public void setTotalTreesSavedAlias(String value) { this.setTotalTreesSaved(value); }

    @Override
    public void setTotalTreesSaved(String value) {
        totalTreesSaved = value;
    }

    @Override
    public String getTotalSavedMoney() {
        return totalSavedMoney;
    }

    public String getTotalSavedMoneyAlias() {
        return getTotalSavedMoney();
    }

    public void setTotalSavedMoneyAlias(String value) {
        this.setTotalSavedMoney(value);
    }

    @Override
    public void setTotalSavedMoney(String value) {
        totalSavedMoney = value;
    }

    @Override
    public int getTotalRideShared() {
        return totalRideShared;
    }

    public void setTotalRideSharedAlias(int value) {
        this.setTotalRideShared(value);
    }

    @Override
    public void setTotalRideShared(int value) {
        totalRideShared = value;
    }

    @Override
    public String getExternalClientId() {
        return externalClientId;
    }

    public String getExternalClientIdAlias() {
        return getExternalClientId();
    }

    public void setExternalClientIdAlias(String value) {
        this.setExternalClientId(value);
    }

    @Override
    public void setExternalClientId(String value) {
        this.externalClientId = value;
    }

    @Override
    public String getImageFile() {
        return this.imageFile;
    }

    public String getImageFileAlias() {
        return getImageFile();
    }

    public void setImageFileAlias(String value) {
        this.setImageFile(value);
    }

    @Override
    public void setImageFile(String value) {
        this.imageFile = value;
    }

    @Override
    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    /**
     * @return currency symbol, or the rupee sign when none is set
     */
    public String getCurrencySymbolOrDefault() {
        // Checks null before isEmpty, so a null symbol never reaches isEmpty. An empty string ""
        // also gets the rupee sign, while a single space " " is returned as it is because it is
        // not empty.
        return this.getCurrencySymbol() == null || this.getCurrencySymbol().isEmpty() ? "₹": this.getCurrencySymbol();
    }

    public void setCurrencySymbolAlias(String value) {
        this.setCurrencySymbol(value);
    }

    @Override
    public void setCurrencySymbol(String value) {
        this.currencySymbol = value;
    }

    @Override
    public String getCarMake() {
        return this.carMake;
    }

    public String getCarMakeAlias() {
        return this.getCarMake();
    }

    public void setCarMakeAlias(String value) {
        this.setCarMake(value);
    }

    @Override
    public void setCarMake(String value) {
        this.carMake = value;
    }

    @Override
    public String getCarColor() {
        return this.carColor;
    }

    public String getCarColorAlias() {
        return this.getCarColor();
    }

    public void setCarColorAlias(String value) {
        this.setCarColor(value);
    }

    @Override
    public void setCarColor(String value) {
        this.carColor = value;
    }

    @Override
    public String getGender() {
        return this.gender;
    }

    public String getGenderAlias() {
        return this.getGender();
    }

    public void setGenderAlias(String value) {
        this.setGender(value);
    }

    @Override
    public void setGender(String value) {
        this.gender = value;
    }

    @Override
    public Date getDateOfBirth() {
        // Returns the stored Date itself, which getBirthdate turns into text.
        return this.dateOfBirth;
    }

    public Date getDateOfBirthAlias() {
        return this.getDateOfBirth();
    }

    public void setDateOfBirthAlias(Date value) {
        this.setDateOfBirth(value);
    }

    @Override
    public void setDateOfBirth(Date value) {
        this.dateOfBirth = value;
    }

    @Override
    public String getState() {
        return this.state;
    }

    public String getStateAlias() {
        return this.getState();
    }

    public void setStateAlias(String value) {
        this.setState(value);
    }

    @Override
    public void setState(String value) {
        this.state = value;
    }

    @Override
    public String getCity() {
        return this.city;
    }

    public String getCityAlias() {
        return this.getCity();
    }

    public void setCityAlias(String value) {
        this.setCity(value);
    }

    @Override
    public void setCity(String value) {
        this.city = value;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    public String getEmailAlias() {
        return this.getEmail();
    }

    public void setEmailAlias(String value) {
        this.setEmail(value);
    }

    @Override
    public void setEmail(String value) {
        this.email = value;
    }

    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPhoneNumberAlias() {
        return this.getPhoneNumber();
    }

    public void setPhoneNumberAlias(String value) {
        this.setPhoneNumber(value);
    }

    @Override
    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    @Override
    public String getEmergencyNo() {
        return this.emergencyNo;
    }

    public String getEmergencyNoAlias() {
        return this.getEmergencyNo();
    }

    public void setEmergencyNoAlias(String value) {
        this.setEmergencyNo(value);
    }

    @Override
    public void setEmergencyNo(String value) {
        this.emergencyNo = value;
    }

    @Override
    public boolean getIsHasSubscription() {
        // Reads hasSubscription, which is false when the key is missing.
        return this.hasSubscription;
    }

    public boolean getIsHasSubscriptionAlias() {
        return this.getIsHasSubscription();
    }

    public void setIsHasSubscriptionAlias(boolean value) {
        this.setIsHasSubscription(value);
    }

    @Override
    public void setIsHasSubscription(boolean value) {
        this.hasSubscription = value;
    }

    @Override
    public RealmList<String> getBlockList() {
        // May be null when the server sent no blockList.
        return blockList;
    }

    public RealmList<String> getBlockListAlias() {
        return getBlockList();
    }

    public void setBlockListAlias(RealmList<String> value) {
        this.setBlockList(value);
    }

    @Override
    public void setBlockList(RealmList<String> value) {
        this.blockList = value;
    }

    @Override
    public RealmList<String> getNeedHelp() {
        return needHelp;
    }

    public void setNeedHelpAlias(RealmList<String> value) {
        this.setNeedHelp(value);
    }

    @Override
    public void setNeedHelp(RealmList<String> value) {
        this.needHelp = value;
    }

    @Override
    public RealmList<String> getGiveHelp() {
        return giveHelp;
    }

    public void setGiveHelpAlias(RealmList<String> value) {
        this.setGiveHelp(value);
    }

    @Override
    public void setGiveHelp(RealmList<String> value) {
        this.giveHelp = value;
    }

    @Override
    public RealmList<String> getFriendList() {
        return friendList;
    }

    public RealmList<String> getFriendListAlias() {
        return getFriendList();
    }

    public void setFriendListAlias(RealmList<String> value) {
        this.setFriendList(value);
    }

    @Override
    public void setFriendList(RealmList<String> value) {
        this.friendList = value;
    }

    @Override
    public RealmList<String> getSkill() {
        return skill;
    }

    public RealmList<String> getSkillAlias() {
        return getSkill();
    }

    public void setSkillAlias(RealmList<String> value) {
        this.setSkill(value);
    }

    @Override
    public void setSkill(RealmList<String> value) {
        this.skill = value;
    }

    @Override
    public RealmList<String> getActivities() {
        return activities;
    }

    public RealmList<String> getActivitiesAlias() {
        return getActivities();
    }

    public void setActivitiesAlias(RealmList<String> value) {
        this.setActivities(value);
    }

    @Override
    public void setActivities(RealmList<String> value) {
        this.activities = value;
    }

    @Override
    public RealmList<String> getInterest() {
        return interest;
    }

    public RealmList<String> getInterestAlias() {
        return getInterest();
    }

    public void setInterestAlias(RealmList<String> value) {
        this.setInterest(value);
    }

    @Override
    public void setInterest(RealmList<String> value) {
        this.interest = value;
    }

    @Override
    public String getInterestNote() {
        return interestNote;
    }

    public String getInterestNoteAlias() {
        return getInterestNote();
    }

    public void setInterestNoteAlias(String value) {
        this.setInterestNote(value);
    }

    @Override
    public void setInterestNote(String value) {
        this.interestNote = value;
    }

    @Override
    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralCodeAlias() {
        return getReferralCode();
    }

    public void setReferralCodeAlias(String value) {
        this.setReferralCode(value);
    }

    @Override
    public void setReferralCode(String value) {
        this.referralCode = value;
    }

    @Override
    public String getMediaSource() {
        return mediaSource;
    }

    public String getMediaSourceAlias() {
        return getMediaSource();
    }

    public void setMediaSourceAlias(String value) {
        this.setMediaSource(value);
    }

    @Override
    public void setMediaSource(String value) {
        this.mediaSource = value;
    }

    @Override
    public String getCampaign() {
        return campaign;
    }

    public String getCampaignAlias() {
        return getCampaign();
    }

    public void setCampaignAlias(String value) {
        this.setCampaign(value);
    }

    @Override
    public void setCampaign(String value) {
        this.campaign = value;
    }

    @Override
    public String getAdgroup() {
        return adgroup;
    }

    public void setAdgroupAlias(String value) {
        this.setAdgroup(value);
    }

    @Override
    public void setAdgroup(String value) {
        this.adgroup = value;
    }

    @Override
    public String getAdset() {
        return adset;
    }

    public void setAdsetAlias(String value) {
        this.setAdset(value);
    }

    @Override
    public void setAdset(String value) {
        this.adset = value;
    }

    @Override
    public String getAppCampaign() {
        return appCampaign;
    }

    public void setAppCampaignAlias(String value) {
        setAppCampaign(value);
    }

    @Override
    public void setAppCampaign(String value) {
        this.appCampaign = value;
    }

    @Override
    public String getAppMediaSource() {
        return appMediaSource;
    }

    public void setAppMediaSourceAlias(String value) {
        this.setAppMediaSource(value);
    }

    @Override
    public void setAppMediaSource(String value) {
        this.appMediaSource = value;
    }

    @Override
    public String getFullImage() {
        return this.fullImage;
    }

    public String getFullImageAlias() {
        return this.getFullImage();
    }

    public void setFullImageAlias(String value) {
        this.setFullImage(value);
    }

    @Override
    public void setFullImage(String value) {
        this.fullImage = value;
    }

    @Override
    public String getAppInstallData() {
        return this.appInstallData;
    }

    public void setAppInstallDataAlias(String value) {
        this.setAppInstallData(value);
    }

    @Override
    public void setAppInstallData(String value) {
        this.appInstallData = value;
    }

    @Override
    public String getAfKeywords() {
        return afKeywords;
    }

    public void setAfKeywordsAlias(String value) {
        this.setAfKeywords(value);
    }

    @Override
    public void setAfKeywords(String value) {
        this.afKeywords = value;
    }

    @Override
    public String getAfChannel() {
        return afChannel;
    }

    public void setAfChannelAlias(String value) {
        this.setAfChannel(value);
    }

    @Override
    public void setAfChannel(String value) {
        this.afChannel = value;
    }

    @Override
    public String getCampaignTerm() {
        return campaignTerm;
    }

    public void setCampaignTermAlias(String value) {
        this.setCampaignTerm(value);
    }

    @Override
    public void setCampaignTerm(String value) {
        this.campaignTerm = value;
    }

    @Override
    public String getEmandateStatus() {
        return emandateStatus;
    }

    public String getEmandateStatusAlias() {
        return getEmandateStatus();
    }

    public void setEmandateStatusAlias(String value) {
        this.setEmandateStatus(value);
    }

    @Override
    public void setEmandateStatus(String value) {
        this.emandateStatus = value;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameAlias() {
        return getCompanyName();
    }

    public void setCompanyNameAlias(String value) {
        this.setCompanyName(value);
    }

    @Override
    public void setCompanyName(String value) {
        this.companyName = value;
    }

    // Accessors under the names the screens and mappers call.

    public boolean isFriendAlias() {
        // Returns the same flag as isFriend and getIsFriendAlias.
        return isFriend();
    }

    public void setFriendAlias(Boolean value) {
        // Takes a boxed Boolean but passes it to setIsFriend(boolean), so Java unboxes it. A null
        // argument throws NullPointerException before the field changes.
        setIsFriend(value);
    }

    public boolean isContactHidden() {
        // A plain-named reader of isContactHidden that forwards to getIsContactHidden.
        return getIsContactHidden();
    }

    public boolean isContactHiddenAlias() {
        return getIsContactHidden();
    }

    public void setContactHiddenAlias(Boolean value) {
        // Unboxes the Boolean for setIsContactHidden, so null throws NullPointerException.
        setIsContactHidden(value);
    }

    public void setContactListFetchedAlias(Boolean value) {
        // Same unboxing as setContactHiddenAlias: a null argument throws NullPointerException
        // instead of clearing the flag.
        setIsContactListFetched(value);
    }

    public boolean isTestUser() {
        // Forwards to getIsTestUser, the same flag that isTestUserAlias and getIsTestUserAlias
        // read.
        return getIsTestUser();
    }

    public boolean isTestUserAlias() {
        return getIsTestUser();
    }

    public void setTestUserAlias(Boolean value) {
        // Unboxes the Boolean for setIsTestUser, so null throws NullPointerException.
        setIsTestUser(value);
    }

    public void setHasSubscriptionAlias(Boolean value) {
        // Writes hasSubscription through setIsHasSubscription after unboxing, so null throws
        // NullPointerException.
        setIsHasSubscription(value);
    }

    public Boolean isHasLinkedIn() {
        // Unlike isHasLinkedInAlias, this returns null when the server did not say.
        return getHasLinkedIn();
    }

    public String getLinkedinUrl() {
        // Spelled with a lowercase "i" in "Linkedin", but it returns the same linkedInUrl field as
        // getLinkedInUrl.
        return getLinkedInUrl();
    }

    public boolean isPassEnabled() {
        // The third name for passEnabled, after isPassEnable and isPassEnableAlias.
        return isPassEnable();
    }

    public boolean hasUserIdAlias() {
        // Tests for null only, so an empty userId "" counts as present.
        return getUserId() != null;
    }

    public boolean hasDialingCodeAlias() {
        // Tests for null only, so an empty dialing code "" returns true.
        return getDialingCode() != null;
    }

    /** The average review score. */
    public double getRating() {
        // The same value as getReviewPoint and getReviewPointAlias, and 0.0 when absent.
        return getReviewPoint();
    }

    /** How many reviews the score averages. */
    public int getRatingCount() {
        // The same value as getTotalReviews, and 0 when absent.
        return getTotalReviews();
    }

    public String getProfileImage() {
        // Returns imageFile, not fullImage, so the two image fields can differ.
        return getImageFile();
    }

    public String getMobileNumber() {
        // Returns phoneNumber as stored. The dialingCode is not prefixed to it.
        return getPhoneNumber();
    }

    /** The unit the user's distances are shown in: miles in the US (+1), else kilometres. */
    public String getDistanceUnit() {
        // Some traces: "+1" gives "mi", "+91" gives "km", and null gives "km". Calling equals on
        // the "+1" literal keeps a null dialing code from throwing.
        return "+1".equals(getCountryCode()) ? "mi" : "km";
    }

    /** The dialing code, such as "+1". */
    public String getCountryCode() {
        // Forwards the dialing code unchanged with no normalization, so "1" and "+1" stay
        // different values.
        return getDialingCode();
    }

    public String getObjectId() {
        // Returns the userId, so the object id and the user id are one value here.
        return getUserId();
    }

    public boolean isProfileComplete() {
        // The same flag as isRegistered and isProfileUpdated.
        return isProfileUpdated();
    }

    public boolean hasCompletedOnboarding() {
        // Reads only the sNeighbour onboarding flag. sMeetOnboardingComplete is not considered.
        return isSNeighbourOnboardingComplete();
    }

    public boolean hasSkills() {
        // Checking null first keeps isEmpty from being called on a missing list. Example: null
        // gives false, an empty list gives false, and ["a"] gives true.
        return skill != null && !skill.isEmpty();
    }

    public Boolean getFreelance() {
        // Returns openForFreelanceJob unchanged, null included.
        return getOpenForFreelanceJob();
    }

    public Boolean getFullTime() {
        // Returns lookingFullTimeJob through getIsLookingFullTimeJob, null included.
        return getIsLookingFullTimeJob();
    }

    /** Whether the user verified the work email with the code sent to it. */
    public boolean isWorkEmailVerified() {
        // Reads the emailVerified field parsed from the isEmailVerified key. workEmail and
        // workEmailUpdated take no part in the result.
        return isEmailVerified();
    }

    // Profile-screen details: visibility toggles of a professional profile, the vehicle card and
    // the job-referral eligibility, as the server sends them.

    @SerializedName("showPhone")
    private Boolean showPhone;

    /**
     * The four show* toggles are boxed, so each getter returns null when the server omitted that
     * toggle. Callers that unbox one must default it first.
     */
    @SerializedName("showEmail")
    private Boolean showEmail;

    @SerializedName("showCompany")
    private Boolean showCompany;

    @SerializedName("showDesignation")
    private Boolean showDesignation;

    /**
     * The key is isProfessional. As a primitive it reads false when absent, unlike the boxed show*
     * toggles.
     */
    @SerializedName("isProfessional")
    private boolean professional;

    /**
     * Boxed, so getDesignationVerified can return null. getCompanyVerified, in contrast, never
     * returns null.
     */
    @SerializedName("designationVerified")
    private Boolean designationVerified;

    /**
     * getVehicleNumber prefers this field whenever it is non-null. Only null makes it fall back to
     * plateNumber.
     */
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    /**
     * getVehicleModel prefers this field whenever it is non-null and otherwise falls back to
     * carMake.
     */
    @SerializedName("vehicleModel")
    private String vehicleModel;

    /**
     * The key is isReferralEligible. This is the only field in this group with a setter.
     */
    @SerializedName("isReferralEligible")
    private boolean referralEligible;

    /**
     * Boxed, so isPaymentEnabled can return null when the server sent nothing.
     */
    @SerializedName("paymentEnabled")
    private Boolean paymentEnabled;

    public Boolean getShowPhone() {
        // Returns null when the toggle was not sent.
        return showPhone;
    }

    public Boolean getShowEmail() {
        return showEmail;
    }

    public Boolean getShowCompany() {
        return showCompany;
    }

    public Boolean getShowDesignation() {
        return showDesignation;
    }

    public boolean isProfessional() {
        // Reads the field parsed from the isProfessional key, which is false when absent.
        return professional;
    }

    public Boolean getDesignationVerified() {
        return designationVerified;
    }

    /** The company counts as verified once the work email is. */
    public Boolean getCompanyVerified() {
        // Autoboxes the primitive isEmailVerified result, so the returned Boolean is never null.
        return isEmailVerified();
    }

    /** The vehicle's number, else the plate number saved with the vehicle details. */
    public String getVehicleNumber() {
        // A non-null vehicleNumber wins even when it is empty, so "" is returned rather than the
        // plate. Example: with vehicleNumber null and plateNumber "AB12" the result is "AB12".
        // With both null the result is null.
        return vehicleNumber != null ? vehicleNumber : getPlateNumber();
    }

    /** The vehicle's model, else the car make saved with the vehicle details. */
    public String getVehicleModel() {
        // The same rule as getVehicleNumber: only a null vehicleModel falls back to carMake, and
        // an empty model "" is returned as it is.
        return vehicleModel != null ? vehicleModel : getCarMake();
    }

    /** The signed-in user's own profile has no vehicle details saved yet. */
    public boolean isVehicleDetailsPending() {
        // Both parts must hold. Objects.equals compares the ids without failing on null, so a null
        // profile id matches a null current id. A null or "" vehicleDetailsId then counts as
        // pending. For any other user's profile the && short-circuits and the result is false.
        // SessionManager.getInstance() is called on every check.
        return java.util.Objects.equals(getUserId(), SessionManager.getInstance().getCurrentUserId())
                && (getVehicleDetailsId() == null || getVehicleDetailsId().isEmpty());
    }

    public boolean hasProfilePhoto() {
        // Checks imageFile only, not fullImage. A single space " " counts as a photo because it is
        // not empty.
        return getImageFile() != null && !getImageFile().isEmpty();
    }

    /**
     * The date of birth as the profile shows it and its sheet reads it back (d/M/yyyy, UTC), or
     * null when none is set.
     */
    public String getBirthdate() {
        // Holds no formatting logic itself. The pattern comes from the FORAMT_18 entry and the
        // conversion, null case included, from StaticUtils.formatDateGmtOrNull, so changing either
        // changes what this returns.
        return StaticUtils.formatDateGmtOrNull(getDateOfBirth(), DateUtils3.DateFormat2.FORAMT_18.getDateFormat());
    }

    public boolean isReferralEligible() {
        // Reads the field parsed from the isReferralEligible key, which is false when absent.
        return referralEligible;
    }

    public void setReferralEligible(boolean referralEligible) {
        // Unlike the other fields in this group, referralEligible can also be set after parsing.
        this.referralEligible = referralEligible;
    }

    /** Whether the user pays for rides in the app (the payment options are offered); null when unknown. */
    public Boolean isPaymentEnabled() {
        // An is-prefixed method that returns a Boolean. Writing if (p.isPaymentEnabled()) unboxes
        // the result and throws NullPointerException when the value is null.
        return paymentEnabled;
    }
}
