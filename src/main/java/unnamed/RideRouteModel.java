package unnamed;

/**
 * What a ride card shows of the other user and the ride: name, gender, company, rating, avatar,
 * vehicle, and the ride's ids, type, fare, date and route labels.
 */
public class RideRouteModel {

    private String userId;
    private String firstName;
    private String lastName;
    private String gender;
    private String companyName;
    private String designation;
    private boolean verified;
    private String ratingText;
    private Double rating;
    private int ratingCount;
    private boolean hasVehicle;
    private boolean visible;
    private TransportModeItem avatar;
    private String rideId;
    private String partnerRideId;
    private String partnerUserId;
    private String rideType;
    private String fare;
    private boolean ratingEnabled;
    private TransportModeItem transportMode;
    private String messageIcon;
    private String date;
    private String cityName;
    private String locality;
    private String driverImageUrl;
    private String routeName;
    private String routeSummary;
    private String name;
    private String address;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setHasVehicle(boolean hasVehicle) {
        this.hasVehicle = hasVehicle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAvatar(TransportModeItem avatar) {
        this.avatar = avatar;
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getPartnerRideId() {
        return partnerRideId;
    }

    public void setPartnerRideId(String partnerRideId) {
        this.partnerRideId = partnerRideId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public String getFare() {
        return fare;
    }

    public boolean isRatingEnabled() {
        return ratingEnabled;
    }

    public TransportModeItem getTransportMode() {
        return transportMode;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public String getDate() {
        return date;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocality() {
        return locality;
    }

    public String getDriverImageUrl() {
        return driverImageUrl;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteSummary() {
        return routeSummary;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** The avatar holds the profile image url. */
    public TransportModeItem getProfileImage() {
        return avatar;
    }
}
