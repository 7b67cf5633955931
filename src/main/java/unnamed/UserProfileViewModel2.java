/*
 * loadProfile reads the current user from SessionManager and fills a new ProfileViewData from that
 * user's fields and from private helpers. The helpers derive the rider type, driver-detail flags
 * and profile-completeness flags. The trip, interest and skill getters build a new list on each
 * call from a new RideRepository3, keyed by the user id. loadRideHistory and submitUpdate forward
 * to SessionManager. The helpers that skip the validity check are called only from loadProfile,
 * after its guard.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the signed-in user loaded by loadProfile and publishes a ProfileViewData snapshot; every
 * public call other than loadProfile does nothing, or returns an empty list, until a user for
 * which isValid() is true has been loaded.
 */
public class UserProfileViewModel2 extends ViewModel {

    /**
     * Replaced on every loadProfile call, even by null or an invalid user, which then turns the
     * other public methods into no-ops.
     */
    private UserProfile user;
    private final MutableLiveData<ProfileViewData> profileData = new MutableLiveData<>();

    private boolean hasDriverDetails() {

        boolean isDetailsAvailable = false;

        // Returns false for a missing user or one failing isValid(), the same guard used by the other
        // user-dependent methods.
        if (user == null || !user.isValid()) {
            return false;
        }

        // A driver is recognised only by the exact, case-sensitive alias "DRIVER".
        boolean isDriver = user.getUserTypeAlias() != null && user.getUserTypeAlias().equals("DRIVER");
        if (isDriver) {

            String carMake = user.getCarMakeAlias();
            String carColor = user.getCarColorAlias();
            String plateNumber = user.getPlateNumberAlias();

            boolean hasMake = !TextUtils.isEmpty(carMake);
            boolean hasColor = !TextUtils.isEmpty(carColor);
            boolean hasPlate = !TextUtils.isEmpty(plateNumber);

            // Any one of make, colour or plate is enough; a driver with only a plate number yields
            // true.
            if (hasMake || hasColor || hasPlate) {
                isDetailsAvailable = true;
            }
        }

        return isDetailsAvailable;
    }

    private boolean isDriverMissingDetails() {
        String userType = user.getUserTypeAlias();
        boolean isMissingInfo = false;
        if (userType != null && user.getUserTypeAlias().equals("DRIVER")) {

            boolean hasMake = !TextUtils.isEmpty(user.getCarMakeAlias());
            boolean hasColor = !TextUtils.isEmpty(user.getCarColorAlias());
            boolean hasPlate = !TextUtils.isEmpty(user.getPlateNumberAlias());

            // True only for a driver whose make, colour and plate are all empty; non-drivers
            // always get false. user is read without a null check, so this relies on loadProfile's
            // guard having passed.
            isMissingInfo = !hasMake && !hasColor && !hasPlate;
        }

        return isMissingInfo;
    }

    private boolean hasVehicleOrLicense() {

        if (user == null || !user.isValid()) {
            return false;
        }

        boolean hasEmailVerified = user.isEmailVerifiedAlias();

        boolean hasDesignation = !TextUtils.isEmpty(user.getDesignationAlias());


        // Condition: true if either an email is verified OR a designation exists
        return hasEmailVerified || hasDesignation;
    }

    private boolean hasAddress() {

        if (user == null || !user.isValid()) {
            return false;
        }

        // Derived from the image file alias alone; null and "" both give false.
        boolean imageIsAvailble = !TextUtils.isEmpty(user.getImageFileAlias());

        return imageIsAvailble;
    }

    /**
     * Determines the rider type based on user type and vehicle type.
     * @return "Car Owner", "Bike Owner", or "Rider" based on user details
     */
    private String getRiderType() {
        String riderTyoe = "Rider";
        // Vehicle type is compared case-sensitively: "CAR" gives Car Owner and any other non-null
        // value, "car" included, gives Bike Owner. Non-drivers and drivers without a vehicle type
        // stay Rider.
        if(user.getUserTypeAlias() != null && user.getUserTypeAlias().equals("DRIVER") && user.getVehicleTypeAlias() != null)
        {
            riderTyoe = user.getVehicleTypeAlias().equals("CAR")?"Car Owner":"Bike Owner";
        }
        return riderTyoe;
    }

    /**
     * Applies boolean flags from user to the ProfileViewData.
     * @param viewData The ProfileViewData to populate
     */
    private void applyBooleanFlags(ProfileViewData viewData) {
        Boolean openForJobChange = user.getOpenForJobChangeAlias();
        // Null flags are skipped, so the view data keeps whatever value it was constructed with.
        if (openForJobChange != null) {
            viewData.setOpenForJobChange(openForJobChange);
        }

        Boolean showJobPreference = user.getShowJobPreferenceAlias();
        if (showJobPreference != null) {
            viewData.setShowJobPreference(showJobPreference);
        }
    }

    /**
     * Applies extra boolean flags from user to the ProfileViewData.
     * @param viewData The ProfileViewData to populate
     */
    private void applyExtraFlags(ProfileViewData viewData) {
        Boolean isLookingFullTimeJob = user.getIsLookingFullTimeJobAlias();
        if (isLookingFullTimeJob != null) {
            viewData.setLookingFullTimeJob(isLookingFullTimeJob);
        }

        Boolean openForFreelanceJob = user.getOpenForFreelanceJobAlias();
        if (openForFreelanceJob != null) {
            viewData.setOpenForFreelanceJob(openForFreelanceJob);
        }
    }

