package unnamed;

/**
 * A snapshot of what the profile tab shows of the signed-in user, filled by
 * UserProfileViewModel2.loadProfile.
 */
public class ProfileViewData {

    private String carMake;
    private String companyName;
    private String dateOfBirth;
    private String designation;
    private boolean driverMissingDetails;
    private String fullImage;
    private String fullName;
    private boolean hasAddress;
    private boolean hasDriverDetails;
    private boolean hasLinkedIn;
    private boolean hasVehicleOrLicense;
    private String linkedInUrl;
    private boolean lookingFullTimeJob;
    private String membership;
    private boolean openForFreelanceJob;
    private boolean openForJobChange;
    private String phoneNumber;
    private String plateNumber;
    private String reviewPoint;
    private String riderType;
    private boolean showJobPreference;
    private int totalCompletedFields;
    private String totalOnlineRides;
    private int totalRequiredFields;

    public void setCarMake(String carMake) {
        this.carMake = carMake;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDriverMissingDetails(boolean driverMissingDetails) {
        this.driverMissingDetails = driverMissingDetails;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public void setHasDriverDetails(boolean hasDriverDetails) {
        this.hasDriverDetails = hasDriverDetails;
    }

    public void setHasLinkedIn(boolean hasLinkedIn) {
        this.hasLinkedIn = hasLinkedIn;
    }

    public void setHasVehicleOrLicense(boolean hasVehicleOrLicense) {
        this.hasVehicleOrLicense = hasVehicleOrLicense;
    }

    public void setLinkedInUrl(String linkedInUrl) {
        this.linkedInUrl = linkedInUrl;
    }

    public void setLookingFullTimeJob(boolean lookingFullTimeJob) {
        this.lookingFullTimeJob = lookingFullTimeJob;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public void setOpenForFreelanceJob(boolean openForFreelanceJob) {
        this.openForFreelanceJob = openForFreelanceJob;
    }

    public void setOpenForJobChange(boolean openForJobChange) {
        this.openForJobChange = openForJobChange;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setReviewPoint(String reviewPoint) {
        this.reviewPoint = reviewPoint;
    }

    public void setRiderType(String riderType) {
        this.riderType = riderType;
    }

    public void setShowJobPreference(boolean showJobPreference) {
        this.showJobPreference = showJobPreference;
    }

    public void setTotalCompletedFields(int totalCompletedFields) {
        this.totalCompletedFields = totalCompletedFields;
    }

    public void setTotalOnlineRides(String totalOnlineRides) {
        this.totalOnlineRides = totalOnlineRides;
    }

    public void setTotalRequiredFields(int totalRequiredFields) {
        this.totalRequiredFields = totalRequiredFields;
    }
}
