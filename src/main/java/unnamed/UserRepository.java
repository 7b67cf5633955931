/*
 * Keeps user profiles in a Realm database, keyed by the "userId" field, behind one lazily created
 * instance. Server-shaped maps are copied field by field onto UserProfile objects in two ways.
 * saveUserFromMap writes against the cached Realm and returns the profile, while
 * saveUserFromMapAsync and updateDriverVehicle write inside realm.executeTransaction and report
 * the outcome through CacheCallback. A few values are also copied into SessionManager during
 * mapping. Every method shares one Realm field, taken from RealmController at construction and, in
 * most methods, fetched again when it is still null.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmQuery;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The only state is the shared instance and its Realm, so all callers read and write through the
 * same Realm handle. A Realm instance is tied to the thread that opened it, so these methods must
 * be called on the thread where RealmController produced that Realm.
 */
@Instrumented
public class UserRepository {
    /**
     * Set by the first getInstance call and never reset in this class, so every later caller works
     * with the object and Realm created then.
     */
    private static UserRepository instance;
    /**
     * May be null when RealmController has no Realm at construction time. Most methods retry the
     * lookup when they find it null, but saveUserFromMap only checks it and returns null.
     */
    private io.realm.Realm realm;

    private UserRepository() {
        // Captures the Realm once. A null result is accepted here and replaced later by the
        // re-fetch at the top of most other methods.
        this.realm = RealmController.getInstance().getRealm();
    }

    /**
     * Creates the repository on the first call and returns that same object on every later call,
     * so all callers share its Realm field.
     */
    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * Returns a live data without a value when there is no realm, no session user id (null or
     * empty), or no stored profile. Otherwise it returns one holding the profile found at call
     * time.
     */
    public LiveData<UserProfile> getUserLiveData() {
        // Starts as an empty holder, which is what every early exit returns. Each call builds a
        // new holder that nothing in this class updates later, so observers get at most the single
        // value found now.
        LiveData<UserProfile> liveData = new MutableLiveData<>();
        String userId = SessionManager.getInstance().getUserId();
        // Retries the Realm lookup in case it was unavailable when the singleton was built, so a
        // Realm opened later is still used here.
        if (realm == null) realm = RealmController.getInstance().getRealm();
        if (realm != null && userId != null && !userId.isEmpty()) {
            // findFirst returns the first profile whose "userId" equals the session id, or null. A
            // null result leaves the empty holder from above in place.
            UserProfile userProfile = realm.where(UserProfile.class).equalTo("userId", userId).findFirst();
            if (userProfile != null) {
                liveData = new MutableLiveData<UserProfile>(userProfile);
            }
        }
        return liveData;
    }