    /**
     * Applies string fields from user to the ProfileViewData.
     * @param viewData The ProfileViewData to populate
     */
    private void applyStringFields(ProfileViewData viewData) {
        String companyName = user.getCompanyNameAlias();
        // Empty strings are skipped as well as null, unlike the plate number in loadProfile, which
        // is copied as is.
        if (!TextUtils.isEmpty(companyName)) {
            viewData.setCompanyName(companyName);
        }

        String designation = user.getDesignationAlias();
        if (!TextUtils.isEmpty(designation)) {
            viewData.setDesignation(designation);
        }
    }
    public void loadRideHistory( UserDataCallback callback) {

        if(user == null  || !user.isValid())
        {
            return;
        }
        String userId = user.getUserIdAlias();
        // The callback goes straight to SessionManager; nothing is requested when no valid user is
        // held.
        SessionManager.getInstance().fetchUserData(userId, null, callback);

    }

    public List<RideItem> getTrips() {
         List<RideItem> rides = new ArrayList<>();
        if(user == null  || !user.isValid())
        {
            return rides;
        }
        // getTrips is the only getter that checks the user id for null before querying the
        // repository.
        if(user.getUserIdAlias() != null) {
             rides.addAll(new RideRepository3().getRideItems(user.getUserIdAlias()));
        }
        return rides;
    }

    public List<Interest> getUpcomingTrips() {
        List<Interest> rides = new ArrayList<>();
        if(user == null  || !user.isValid())
        {
            return rides;
        }

        rides.addAll(new RideRepository3().getInterests(user.getUserIdAlias()));
        return rides;
    }

    public LiveData<ProfileViewData> getProfileData() {
        return profileData;
    }

    public List<Skill> getPastTrips() {
        List<Skill> completedRides = new ArrayList<>();
        if(user == null  || !user.isValid())
        {
            return completedRides;
        }

        completedRides.addAll(new RideRepository3().getSkills(user.getUserIdAlias()));
        return completedRides;
    }

    public void loadProfile() {
        // Created before the guard, so an invalid user publishes nothing and profileData keeps its
        // previous value.
        ProfileViewData viewData = new ProfileViewData();

        user = SessionManager.getInstance().getCurrentUser();
        if (user == null || !user.isValid()) {

            return;
        }

        viewData.setMembership(user.getMembershipAlias());

        String phone = SessionManager.getInstance().getUserPhoneNumber();
        // The number is set only for dialing codes other than "+1", as code + "-" +
        // StaticUtils.removeSubstring(phone, code). equals is called on the dialing code, so it
        // must be non-null whenever a phone number exists.
        if (!TextUtils.isEmpty(phone) && !user.getDialingCodeAlias().equals("+1")) {

            viewData.setPhoneNumber(user.getDialingCodeAlias()+"-"+StaticUtils.removeSubstring(phone,user.getDialingCodeAlias()));
        }

        // A null part is concatenated as the text "null"; a first name with no last name gives
        // "<first> null".
        viewData.setFullName(user.getFirstNameAlias() + " " + user.getLastNameAlias());
        viewData.setFullImage(user.getFullImageAlias());
        viewData.setTotalOnlineRides(String.valueOf(user.getTotalOnlineRideAlias()));
        // Rounded to one decimal in the device locale; 4.26 shows as "4.3", with a comma separator
        // in locales that write decimals that way.
        viewData.setReviewPoint(String.format(Locale.getDefault(), "%.1f", user.getReviewPointAlias()));
        viewData.setRiderType(getRiderType());

        Date dobDate = user.getDateOfBirthAlias();
        if (dobDate != null) {
            // A new formatter is built on each load, so locale-dependent parts of the pattern
            // follow the device locale.
            SimpleDateFormat dobFormatter = new SimpleDateFormat(DateUtils3.DateFormat2.FORAMT_18.getPattern(), Locale.getDefault());
            viewData.setDateOfBirth(dobFormatter.format(dobDate));
        }

        viewData.setHasVehicleOrLicense(hasVehicleOrLicense());
        applyBooleanFlags(viewData);

        viewData.setHasDriverDetails(hasDriverDetails());
        applyStringFields(viewData);

        String carMake = user.getCarMakeAlias();
        if (!TextUtils.isEmpty(carMake)) {
            viewData.setCarMake(carMake);
        }
        // Copied even when null or empty, unlike car make just above.
        viewData.setPlateNumber(user.getPlateNumberAlias());
        viewData.setHasAddress(hasAddress());
        viewData.setDriverMissingDetails(isDriverMissingDetails());
        viewData.setTotalRequiredFields(user.getTotalRequiredFieldsAlias());
        viewData.setTotalCompletedFields(user.getTotalCompletedFieldsAlias());
        applyExtraFlags(viewData);
        if(user.getLinkedInUrlAlias() != null)
        {
            viewData.setLinkedInUrl(user.getLinkedInUrlAlias());
        }
        if(user.isHasLinkedIn() != null)
        {
            viewData.setHasLinkedIn(user.isHasLinkedIn());
        }

        // LiveData.setValue must run on the main thread, so loadProfile must be called there too.
        profileData.setValue(viewData);
    }

    public void submitUpdate( Map<String, Object> updateMap, String logTag) {

        if(user == null  || !user.isValid())
        {
            return;
        }
         // The map and log tag go to SessionManager with a null third argument. Nothing here
         // refreshes profileData afterwards, so the published snapshot changes only on the next
         // loadProfile.
         SessionManager.getInstance()
                .updateUserData(updateMap, logTag, null);
    }
}