    /**
     * Copies a server user map onto the stored profile for userId, creating that profile when none
     * exists, and returns it. It returns null when the map, the id or the Realm field is null. No
     * transaction is opened here, and Realm accepts createObject and writes to managed objects
     * only inside a write transaction, so the caller must already be in one. Missing or null keys
     * leave the stored field untouched unless noted below. Wrong value types are not caught, so a
     * failed cast leaves the method as a ClassCastException.
     */
    public UserProfile saveUserFromMap(String userId, Map<String, Object> userMap) {
        // The Realm field is checked but not re-fetched here. A null field makes this method
        // return null even if RealmController could now supply a Realm.
        if (userMap != null && userId != null && realm != null) {
            UserProfile userProfile = realm.where(UserProfile.class).equalTo("userId", userId).findFirst();
            // The id is passed as the primary key value to createObject, so the new profile is
            // stored under the same "userId" the lookup above searched for. A second call with
            // that id finds it instead of creating another.
            if (userProfile == null) userProfile = realm.createObject(UserProfile.class, userId);
            // Each value is cast to the type this code reads. A value of another type, such as a
            // number under "firstName", throws ClassCastException and stops the mapping, and the
            // fields already written stay written.
            String firstName = (String) userMap.get("firstName");
            if (firstName != null) userProfile.setFirstNameAlias(firstName);
            String lastName = (String) userMap.get("lastName");
            if (lastName != null) userProfile.setLastNameAlias(lastName);
            String imageFile = (String) userMap.get("imageFile");
            if (imageFile != null) userProfile.setImageFileAlias(imageFile);
            String gender = (String) userMap.get("gender");
            if (gender != null) userProfile.setGenderAlias(gender);
            String dob = (String) userMap.get("dateOfBirth");
            // An empty birth date string is skipped just like a missing one, so "" never reaches
            // the date parser. The timestamp fields further down check only for null.
            if (dob != null && !dob.isEmpty()) {
                // The pattern reads an ISO-8601 style UTC timestamp with milliseconds and a
                // literal Z suffix. When parseUtcDate returns null, the stored birth date is kept.
                Date date = StaticUtils.parseUtcDate(dob, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                if (date != null) userProfile.setDateOfBirthAlias(date);
            }
            String companyName = (String) userMap.get("companyName");
            if (companyName != null) userProfile.setCompanyNameAlias(companyName);
            // Tested with instanceof rather than cast. A value of any other type, for example the
            // string "true", is skipped silently instead of throwing ClassCastException as the
            // other Boolean fields would.
            if (userMap.get("isReferralEligible") instanceof Boolean) userProfile.setReferralEligible((Boolean) userMap.get("isReferralEligible"));
            String membership = (String) userMap.get("membership");
            if (membership != null) userProfile.setMembershipAlias(membership);
            String phoneNumber = (String) userMap.get("phoneNumber");
            // Written without a null check, so a map with no "phoneNumber" key sets the stored
            // phone number to null. The neighbouring fields keep their old value in that case.
            userProfile.setPhoneNumberAlias(phoneNumber);
            String dialingCode = (String) userMap.get("dialingCode");
            if (dialingCode != null) userProfile.setDialingCodeAlias(dialingCode);
            String carMake = (String) userMap.get("carMake");
            if (carMake != null) userProfile.setCarMakeAlias(carMake);
            String carColor = (String) userMap.get("carColor");
            if (carColor != null) userProfile.setCarColorAlias(carColor);
            String plateNumber = (String) userMap.get("plateNumber");
            if (plateNumber != null) userProfile.setPlateNumberAlias(plateNumber);
            String insuranceExpiryDate = (String) userMap.get("insuranceExpiryDate");
            if (insuranceExpiryDate != null) userProfile.setInsuranceExpiryDateAlias(insuranceExpiryDate);
            // Numeric fields are read as Number so that Integer, Long and Double values all work.
            // intValue truncates toward zero, so a totalReviews of 12.9 is stored as 12, and
            // doubleValue turns a reviewPoint of 4 into 4.0.
            Number totalReviews = (Number) userMap.get("totalReviews");
            if (totalReviews != null) userProfile.setTotalReviewsAlias(totalReviews.intValue());
            Number reviewPoint = (Number) userMap.get("reviewPoint");
            if (reviewPoint != null) userProfile.setReviewPointAlias(reviewPoint.doubleValue());
            Boolean isTrackingSupported = (Boolean) userMap.get("isTrackingSupported");
            if (isTrackingSupported != null) userProfile.setTrackingSupportedAlias(isTrackingSupported);
            Boolean isFriend = (Boolean) userMap.get("isFriend");
            if (isFriend != null) userProfile.setFriendAlias(isFriend);
            String fullImage = (String) userMap.get("fullImage");
            if (fullImage != null) userProfile.setFullImageAlias(fullImage);
            String email = (String) userMap.get("email");
            if (email != null) userProfile.setEmailAlias(email);
            String workEmail = (String) userMap.get("workEmail");
            if (workEmail != null) userProfile.setWorkEmailAlias(workEmail);
            String state = (String) userMap.get("state");
            if (state != null) userProfile.setStateAlias(state);
            String city = (String) userMap.get("city");
            if (city != null) userProfile.setCityAlias(city);
            String userType = (String) userMap.get("userType");
            if (userType != null) userProfile.setUserTypeAlias(userType);
            // The user type decides the vehicle type. "rider" in any letter case clears it even if
            // the map has "vehicleType". "Driver" with "vehicleType" "CAR" stores CAR. Any other
            // or missing type leaves the stored vehicle type alone.
            if (userType != null && userType.equalsIgnoreCase("RIDER")) {
                userProfile.setVehicleTypeAlias(null);
            } else if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
                String vehicleType = (String) userMap.get("vehicleType");
                if (vehicleType != null) userProfile.setVehicleTypeAlias(vehicleType);
            }
            String emergencyNo = (String) userMap.get("emergencyNo");
            if (emergencyNo != null) userProfile.setEmergencyNoAlias(emergencyNo);
            String ridePreferenceId = (String) userMap.get("ride_preference_id");
            // An empty string clears the field: "" stores null, "abc" stores "abc", and a missing
            // key keeps whatever was stored before.
            if (ridePreferenceId != null) {
                if (ridePreferenceId.length() == 0) {
                    userProfile.setRidePreferenceIdAlias(null);
                } else userProfile.setRidePreferenceIdAlias(ridePreferenceId);
            }
            String deviceType = (String) userMap.get("deviceType");
            if (deviceType != null) userProfile.setDeviceTypeAlias(deviceType);
            String appVersion = (String) userMap.get("appVersion");
            if (appVersion != null) userProfile.setAppVersionAlias(appVersion);
            String promoCode = (String) userMap.get("promoCode");
            if (promoCode != null) userProfile.setPromoCodeAlias(promoCode);
            Number appVersionCode = (Number) userMap.get("appVersionCode");
            if (appVersionCode != null) userProfile.setAppVersionCodeAlias(appVersionCode.intValue());
            Boolean postRequestFlag = (Boolean) userMap.get("postRequestFlag");
            if (postRequestFlag != null) userProfile.setPostRequestFlagAlias(postRequestFlag);
            Boolean profileUpdated = (Boolean) userMap.get("profileUpdated");
            if (profileUpdated != null) userProfile.setProfileUpdatedAlias(profileUpdated);
            Boolean isEmailVerified = (Boolean) userMap.get("isEmailVerified");
            if (isEmailVerified != null) userProfile.setEmailVerifiedAlias(isEmailVerified);
            Boolean workEmailUpdated = (Boolean) userMap.get("workEmailUpdated");
            if (workEmailUpdated != null) userProfile.setWorkEmailUpdatedAlias(workEmailUpdated);
            Boolean isTrackingEnable = (Boolean) userMap.get("isTrackingEnable");
            if (isTrackingEnable != null) userProfile.setTrackingEnableAlias(isTrackingEnable);
            Boolean isBikePoolEnable = (Boolean) userMap.get("isBikePoolEnable");
            if (isBikePoolEnable != null) userProfile.setBikePoolEnableAlias(isBikePoolEnable);
            Boolean isContactHidden = (Boolean) userMap.get("isContactHidden");
            if (isContactHidden != null) userProfile.setContactHiddenAlias(isContactHidden);
            Boolean isUserBlocked = (Boolean) userMap.get("isUserBlocked");
            if (isUserBlocked != null) userProfile.setUserBlockedAlias(isUserBlocked);
            Boolean isActiveUser = (Boolean) userMap.get("isActiveUser");
            if (isActiveUser != null) userProfile.setActiveUserAlias(isActiveUser);
            Boolean isContactListFetched = (Boolean) userMap.get("isContactListFetched");
            if (isContactListFetched != null)
                userProfile.setContactListFetchedAlias(isContactListFetched);
            Boolean isPassEnable = (Boolean) userMap.get("isPassEnable");
            if (isPassEnable != null) userProfile.setPassEnableAlias(isPassEnable);
            // Unlike dateOfBirth, an empty string here is passed to parseUtcDate. The stored value
            // changes only when parsing yields a non-null date, and the same rule applies to
            // createdAt and updatedAt below.
            String active = (String) userMap.get("active");
            if (active != null) {
                Date date = StaticUtils.parseUtcDate(active, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                if (date != null) userProfile.setActiveAlias(date);
            }
            String createdAt = (String) userMap.get("createdAt");
            if (createdAt != null) {
                Date date = StaticUtils.parseUtcDate(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                if (date != null) userProfile.setCreatedAtAlias(date);
            }
            String updatedAt = (String) userMap.get("updatedAt");
            if (updatedAt != null) {
                Date date = StaticUtils.parseUtcDate(updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                if (date != null) userProfile.setUpdatedAtAlias(date);
            }
            // In this method these five fields are written only when present. saveUserFromMapAsync
            // writes them even when the key is missing.
            String membersCount = (String) userMap.get("membersCount");
            if (membersCount != null) userProfile.setMembersCountAlias(membersCount);
            String smoking = (String) userMap.get("smokingStatus");
            if (smoking != null) userProfile.setSmokingStatusAlias(smoking);
            String healthConditions = (String) userMap.get("healthConditions");
            if (healthConditions != null) userProfile.setHealthConditions(healthConditions);
            String industry = (String) userMap.get("industry");
            if (industry != null) userProfile.setIndustryAlias(industry);
            String department = (String) userMap.get("department");
            if (department != null) userProfile.setDepartmentAlias(department);

            // The nested "userDetails" map carries statistics and balances. When it is absent none
            // of these fields are touched, and when present its values are applied after the
            // top-level ones.
            Map<String, Object> userDetailsMap = (Map<String, Object>) userMap.get("userDetails");
            if (userDetailsMap != null) {
                String userDetailsId = (String) userDetailsMap.get("userDetailsId");
                if (userDetailsId != null) userProfile.setUserDetailsIdAlias(userDetailsId);
                String referralCode = (String) userDetailsMap.get("referralCode");
                if (referralCode != null) userProfile.setReferralCodeAlias(referralCode);
                Number earnBalance = (Number) userDetailsMap.get("earnBalance");
                if (earnBalance != null) userProfile.setEarnBalanceAlias(earnBalance.doubleValue());
                Number referralBalance = (Number) userDetailsMap.get("referralBalance");
                if (referralBalance != null)
                    userProfile.setReferralBalanceAlias(referralBalance.doubleValue());
                Number redeemableReferralBalance = (Number) userDetailsMap.get("redeemableReferralBalance");
                if (redeemableReferralBalance != null)
                    userProfile.setRedeemableReferralBalanceAlias(redeemableReferralBalance.doubleValue());
                Number totalRedeemableReferralBalance = (Number) userDetailsMap.get("totalRedeemableReferralBalance");
                if (totalRedeemableReferralBalance != null)
                    userProfile.setTotalRedeemableReferralBalanceAlias(totalRedeemableReferralBalance.doubleValue());
                Number totalMilesShared = (Number) userDetailsMap.get("totalMilesShared");
                if (totalMilesShared != null)
                    userProfile.setTotalMilesSharedAlias(totalMilesShared.intValue());
                Number totalRideShared = (Number) userDetailsMap.get("totalRideShared");
                if (totalRideShared != null)
                    userProfile.setTotalRideSharedAlias(totalRideShared.intValue());
                Number totalCabpoolRides = (Number) userDetailsMap.get("totalCabpoolRides");
                if (totalCabpoolRides != null)
                    userProfile.setTotalCabpoolRidesAlias(totalCabpoolRides.intValue());
                // Because this runs after the top-level keys, a "totalReviews" or "reviewPoint"
                // inside userDetails overrides the top-level value. A top-level 10 and a nested 12
                // leave 12 stored.
                Number detailsTotalReviews = (Number) userDetailsMap.get("totalReviews");
                if (detailsTotalReviews != null)
                    userProfile.setTotalReviewsAlias(detailsTotalReviews.intValue());
                Number detailsReviewPoint = (Number) userDetailsMap.get("reviewPoint");
                if (detailsReviewPoint != null)
                    userProfile.setReviewPointAlias(detailsReviewPoint.doubleValue());
                Number totalOnlineRide = (Number) userDetailsMap.get("totalOnlineRide");
                if (totalOnlineRide != null)
                    userProfile.setTotalOnlineRideAlias(totalOnlineRide.intValue());
                Number currentRechargedBalance = (Number) userDetailsMap.get("currentRechargedBalance");
                if (currentRechargedBalance != null)
                    userProfile.setCurrentRechargedBalanceAlias(currentRechargedBalance.doubleValue());
                Number currentRideBalance = (Number) userDetailsMap.get("currentRideBalance");
                if (currentRideBalance != null)
                    userProfile.setCurrentRideBalanceAlias(currentRideBalance.doubleValue());
                Number rideReferralBalance = (Number) userDetailsMap.get("rideReferralBalance");
                if (rideReferralBalance != null)
                    userProfile.setRideReferralBalanceAlias(rideReferralBalance.doubleValue());
                Number rechargedReferralBalance = (Number) userDetailsMap.get("rechargedReferralBalance");
                if (rechargedReferralBalance != null)
                    userProfile.setRechargedReferralBalanceAlias(rechargedReferralBalance.doubleValue());
                // These four totals are read as strings, not numbers, so a numeric value under any
                // of these keys throws ClassCastException here.
                String totalFriends = (String) userDetailsMap.get("totalFriends");
                if (totalFriends != null) userProfile.setTotalFriendsAlias(totalFriends);
                String totalTreesSaved = (String) userDetailsMap.get("totalTreesSaved");
                if (totalTreesSaved != null) userProfile.setTotalTreesSavedAlias(totalTreesSaved);
                String totalSavedMoney = (String) userDetailsMap.get("totalSavedMoney");
                if (totalSavedMoney != null) userProfile.setTotalSavedMoneyAlias(totalSavedMoney);
                String totalEarnedMoney = (String) userDetailsMap.get("totalEarnedMoney");
                if (totalEarnedMoney != null) userProfile.setTotalEarnedMoneyAlias(totalEarnedMoney);
            }
            // Errors in the user code block are printed and swallowed, so the rest of the mapping
            // continues. A "userCode" value that is not a map ends up here instead of aborting the
            // method.
            try {
                Map<String, Object> userCodeMap = (Map<String, Object>) userMap.get("userCode");
                if (userCodeMap != null) {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // gson is a non-null Gson, so the instanceof test is always true and the
                    // GsonInstrumentation.toJson branch is the one that runs. Either branch yields
                    // the JSON text of the map.
                    String userCodeString = !(gson instanceof Gson) ? gson.toJson(userCodeMap) : GsonInstrumentation.toJson(gson, userCodeMap);
                    if (userCodeString != null) {
                        userProfile.setUserCodeAlias(userCodeString);
                        // After this call the profile and SessionManager, under this userId, hold
                        // the same JSON text.
                        SessionManager.getInstance().saveUserCode(userId, userCodeString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String externalClientId = (String) userMap.get("externalClientId");
            // The client id is written to the profile and to the session store together. A missing
            // key leaves both unchanged.
            if (externalClientId != null) {
                userProfile.setExternalClientIdAlias(externalClientId);
                SessionManager.getInstance().saveExternalClientId(externalClientId);
            }

            // The nested "cost" map holds pricing settings. Each value is copied only when
            // present, and numbers go through doubleValue, so an integer amount of 50 is stored as
            // 50.0.
            Map<String, Object> costMap = (Map<String, Object>) userMap.get("cost");
            if (costMap != null) {
                String costId = (String) costMap.get("costId");
                if (costId != null) userProfile.setCostIdAlias(costId);
                String rideUnit = (String) costMap.get("rideUnit");
                if (rideUnit != null) userProfile.setRideUnitAlias(rideUnit);
                String currencySymbol = (String) costMap.get("currencySymbol");
                if (currencySymbol != null) userProfile.setCurrencySymbolAlias(currencySymbol);
                String rateSlab = (String) costMap.get("rateSlab");
                if (rateSlab != null) userProfile.setRateSlabAlias(rateSlab);
                Number signupAmount = (Number) costMap.get("signupAmount");
                if (signupAmount != null) userProfile.setSignupAmountAlias(signupAmount.doubleValue());
                Number referralCredit = (Number) costMap.get("referralCredit");
                if (referralCredit != null)
                    userProfile.setReferralCreditAlias(referralCredit.doubleValue());
                Number initialBalance = (Number) costMap.get("initialBalance");
                if (initialBalance != null)
                    userProfile.setInitialBalanceAlias(initialBalance.doubleValue());
                Number driverInitialBalance = (Number) costMap.get("driverInitialBalance");
                if (driverInitialBalance != null)
                    userProfile.setDriverInitialBalanceAlias(driverInitialBalance.doubleValue());
                Number paytmRechargeRate = (Number) costMap.get("paytmRechargeRate");
                if (paytmRechargeRate != null)
                    userProfile.setPaytmRechargeRateAlias(paytmRechargeRate.doubleValue());
                Number maximumBuyAmount = (Number) costMap.get("maximumBuyAmount");
                if (maximumBuyAmount != null)
                    userProfile.setMaximumBuyAmountAlias(maximumBuyAmount.doubleValue());
                Number buyStepIncrement = (Number) costMap.get("buyStepIncrement");
                if (buyStepIncrement != null)
                    userProfile.setBuyStepIncrementAlias(buyStepIncrement.doubleValue());
            }
            // vehicleDetails is read after the top-level car fields, so its carMake, carColor,
            // plateNumber and insuranceExpiryDate win when both are sent. A top-level "Red" and a
            // nested "Blue" leave Blue stored.
            Map<String, Object> vehicleDetailsMap = (Map<String, Object>) userMap.get("vehicleDetails");
            if (vehicleDetailsMap != null) {
                String vehicleDetailsId = (String) vehicleDetailsMap.get("vehicleDetailsId");
                if (vehicleDetailsId != null) userProfile.setVehicleDetailsIdAlias(vehicleDetailsId);
                String carMake2 = (String) vehicleDetailsMap.get("carMake");
                if (carMake2 != null) userProfile.setCarMakeAlias(carMake2);
                String carColor2 = (String) vehicleDetailsMap.get("carColor");
                if (carColor2 != null) userProfile.setCarColorAlias(carColor2);
                String plateNumber2 = (String) vehicleDetailsMap.get("plateNumber");
                if (plateNumber2 != null) userProfile.setPlateNumberAlias(plateNumber2);
                String insuranceExpiryDate2 = (String) vehicleDetailsMap.get("insuranceExpiryDate");
                if (insuranceExpiryDate2 != null)
                    userProfile.setInsuranceExpiryDateAlias(insuranceExpiryDate2);
            }
            // Attribution values are copied only when present. Snake_case keys such as
            // "app_campaign" and "af_channel" map to camelCase setters, so a key spelled any other
            // way is ignored.
            String mediaSource = (String) userMap.get("mediaSource");
            if (mediaSource != null) userProfile.setMediaSourceAlias(mediaSource);
            String campaign = (String) userMap.get("campaign");
            if (campaign != null) userProfile.setCampaignAlias(campaign);
            String appCampaign = (String) userMap.get("app_campaign");
            if (appCampaign != null) userProfile.setAppCampaignAlias(appCampaign);
            String appMediaSource = (String) userMap.get("app_mediaSource");
            if (appMediaSource != null) userProfile.setAppMediaSourceAlias(appMediaSource);
            String appInstallData = (String) userMap.get("app_installData");
            if (appInstallData != null) userProfile.setAppInstallDataAlias(appInstallData);
            String adgroup = (String) userMap.get("adgroup");
            if (adgroup != null) userProfile.setAdgroupAlias(adgroup);
            String keywords = (String) userMap.get("af_keywords");
            if (keywords != null) userProfile.setAfKeywordsAlias(keywords);
            String adset = (String) userMap.get("adset");
            if (adset != null) userProfile.setAdsetAlias(adset);
            String afChannel = (String) userMap.get("af_channel");
            if (afChannel != null) userProfile.setAfChannelAlias(afChannel);
            Boolean isTestUser = (Boolean) userMap.get("isTestUser");
            if (isTestUser != null) userProfile.setTestUserAlias(isTestUser);
            // Read as a Number and stored through intValue, so a Boolean true under this key
            // throws ClassCastException rather than being mapped to 1.
            Number isGifted = (Number) userMap.get("isGifted");
            if (isGifted != null) userProfile.setIsGiftedAlias(isGifted.intValue());
            String utmTerm = (String) userMap.get("campaignTerm");
            if (utmTerm != null) userProfile.setCampaignTermAlias(utmTerm);

            // Only the nested "enabled" flag is read. It updates the profile and the session's
            // subscription status together, and a missing flag or map changes neither.
            Map<String, Object> subscriptionMap = (Map<String, Object>) userMap.get("subscription");
            if (subscriptionMap != null) {
                Boolean subscriptionEnabled = (Boolean) subscriptionMap.get("enabled");
                if (subscriptionEnabled != null) {
                    userProfile.setHasSubscriptionAlias(subscriptionEnabled);
                    SessionManager.getInstance().saveSubscriptionStatus(subscriptionEnabled);
                }
            }
            String designation = (String) userMap.get("designation");
            if (designation != null) userProfile.setDesignationAlias(designation);
            // Both counts are truncated through intValue and stored as sent, independently of each
            // other.
            Number totalRequiredFields = (Number) userMap.get("totalRequiredFields");
            if (totalRequiredFields != null)
                userProfile.setTotalRequiredFieldsAlias(totalRequiredFields.intValue());
            Number totalCompletedFields = (Number) userMap.get("totalCompletedFields");
            if (totalCompletedFields != null)
                userProfile.setTotalCompletedFieldsAlias(totalCompletedFields.intValue());
            Boolean openForJocChange = (Boolean) userMap.get("isOpenForJobChangeEnabled");
            if (openForJocChange != null) userProfile.setOpenForJobChangeAlias(openForJocChange);
            Boolean showJobPreference = (Boolean) userMap.get("showJobPreferenceEnabled");
            if (showJobPreference != null) userProfile.setShowJobPreferenceAlias(showJobPreference);
            List<String> skill = (List<String>) userMap.get("skill");
            // A new unmanaged RealmList is filled with a copy of the incoming strings and assigned
            // only when the key is present. A missing key keeps the stored list, and an empty list
            // replaces it with an empty one. The same holds for interest, activities, giveHelp and
            // needHelp.
            io.realm.RealmList<String> skillList = new io.realm.RealmList<String>();
            if (skill != null) {
                skillList.addAll(skill);
                userProfile.setSkillAlias(skillList);
            }
            List<String> interest = (List<String>) userMap.get("interest");
            io.realm.RealmList<String> interestList = new io.realm.RealmList<String>();
            if (interest != null) {
                interestList.addAll(interest);
                userProfile.setInterestAlias(interestList);
            }
            List<String> activities = (List<String>) userMap.get("activities");
            io.realm.RealmList<String> activitiesList = new io.realm.RealmList<String>();
            if (activities != null) {
                activitiesList.addAll(activities);
                userProfile.setActivitiesAlias(activitiesList);
            }
            List<String> giveHelp = (List<String>) userMap.get("giveHelp");
            io.realm.RealmList<String> giveHelpList = new io.realm.RealmList<String>();
            if (giveHelp != null) {
                giveHelpList.addAll(giveHelp);
                userProfile.setGiveHelpAlias(giveHelpList);
            }
            List<String> needHelp = (List<String>) userMap.get("needHelp");
            io.realm.RealmList<String> needHelpList = new io.realm.RealmList<String>();
            if (needHelp != null) {
                needHelpList.addAll(needHelp);
                userProfile.setNeedHelpAlias(needHelpList);
            }
            String interestNote = (String) userMap.get("interestNote");
            if (interestNote != null) userProfile.setInterestNoteAlias(interestNote);
            Boolean isLookingFullTimeJob = (Boolean) userMap.get("isLookingFullTimeJob");
            if (isLookingFullTimeJob != null)
                userProfile.setLookingFullTimeJobAlias(isLookingFullTimeJob);
            Boolean isOpenForFreelanceJob = (Boolean) userMap.get("isOpenForFreelanceJob");
            if (isOpenForFreelanceJob != null)
                userProfile.setOpenForFreelanceJobAlias(isOpenForFreelanceJob);
            // Needs at least two elements, read as longitude then latitude, and each must be a
            // Double instance or the cast throws. Each coordinate is stored only when it is
            // greater than zero. [77.59, 12.97] stores both, [-0.12, 51.5] stores only the
            // latitude, [0.0, 0.0] stores neither, and a one-element list is ignored.
            List<Number> sNeighbourLocation = (List<Number>) userMap.get("sNeighbourLocation");
            if (sNeighbourLocation != null && sNeighbourLocation.size() > 1) {
                double longitude = (Double) sNeighbourLocation.get(0);
                if (longitude > 0) userProfile.setSNeighbourLongitudeAlias(longitude);
                double latitude = (Double) sNeighbourLocation.get(1);
                if (latitude > 0) userProfile.setSNeighbourLatitudeAlias(latitude);
            }
            Boolean sNeighbourOnboardingComplete = (Boolean) userMap.get("sNeighbourOnboardingComplete");
            if (sNeighbourOnboardingComplete != null)
                userProfile.setSNeighbourOnboardingComplete(sNeighbourOnboardingComplete);
            Boolean sMeetOnboardingComplete = (Boolean) userMap.get("sMeetOnboardingComplete");
            if (sMeetOnboardingComplete != null)
                userProfile.setSMeetOnboardingCompleteAlias(sMeetOnboardingComplete);

            // Each call builds new BankAccount objects for every entry instead of matching
            // existing ones. A failure in any entry, such as a non-string account number, is
            // caught and printed. The profile's account list then keeps its previous value, and
            // accounts already created in the loop are not linked to it.
            try {
                List<Map<String, Object>> bankAccounts = (List<Map<String, Object>>) userMap.get("bankAccounts");
                if (bankAccounts != null) {
                    io.realm.RealmList<BankAccount> savedAccounts = new io.realm.RealmList<>();
                    for (Map<String, Object> map : bankAccounts) {
                        // Each map entry creates a new BankAccount object. Missing keys leave the
                        // matching field null.
                        BankAccount savedAccount = realm.createObject(BankAccount.class);
                        savedAccount.setAccountNumber((String) map.get("accountNumber"));
                        savedAccount.setIfscCode((String) map.get("ifscCode"));
                        savedAccount.setRazorpayAccountId((String) map.get("razorpayAccountId"));
                        savedAccount.setBeneficiaryName((String) map.get("beneficiaryName"));
                        savedAccount.setStatus((String) map.get("status"));
                        savedAccounts.add(savedAccount);
                    }
                    // The assigned list holds one BankAccount per map entry, in the order
                    // received. An empty input list stores an empty list.
                    userProfile.setBankAccountsAlias(savedAccounts);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String emandateStatus = (String) userMap.get("emandateStatus");
            if (emandateStatus != null) userProfile.setEmandateStatusAlias(emandateStatus);
            Boolean showBirthdayPopupPostRideEnabled = (Boolean) userMap.get("showPopupOnPostRide");
            if (showBirthdayPopupPostRideEnabled != null)
                userProfile.setShowPopupOnPostRideAlias(showBirthdayPopupPostRideEnabled);
            Boolean isWorkEmailVerificationSkippable = (Boolean) userMap.get("isWorkEmailVerificationSkippable");
            if (isWorkEmailVerificationSkippable != null)
                userProfile.setWorkEmailVerificationSkippableAlias(isWorkEmailVerificationSkippable);
            String geoCity = (String) userMap.get("geoCity");
            if (geoCity != null) userProfile.setGeoCityAlias(geoCity);
            String linkedInUrl = (String) userMap.get("linkedInUrl");
            if (linkedInUrl != null) userProfile.setLinkedInUrlAlias(linkedInUrl);
            Boolean hasLinkedIn = (Boolean) userMap.get("hasLinkedIn");
            if (hasLinkedIn != null) userProfile.setHasLinkedInAlias(hasLinkedIn);
            // Returns the managed object that was just written, so callers see all the updated
            // fields on it directly.
            return userProfile;
        } else {
            // Reached when the map, the id or the Realm field is null. Nothing is read or written
            // in that case.
            return null;
        }
    }

    /** The signed-in user's stored profile, or null. */
    public UserProfile getCurrentUser() {
        // A null session id goes into getUser, which then returns null without querying.
        return getUser(SessionManager.getInstance().getUserId());
    }

    /**
     * Looks up a profile by id, re-fetching the Realm if needed. A null id, a missing Realm, no
     * match or a query exception all yield null.
     */
    public UserProfile getUser(String userId) {
        if (realm == null) realm = RealmController.getInstance().getRealm();
        UserProfile details = null;
        try {
            if (userId != null && realm != null) {
                RealmQuery<UserProfile> query = realm.where(UserProfile.class);
                query.equalTo("userId", userId);
                details = query.findFirst();
            }
        } catch (Exception e) {
            // Query failures are printed to standard error and swallowed, so the caller only sees
            // a null result.
            e.printStackTrace(System.err);
        }
        return details;
    }

    /**
     * Runs the profile through realm.executeTransaction. An exception is printed and passed to onError. onSuccess
     * is called otherwise, including when realm is null and nothing ran. A null userProfile is
     * ignored.
     */
    public void saveUser(UserProfile userProfile, CacheCallback callback) {
        // Retries the Realm lookup first so that a Realm opened after construction is used.
        if (realm == null) realm = RealmController.getInstance().getRealm();
        // onSuccess is only reported when no exception was passed to onError
        boolean failed = false;
        try {
            if (realm != null) {
                // executeTransaction runs the block on the calling thread and commits before
                // returning. If the block throws, Realm cancels the transaction and rethrows,
                // which lands in the catch below.
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        if (userProfile != null) {
                            // Removes the passed profile from the Realm; nothing is inserted or
                            // updated. The object must be a managed, valid object of this Realm,
                            // and once the transaction commits it can no longer be read.
                            userProfile.deleteFromRealm();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            failed = true;
            ex.printStackTrace();
            // The error is printed and then passed to the callback. The flag set just above stops
            // the finally block from also reporting onSuccess.
            if (callback != null) callback.onError(ex);
        } finally {
            // Runs after both the normal path and the catch. The flag keeps the two outcomes
            // exclusive: a thrown exception yields only onError, and anything else yields only
            // onSuccess.
            if (!failed && callback != null) callback.onSuccess();
        }
    }

    /**
     * Replaces the stored block list of the profile with userId by a copy of userList inside one
     * transaction. A null id or an unknown profile makes the call do nothing. Any exception is
     * printed and swallowed, and there is no callback to report it.
     */
    public void updateUserStringList(final String userId, final List<String> userList) {
        if (realm == null) realm = RealmController.getInstance().getRealm();
        try {
            if (realm != null) {
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        if (userId != null) {
                            UserProfile mUser = realm.where(UserProfile.class).equalTo("userId", userId).findFirst();
                            if (mUser != null) {
                                // The list is copied into a new RealmList, so the stored list
                                // matches userList exactly, in order and including duplicates.
                                // Earlier entries are not kept.
                                io.realm.RealmList<String> blockList = new io.realm.RealmList<String>();
                                blockList.addAll(userList);
                                mUser.setBlockListAlias(blockList);
                                // mUser is already managed, so the setter above has already
                                // written the list. insertOrUpdate applies the same object again
                                // by its primary key within the same transaction.
                                realm.insertOrUpdate(mUser);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // Failures end here and are only printed, including those Realm rethrows after
            // cancelling the transaction.
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as updateUserStringList, but the copied list replaces the profile's friend list
     * instead of its block list.
     */
    public void updateUserStringListOther(final String userId, final List<String> userList) {
        if (realm == null) realm = RealmController.getInstance().getRealm();
        try {
            if (realm != null) {
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        if (userId != null) {
                            UserProfile mUser = realm.where(UserProfile.class).equalTo("userId", userId).findFirst();
                            if (mUser != null) {
                                io.realm.RealmList<String> lst = new io.realm.RealmList<String>();
                                lst.addAll(userList);
                                mUser.setFriendListAlias(lst);
                                realm.insertOrUpdate(mUser);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same field mapping as saveUserFromMap, but the user id is read from the map's "userId" key
     * and all writes run inside the callback passed to realm.executeTransaction. Any exception that leaves that
     * call, including a ClassCastException from a wrongly typed value, goes to callback.onError.
     * Otherwise onSuccess is reported, and that includes the case where no realm is available and
     * nothing was written.
     */
    public void saveUserFromMapAsync(final Map<String, Object> userMap, CacheCallback callback) {
        // Retries the Realm lookup so that a Realm opened after the singleton was created is used.
        if (realm == null) realm = RealmController.getInstance().getRealm();
        // onSuccess is only reported when no exception was passed to onError
        boolean failed = false;
        try {
            if (realm != null) {
                // Every Realm write below happens inside this one transaction, so an exception
                // escaping the block rolls back all profile changes. Values already sent to
                // SessionManager are not rolled back. executeTransaction runs on the calling
                // thread, so the callback fires only after the commit or rollback.
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        if (userMap != null) {
                            // Unlike saveUserFromMap, the id comes from the map itself. A map
                            // without a "userId" string still runs the lookup, with a null id.
                            String userId = (String) userMap.get("userId");
                            UserProfile userProfile = realm.where(UserProfile.class).equalTo("userId", userId).findFirst();
                            // When no profile matches and userId is null, userProfile stays null.
                            // The first setter that runs then throws NullPointerException, at the
                            // latest the phone number write below, which always runs. That
                            // exception cancels the transaction and reaches onError.
                            if (userProfile == null && userId != null)
                                userProfile = realm.createObject(UserProfile.class, userId);
                            String firstName = (String) userMap.get("firstName");
                            if (firstName != null) userProfile.setFirstNameAlias(firstName);
                            String lastName = (String) userMap.get("lastName");
                            if (lastName != null) userProfile.setLastNameAlias(lastName);
                            String imageFile = (String) userMap.get("imageFile");
                            if (imageFile != null) userProfile.setImageFileAlias(imageFile);
                            String gender = (String) userMap.get("gender");
                            if (gender != null) userProfile.setGenderAlias(gender);
                            String dob = (String) userMap.get("dateOfBirth");
                            if (dob != null && !dob.isEmpty()) {
                                Date date = StaticUtils.parseUtcDate(dob, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if (date != null) userProfile.setDateOfBirthAlias(date);
                            }
                            String companyName = (String) userMap.get("companyName");
                            if (companyName != null) userProfile.setCompanyNameAlias(companyName);
                            if (userMap.get("isReferralEligible") instanceof Boolean) userProfile.setReferralEligible((Boolean) userMap.get("isReferralEligible"));
                            String membership = (String) userMap.get("membership");
                            if (membership != null) userProfile.setMembershipAlias(membership);
                            String phoneNumber = (String) userMap.get("phoneNumber");
                            // As in saveUserFromMap, a missing "phoneNumber" key clears the stored
                            // number.
                            userProfile.setPhoneNumberAlias(phoneNumber);
                            String dialingCode = (String) userMap.get("dialingCode");
                            if (dialingCode != null) userProfile.setDialingCodeAlias(dialingCode);
                            String carMake = (String) userMap.get("carMake");
                            if (carMake != null) userProfile.setCarMakeAlias(carMake);
                            String carColor = (String) userMap.get("carColor");
                            if (carColor != null) userProfile.setCarColorAlias(carColor);
                            String plateNumber = (String) userMap.get("plateNumber");
                            if (plateNumber != null) userProfile.setPlateNumberAlias(plateNumber);
                            String insuranceExpiryDate = (String) userMap.get("insuranceExpiryDate");
                            if (insuranceExpiryDate != null)
                                userProfile.setInsuranceExpiryDateAlias(insuranceExpiryDate);
                            Number totalReviews = (Number) userMap.get("totalReviews");
                            if (totalReviews != null)
                                userProfile.setTotalReviewsAlias(totalReviews.intValue());
                            Number reviewPoint = (Number) userMap.get("reviewPoint");
                            if (reviewPoint != null)
                                userProfile.setReviewPointAlias(reviewPoint.doubleValue());
                            Boolean isTrackingSupported = (Boolean) userMap.get("isTrackingSupported");
                            if (isTrackingSupported != null)
                                userProfile.setTrackingSupportedAlias(isTrackingSupported);
                            Boolean isFriend = (Boolean) userMap.get("isFriend");
                            if (isFriend != null) userProfile.setFriendAlias(isFriend);
                            String fullImage = (String) userMap.get("fullImage");
                            if (fullImage != null) userProfile.setFullImageAlias(fullImage);
                            String email = (String) userMap.get("email");
                            if (email != null) userProfile.setEmailAlias(email);
                            String workEmail = (String) userMap.get("workEmail");
                            if (workEmail != null) userProfile.setWorkEmailAlias(workEmail);
                            String state = (String) userMap.get("state");
                            if (state != null) userProfile.setStateAlias(state);
                            String city = (String) userMap.get("city");
                            if (city != null) userProfile.setCityAlias(city);
                            String userType = (String) userMap.get("userType");
                            if (userType != null) userProfile.setUserTypeAlias(userType);
                            if (userType != null && userType.equalsIgnoreCase("RIDER")) {
                                userProfile.setVehicleTypeAlias(null);
                            } else if (userType != null && userType.equalsIgnoreCase("DRIVER")) {
                                String vehicleType = (String) userMap.get("vehicleType");
                                if (vehicleType != null) userProfile.setVehicleTypeAlias(vehicleType);
                            }
                            String emergencyNo = (String) userMap.get("emergencyNo");
                            if (emergencyNo != null) userProfile.setEmergencyNoAlias(emergencyNo);
                            String ridePreferenceId = (String) userMap.get("ride_preference_id");
                            if (ridePreferenceId != null) {
                                if (ridePreferenceId.length() == 0) {
                                    userProfile.setRidePreferenceIdAlias(null);
                                } else userProfile.setRidePreferenceIdAlias(ridePreferenceId);
                            }
                            String deviceType = (String) userMap.get("deviceType");
                            if (deviceType != null) userProfile.setDeviceTypeAlias(deviceType);
                            String appVersion = (String) userMap.get("appVersion");
                            if (appVersion != null) userProfile.setAppVersionAlias(appVersion);
                            String promoCode = (String) userMap.get("promoCode");
                            if (promoCode != null) userProfile.setPromoCodeAlias(promoCode);
                            Number appVersionCode = (Number) userMap.get("appVersionCode");
                            if (appVersionCode != null)
                                userProfile.setAppVersionCodeAlias(appVersionCode.intValue());
                            Boolean postRequestFlag = (Boolean) userMap.get("postRequestFlag");
                            if (postRequestFlag != null)
                                userProfile.setPostRequestFlagAlias(postRequestFlag);
                            Boolean profileUpdated = (Boolean) userMap.get("profileUpdated");
                            if (profileUpdated != null)
                                userProfile.setProfileUpdatedAlias(profileUpdated);
                            Boolean isEmailVerified = (Boolean) userMap.get("isEmailVerified");
                            if (isEmailVerified != null)
                                userProfile.setEmailVerifiedAlias(isEmailVerified);
                            Boolean workEmailUpdated = (Boolean) userMap.get("workEmailUpdated");
                            if (workEmailUpdated != null)
                                userProfile.setWorkEmailUpdatedAlias(workEmailUpdated);
                            Boolean isTrackingEnable = (Boolean) userMap.get("isTrackingEnable");
                            if (isTrackingEnable != null)
                                userProfile.setTrackingEnableAlias(isTrackingEnable);
                            Boolean isBikePoolEnable = (Boolean) userMap.get("isBikePoolEnable");
                            if (isBikePoolEnable != null)
                                userProfile.setBikePoolEnableAlias(isBikePoolEnable);
                            Boolean isContactHidden = (Boolean) userMap.get("isContactHidden");
                            if (isContactHidden != null)
                                userProfile.setContactHiddenAlias(isContactHidden);
                            Boolean isUserBlocked = (Boolean) userMap.get("isUserBlocked");
                            if (isUserBlocked != null) userProfile.setUserBlockedAlias(isUserBlocked);
                            Boolean isActiveUser = (Boolean) userMap.get("isActiveUser");
                            if (isActiveUser != null) userProfile.setActiveUserAlias(isActiveUser);
                            Boolean isContactListFetched = (Boolean) userMap.get("isContactListFetched");
                            if (isContactListFetched != null)
                                userProfile.setContactListFetchedAlias(isContactListFetched);
                            Boolean isPassEnable = (Boolean) userMap.get("isPassEnable");
                            if (isPassEnable != null) userProfile.setPassEnableAlias(isPassEnable);
                            String active = (String) userMap.get("active");
                            if (active != null) {
                                Date date = StaticUtils.parseUtcDate(active, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if (date != null) userProfile.setActiveAlias(date);
                            }
                            String createdAt = (String) userMap.get("createdAt");
                            if (createdAt != null) {
                                Date date = StaticUtils.parseUtcDate(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if (date != null) userProfile.setCreatedAtAlias(date);
                            }
                            String updatedAt = (String) userMap.get("updatedAt");
                            if (updatedAt != null) {
                                Date date = StaticUtils.parseUtcDate(updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if (date != null) userProfile.setUpdatedAtAlias(date);
                            }
                            // These five fields are written without null checks here, unlike in
                            // saveUserFromMap. A map that omits "membersCount", "smokingStatus",
                            // "healthConditions", "industry" or "department" clears the stored
                            // value to null.
                            String membersCount = (String) userMap.get("membersCount");
                            userProfile.setMembersCountAlias(membersCount);
                            String smoking = (String) userMap.get("smokingStatus");
                            userProfile.setSmokingStatusAlias(smoking);
                            String healthConditions = (String) userMap.get("healthConditions");
                            userProfile.setHealthConditions(healthConditions);
                            String industry = (String) userMap.get("industry");
                            userProfile.setIndustryAlias(industry);
                            String department = (String) userMap.get("department");
                            userProfile.setDepartmentAlias(department);
                            // Nested blocks run in the same order as in saveUserFromMap, so the
                            // details values for totalReviews and reviewPoint still override the
                            // top-level ones written above.
                            Map<String, Object> userDetailsMap = (Map<String, Object>) userMap.get("userDetails");
                            if (userDetailsMap != null) {
                                String userDetailsId = (String) userDetailsMap.get("userDetailsId");
                                if (userDetailsId != null)
                                    userProfile.setUserDetailsIdAlias(userDetailsId);
                                String referralCode = (String) userDetailsMap.get("referralCode");
                                if (referralCode != null)
                                    userProfile.setReferralCodeAlias(referralCode);
                                Number earnBalance = (Number) userDetailsMap.get("earnBalance");
                                if (earnBalance != null)
                                    userProfile.setEarnBalanceAlias(earnBalance.doubleValue());
                                Number referralBalance = (Number) userDetailsMap.get("referralBalance");
                                if (referralBalance != null)
                                    userProfile.setReferralBalanceAlias(referralBalance.doubleValue());
                                Number redeemableReferralBalance = (Number) userDetailsMap.get("redeemableReferralBalance");
                                if (redeemableReferralBalance != null)
                                    userProfile.setRedeemableReferralBalanceAlias(redeemableReferralBalance.doubleValue());
                                Number totalRedeemableReferralBalance = (Number) userDetailsMap.get("totalRedeemableReferralBalance");
                                if (totalRedeemableReferralBalance != null)
                                    userProfile.setTotalRedeemableReferralBalanceAlias(totalRedeemableReferralBalance.doubleValue());
                                Number totalMilesShared = (Number) userDetailsMap.get("totalMilesShared");
                                if (totalMilesShared != null)
                                    userProfile.setTotalMilesSharedAlias(totalMilesShared.intValue());
                                Number totalRideShared = (Number) userDetailsMap.get("totalRideShared");
                                if (totalRideShared != null)
                                    userProfile.setTotalRideSharedAlias(totalRideShared.intValue());
                                Number totalCabpoolRides = (Number) userDetailsMap.get("totalCabpoolRides");
                                if (totalCabpoolRides != null)
                                    userProfile.setTotalCabpoolRidesAlias(totalCabpoolRides.intValue());
                                Number detailTotalReviews = (Number) userDetailsMap.get("totalReviews");
                                if (detailTotalReviews != null)
                                    userProfile.setTotalReviewsAlias(detailTotalReviews.intValue());
                                Number detailReviewPoint = (Number) userDetailsMap.get("reviewPoint");
                                if (detailReviewPoint != null)
                                    userProfile.setReviewPointAlias(detailReviewPoint.doubleValue());
                                Number totalOnlineRide = (Number) userDetailsMap.get("totalOnlineRide");
                                if (totalOnlineRide != null)
                                    userProfile.setTotalOnlineRideAlias(totalOnlineRide.intValue());
                                Number currentRechargedBalance = (Number) userDetailsMap.get("currentRechargedBalance");
                                if (currentRechargedBalance != null)
                                    userProfile.setCurrentRechargedBalanceAlias(currentRechargedBalance.doubleValue());
                                Number currentRideBalance = (Number) userDetailsMap.get("currentRideBalance");
                                if (currentRideBalance != null)
                                    userProfile.setCurrentRideBalanceAlias(currentRideBalance.doubleValue());
                                Number rideReferralBalance = (Number) userDetailsMap.get("rideReferralBalance");
                                if (rideReferralBalance != null)
                                    userProfile.setRideReferralBalanceAlias(rideReferralBalance.doubleValue());
                                Number rechargedReferralBalance = (Number) userDetailsMap.get("rechargedReferralBalance");
                                if (rechargedReferralBalance != null)
                                    userProfile.setRechargedReferralBalanceAlias(rechargedReferralBalance.doubleValue());
                                String totalFriends = (String) userDetailsMap.get("totalFriends");
                                if (totalFriends != null) userProfile.setTotalFriendsAlias(totalFriends);
                                String totalTreesSaved = (String) userDetailsMap.get("totalTreesSaved");
                                if (totalTreesSaved != null)
                                    userProfile.setTotalTreesSavedAlias(totalTreesSaved);
                                String totalSavedMoney = (String) userDetailsMap.get("totalSavedMoney");
                                if (totalSavedMoney != null)
                                    userProfile.setTotalSavedMoneyAlias(totalSavedMoney);
                                String totalEarnedMoney = (String) userDetailsMap.get("totalEarnedMoney");
                                if (totalEarnedMoney != null)
                                    userProfile.setTotalEarnedMoneyAlias(totalEarnedMoney);
                            }
                            // This inner try swallows user code errors, so they neither cancel the
                            // transaction nor reach onError, and the remaining fields are still
                            // mapped.
                            try {
                                Map<String, Object> userCodeMap = (Map<String, Object>) userMap.get("userCode");
                                if (userCodeMap != null) {
                                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                                    String userCodeString = !(gson instanceof Gson) ? gson.toJson(userCodeMap) : GsonInstrumentation.toJson(gson, userCodeMap);
                                    if (userCodeString != null) {
                                        userProfile.setUserCodeAlias(userCodeString);
                                        // The session copy is written at once and is not part of
                                        // the Realm transaction. If a later step throws and the
                                        // transaction rolls back, SessionManager keeps the new
                                        // code while the profile does not. The same applies to the
                                        // client id and subscription status below.
                                        SessionManager.getInstance().saveUserCode(userId, userCodeString);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String externalClientId = (String) userMap.get("externalClientId");
                            if (externalClientId != null) {
                                userProfile.setExternalClientIdAlias(externalClientId);
                                SessionManager.getInstance().saveExternalClientId(externalClientId);
                            }
                            Map<String, Object> costMap = (Map<String, Object>) userMap.get("cost");
                            if (costMap != null) {
                                String costId = (String) costMap.get("costId");
                                if (costId != null) userProfile.setCostIdAlias(costId);
                                String rideUnit = (String) costMap.get("rideUnit");
                                if (rideUnit != null) userProfile.setRideUnitAlias(rideUnit);
                                String currencySymbol = (String) costMap.get("currencySymbol");
                                if (currencySymbol != null)
                                    userProfile.setCurrencySymbolAlias(currencySymbol);
                                String rateSlab = (String) costMap.get("rateSlab");
                                if (rateSlab != null) userProfile.setRateSlabAlias(rateSlab);
                                Number signupAmount = (Number) costMap.get("signupAmount");
                                if (signupAmount != null)
                                    userProfile.setSignupAmountAlias(signupAmount.doubleValue());
                                Number referralCredit = (Number) costMap.get("referralCredit");
                                if (referralCredit != null)
                                    userProfile.setReferralCreditAlias(referralCredit.doubleValue());
                                Number initialBalance = (Number) costMap.get("initialBalance");
                                if (initialBalance != null)
                                    userProfile.setInitialBalanceAlias(initialBalance.doubleValue());
                                Number driverInitialBalance = (Number) costMap.get("driverInitialBalance");
                                if (driverInitialBalance != null)
                                    userProfile.setDriverInitialBalanceAlias(driverInitialBalance.doubleValue());
                                Number paytmRechargeRate = (Number) costMap.get("paytmRechargeRate");
                                if (paytmRechargeRate != null)
                                    userProfile.setPaytmRechargeRateAlias(paytmRechargeRate.doubleValue());
                                Number maximumBuyAmount = (Number) costMap.get("maximumBuyAmount");
                                if (maximumBuyAmount != null)
                                    userProfile.setMaximumBuyAmountAlias(maximumBuyAmount.doubleValue());
                                Number buyStepIncrement = (Number) costMap.get("buyStepIncrement");
                                if (buyStepIncrement != null)
                                    userProfile.setBuyStepIncrementAlias(buyStepIncrement.doubleValue());
                            }
                            // Applied after the top-level car fields, so nested vehicle values
                            // take precedence when both are sent.
                            Map<String, Object> vehicleDetailsMap = (Map<String, Object>) userMap.get("vehicleDetails");
                            if (vehicleDetailsMap != null) {
                                String vehicleDetailsId = (String) vehicleDetailsMap.get("vehicleDetailsId");
                                if (vehicleDetailsId != null)
                                    userProfile.setVehicleDetailsIdAlias(vehicleDetailsId);
                                String carMake2 = (String) vehicleDetailsMap.get("carMake");
                                if (carMake2 != null) userProfile.setCarMakeAlias(carMake2);
                                String carColor2 = (String) vehicleDetailsMap.get("carColor");
                                if (carColor2 != null) userProfile.setCarColorAlias(carColor2);
                                String plateNumber2 = (String) vehicleDetailsMap.get("plateNumber");
                                if (plateNumber2 != null) userProfile.setPlateNumberAlias(plateNumber2);
                                String insuranceExpiryDate2 = (String) vehicleDetailsMap.get("insuranceExpiryDate");
                                if (insuranceExpiryDate2 != null)
                                    userProfile.setInsuranceExpiryDateAlias(insuranceExpiryDate2);
                            }
                            String mediaSource = (String) userMap.get("mediaSource");
                            if (mediaSource != null) userProfile.setMediaSourceAlias(mediaSource);
                            String campaign = (String) userMap.get("campaign");
                            if (campaign != null) userProfile.setCampaignAlias(campaign);
                            String appCampaign = (String) userMap.get("app_campaign");
                            if (appCampaign != null) userProfile.setAppCampaignAlias(appCampaign);
                            String appMediaSource = (String) userMap.get("app_mediaSource");
                            if (appMediaSource != null) userProfile.setAppMediaSourceAlias(appMediaSource);
                            String appInstallData = (String) userMap.get("app_installData");
                            if (appInstallData != null) userProfile.setAppInstallDataAlias(appInstallData);
                            String adgroup = (String) userMap.get("adgroup");
                            if (adgroup != null) userProfile.setAdgroupAlias(adgroup);
                            String keywords = (String) userMap.get("af_keywords");
                            if (keywords != null) userProfile.setAfKeywordsAlias(keywords);
                            String adset = (String) userMap.get("adset");
                            if (adset != null) userProfile.setAdsetAlias(adset);
                            String afChannel = (String) userMap.get("af_channel");
                            if (afChannel != null) userProfile.setAfChannelAlias(afChannel);
                            Boolean isTestUser = (Boolean) userMap.get("isTestUser");
                            if (isTestUser != null) userProfile.setTestUserAlias(isTestUser);
                            Number isGifted = (Number) userMap.get("isGifted");
                            if (isGifted != null) userProfile.setIsGiftedAlias(isGifted.intValue());
                            String utmTerm = (String) userMap.get("campaignTerm");
                            if (utmTerm != null) userProfile.setCampaignTermAlias(utmTerm);
                            Map<String, Object> subscriptionMap = (Map<String, Object>) userMap.get("subscription");
                            if (subscriptionMap != null) {
                                Boolean subscriptionEnabled = (Boolean) subscriptionMap.get("enabled");
                                if (subscriptionEnabled != null) {
                                    userProfile.setHasSubscriptionAlias(subscriptionEnabled);
                                    SessionManager.getInstance().saveSubscriptionStatus(subscriptionEnabled);
                                }
                            }
                            String designation = (String) userMap.get("designation");
                            if (designation != null) userProfile.setDesignationAlias(designation);

                            Number totalRequiredFields = (Number) userMap.get("totalRequiredFields");
                            if (totalRequiredFields != null)
                                userProfile.setTotalRequiredFieldsAlias(totalRequiredFields.intValue());
                            Number totalCompletedFields = (Number) userMap.get("totalCompletedFields");
                            if (totalCompletedFields != null)
                                userProfile.setTotalCompletedFieldsAlias(totalCompletedFields.intValue());
                            Boolean openForJocChange = (Boolean) userMap.get("isOpenForJobChangeEnabled");
                            if (openForJocChange != null)
                                userProfile.setOpenForJobChangeAlias(openForJocChange);
                            Boolean showJobPreference = (Boolean) userMap.get("showJobPreferenceEnabled");
                            if (showJobPreference != null)
                                userProfile.setShowJobPreferenceAlias(showJobPreference);
                            // Lists are copied and replace the stored list only when their key is
                            // present, as in saveUserFromMap.
                            List<String> skill = (List<String>) userMap.get("skill");
                            io.realm.RealmList<String> skillList = new io.realm.RealmList<String>();
                            if (skill != null) {
                                skillList.addAll(skill);
                                userProfile.setSkillAlias(skillList);
                            }
                            List<String> interest = (List<String>) userMap.get("interest");
                            io.realm.RealmList<String> interestList = new io.realm.RealmList<String>();
                            if (interest != null) {
                                interestList.addAll(interest);
                                userProfile.setInterestAlias(interestList);
                            }
                            List<String> activities = (List<String>) userMap.get("activities");
                            io.realm.RealmList<String> activitiesList = new io.realm.RealmList<String>();
                            if (activities != null) {
                                activitiesList.addAll(activities);
                                userProfile.setActivitiesAlias(activitiesList);
                            }
                            List<String> giveHelp = (List<String>) userMap.get("giveHelp");
                            io.realm.RealmList<String> giveHelpList = new io.realm.RealmList<String>();
                            if (giveHelp != null) {
                                giveHelpList.addAll(giveHelp);
                                userProfile.setGiveHelpAlias(giveHelpList);
                            }
                            List<String> needHelp = (List<String>) userMap.get("needHelp");
                            io.realm.RealmList<String> needHelpList = new io.realm.RealmList<String>();
                            if (needHelp != null) {
                                needHelpList.addAll(needHelp);
                                userProfile.setNeedHelpAlias(needHelpList);
                            }
                            String interestNote = (String) userMap.get("interestNote");
                            if (interestNote != null) userProfile.setInterestNoteAlias(interestNote);
                            Boolean isLookingFullTimeJob = (Boolean) userMap.get("isLookingFullTimeJob");
                            if (isLookingFullTimeJob != null)
                                userProfile.setLookingFullTimeJobAlias(isLookingFullTimeJob);
                            Boolean isOpenForFreelanceJob = (Boolean) userMap.get("isOpenForFreelanceJob");
                            if (isOpenForFreelanceJob != null)
                                userProfile.setOpenForFreelanceJobAlias(isOpenForFreelanceJob);
                            // Same rules as in saveUserFromMap: at least two Double elements,
                            // longitude first, each coordinate stored only when greater than zero.
                            // A cast failure here is not caught locally, so it cancels the whole
                            // transaction.
                            List<Number> sNeighbourLocation = (List<Number>) userMap.get("sNeighbourLocation");
                            if (sNeighbourLocation != null && sNeighbourLocation.size() > 1) {
                                double longitude = (Double) sNeighbourLocation.get(0);
                                if (longitude > 0)
                                    userProfile.setSNeighbourLongitudeAlias(longitude);
                                double latitude = (Double) sNeighbourLocation.get(1);
                                if (latitude > 0) userProfile.setSNeighbourLatitudeAlias(latitude);
                            }
                            Boolean sNeighbourOnboardingComplete = (Boolean) userMap.get("sNeighbourOnboardingComplete");
                            if (sNeighbourOnboardingComplete != null)
                                userProfile.setSNeighbourOnboardingComplete(sNeighbourOnboardingComplete);

                            Boolean sMeetOnboardingComplete = (Boolean) userMap.get("sMeetOnboardingComplete");
                            if (sMeetOnboardingComplete != null)
                                userProfile.setSMeetOnboardingCompleteAlias(sMeetOnboardingComplete);

                            // Bank account errors are caught inside the transaction, so they are
                            // printed but do not cancel it. BankAccount objects created before the
                            // failing entry are committed without being linked to the profile.
                            try {
                                List<Map<String, Object>> bankAccounts = (List<Map<String, Object>>) userMap.get("bankAccounts");
                                if (bankAccounts != null) {
                                    io.realm.RealmList<BankAccount> savedAccounts = new io.realm.RealmList<BankAccount>();
                                    for (Map<String, Object> map : bankAccounts) {
                                        BankAccount savedAccount = realm.createObject(BankAccount.class);
                                        savedAccount.setAccountNumber((String) map.get("accountNumber"));
                                        savedAccount.setIfscCode((String) map.get("ifscCode"));
                                        savedAccount.setRazorpayAccountId((String) map.get("razorpayAccountId"));
                                        savedAccount.setBeneficiaryName((String) map.get("beneficiaryName"));
                                        savedAccount.setStatus((String) map.get("status"));
                                        savedAccounts.add(savedAccount);
                                    }
                                    userProfile.setBankAccountsAlias(savedAccounts);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String emandateStatus = (String) userMap.get("emandateStatus");
                            if (emandateStatus != null) userProfile.setEmandateStatusAlias(emandateStatus);

                            Boolean showBirthdayPopupPostRideEnabled = (Boolean) userMap.get("showPopupOnPostRide");
                            if (showBirthdayPopupPostRideEnabled != null)
                                userProfile.setShowPopupOnPostRideAlias(showBirthdayPopupPostRideEnabled);

                            Boolean isWorkEmailVerificationSkippable = (Boolean) userMap.get("isWorkEmailVerificationSkippable");
                            if (isWorkEmailVerificationSkippable != null)
                                userProfile.setWorkEmailVerificationSkippableAlias(isWorkEmailVerificationSkippable);

                            String geoCity = (String) userMap.get("geoCity");
                            if (geoCity != null) userProfile.setGeoCityAlias(geoCity);

                            String linkedInUrl = (String) userMap.get("linkedInUrl");
                            if (linkedInUrl != null) userProfile.setLinkedInUrlAlias(linkedInUrl);


                            Boolean hasLinkedIn = (Boolean) userMap.get("hasLinkedIn");
                            if (hasLinkedIn != null) userProfile.setHasLinkedInAlias(hasLinkedIn);

                            // Applies the profile again by primary key when the id is known. The
                            // profile is already managed at this point, so the field writes above
                            // are committed with the transaction in either case.
                            if (userId != null) realm.insertOrUpdate(userProfile);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // Any exception that escaped the transaction marks the call as failed, so the finally
            // block skips onSuccess.
            failed = true;
            ex.printStackTrace();
            if (callback != null) callback.onError(ex);
        } finally {
            // Reports success whenever no exception reached the catch. That includes a null map or
            // a null Realm, where nothing was written.
            if (!failed && callback != null) callback.onSuccess();
        }
    }

    /**
     * Updates the car fields of the driver profile named by "driverUserId", creating the profile
     * if needed. It can also point the RideMatch with the given "tripId" at that profile, all in
     * one transaction. A null map or missing driver id writes nothing and still reports onSuccess.
     * An exception cancels the whole transaction, including the profile change, and goes to
     * onError.
     */
    public void updateDriverVehicle(final Map<String, Object> vehicleMap, CacheCallback callback) {
        if (realm == null) realm = RealmController.getInstance().getRealm();
        // onSuccess is only reported when no exception was passed to onError
        boolean failed = false;
        try {
            if (realm != null) {
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        if (vehicleMap != null) {
                            // The id key here is "driverUserId", not "userId", so a full user map
                            // passed to this method finds no id and changes nothing.
                            String userId = (String) vehicleMap.get("driverUserId");
                            if (userId != null) {
                                UserProfile userProfile = realm.where(UserProfile.class).equalTo("userId", userId).findFirst();
                                // A driver not yet stored gets a new profile keyed by this id, so
                                // the vehicle fields are not dropped for lack of a record.
                                if (userProfile == null)
                                    userProfile = realm.createObject(UserProfile.class, userId);
                                String carMake = (String) vehicleMap.get("carMake");
                                if (carMake != null) userProfile.setCarMakeAlias(carMake);
                                String carColor = (String) vehicleMap.get("carColor");
                                if (carColor != null) userProfile.setCarColorAlias(carColor);
                                String plateNumber = (String) vehicleMap.get("plateNumber");
                                if (plateNumber != null) userProfile.setPlateNumberAlias(plateNumber);
                                String insuranceExpiryDate = (String) vehicleMap.get("insuranceExpiryDate");
                                if (insuranceExpiryDate != null)
                                    userProfile.setInsuranceExpiryDateAlias(insuranceExpiryDate);
                                // Only the four vehicle fields are changed. Other profile fields,
                                // such as vehicle type or name, keep their stored values.
                                realm.insertOrUpdate(userProfile);

                                // The ride link is optional: without "tripId", or when no
                                // RideMatch has that trip id, only the profile is updated.
                                String tripId = (String) vehicleMap.get("tripId");
                                if (tripId != null) {
                                    RideMatch rideMatch = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                    if (rideMatch != null) {
                                        // The match now refers to the same managed profile, so
                                        // later reads of the match see the vehicle fields written
                                        // above.
                                        rideMatch.setUserValue(userProfile);
                                        realm.insertOrUpdate(rideMatch);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            failed = true;
            ex.printStackTrace();
            // The error is printed first and then passed to the callback. The failed flag stops
            // onSuccess from also firing.
            if (callback != null) callback.onError(ex);
        } finally {
            // Success is reported for every call that did not throw, including calls that found
            // nothing to update.
            if (!failed && callback != null) callback.onSuccess();
        }
    }
}
