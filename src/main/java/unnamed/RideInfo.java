/*
 * Gson model of one ride. Fields are filled from the JSON keys named in SerializedName, and
 * setters let code build or adjust a ride locally. Several Java names differ from their keys:
 * coRider becomes coRiders, isEditable becomes editable, isEdit becomes edit and perfect_match
 * becomes perfectMatch, while tagType is read through getListType. Absent keys leave primitives at
 * 0, 0.0 or false, and object and Number fields at null. Nothing in the class checks that values
 * agree with one another.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RideInfo {

    @SerializedName("title")
    private String title;

    /**
     * Primitive int, so a missing key reads as 0 and cannot be told from an explicit 0.
     */
    @SerializedName("matchCardNumber")
    private int matchCardNumber;

    @SerializedName("link")
    private DeepLinkData link;

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("gender")
    private String gender;

    /**
     * The JSON key is the singular coRider but the field is a list. Gson fails if that key holds a
     * single object rather than an array.
     */
    @SerializedName("coRider")
    private List<CoRider> coRiders;

    /**
     * Gson converts the JSON value to a Date with the Gson instance's date adapter. A Date is an
     * instant with no zone; the zone is kept separately in timezone.
     */
    @SerializedName("rideDate")
    private Date rideDate;

    @SerializedName("userType")
    private String userType;

    /**
     * Also set locally through setIndex. A missing key leaves 0, which looks the same as an
     * explicit 0.
     */
    @SerializedName("index")
    private int index;

    @SerializedName("routeInformation")
    private RouteInfo routeInformation;

    @SerializedName("rideType")
    private String rideType;

    /**
     * The selected days as a typed list, read from its own key alongside the rideDays string.
     * Nothing here keeps the two in step.
     */
    @SerializedName("rideSelectedDays")
    private List<RideDay> rideSelectedDays;

    @SerializedName("rideDays")
    private String rideDays;

    @SerializedName("rideCategory")
    private String rideCategory;

    /**
     * Number fields stay null when the key is absent, so callers must check for null before
     * calling doubleValue.
     */
    @SerializedName("updatedPrice")
    private Number updatedPrice;

    @SerializedName("distanceInMeter")
    private Number distanceInMeter;

    /**
     * Readable only through getListType; there is no getTagType.
     */
    @SerializedName("tagType")
    private String tagType;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("vehicleType")
    private String vehicleType;

    /**
     * Kept separately from seats; nothing here enforces that seatsLeft is at most seats.
     */
    @SerializedName("seatsLeft")
    private int seatsLeft;

    @SerializedName("user")
    private UserInfo user;

    /**
     * The JSON key isEditable maps to editable. editRideDisableReason is a separate string that is
     * not cleared when editable is true.
     */
    @SerializedName("isEditable")
    private boolean editable;

    @SerializedName("editRideDisableReason")
    private String editRideDisableReason;

    @SerializedName("status")
    private String status;

    @SerializedName("seats")
    private int seats;

    /**
     * Doubles keep fractional amounts such as 12.5; a missing key gives 0.0.
     */
    @SerializedName("riderAmount")
    private double riderAmount;

    @SerializedName("driverAmount")
    private double driverAmount;

    @SerializedName("matchType")
    private String matchType;

    @SerializedName("matchTypeImageUrl")
    private String matchTypeImageUrl;

    @SerializedName("perfect_match")
    private boolean perfectMatch;

    @SerializedName("tagTextColor")
    private String tagTextColor;

    @SerializedName("tagBackgroundColor")
    private String tagBackgroundColor;

    @SerializedName("tagText")
    private String tagText;

    /**
     * Bike amounts come from their own keys and are independent of riderAmount and driverAmount.
     */
    @SerializedName("bikeRiderAmount")
    private double bikeRiderAmount;

    @SerializedName("bikeDriverAmount")
    private double bikeDriverAmount;

    @SerializedName("enabled")
    private boolean enabled;

    /**
     * The key isEdit fills edit, which is a different flag from editable, filled from isEditable.
     */
    @SerializedName("isEdit")
    private boolean edit;

    @SerializedName("origin")
    private String origin;

    @SerializedName("companyName")
    private String companyName;

    /**
     * Status, label and text come from three separate keys and each has its own setter; setting
     * one leaves the others unchanged.
     */
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @SerializedName("paymentStatusLabel")
    private String paymentStatusLabel;

    @SerializedName("paymentStatusText")
    private String paymentStatusText;

    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * int fields make Gson reject a fractional JSON value such as 12.5 rather than truncate it,
     * unlike the double amounts.
     */
    @SerializedName("rideCost")
    private int rideCost;

    @SerializedName("rideCostForVoucher")
    private int rideCostForVoucher;

    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("rideStatusText")
    private String rideStatusText;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusLabel(String paymentStatusLabel) {
        this.paymentStatusLabel = paymentStatusLabel;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public void setRideCategory(String rideCategory) {
        this.rideCategory = rideCategory;
    }

    public void setRideCost(int rideCost) {
        this.rideCost = rideCost;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object change this ride.
     */
    public void setRideDate(Date rideDate) {
        this.rideDate = rideDate;
    }

    public void setRideDays(String rideDays) {
        this.rideDays = rideDays;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show through
     * getRideSelectedDays.
     */
    public void setRideSelectedDays(List<RideDay> rideSelectedDays) {
        this.rideSelectedDays = rideSelectedDays;
    }

    public void setRideStatusText(String rideStatusText) {
        this.rideStatusText = rideStatusText;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public void setRiderAmount(double riderAmount) {
        this.riderAmount = riderAmount;
    }

    public void setRouteInformation(RouteInfo routeInformation) {
        this.routeInformation = routeInformation;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setSeatsLeft(int seatsLeft) {
        this.seatsLeft = seatsLeft;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUpdatedPrice(Number updatedPrice) {
        this.updatedPrice = updatedPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Number getDistanceInMeter() {
        return distanceInMeter;
    }

    public int getIndex() {
        return index;
    }

    /** The list the ride was tagged for ("tagType", e.g. "recurring" or "upcoming"). */
    public String getListType() {
        return tagType;
    }

    public String getRideCategory() {
        return rideCategory;
    }

    /**
     * Returns the stored Date object, so a caller that modifies it modifies this ride.
     */
    public Date getRideDate() {
        return rideDate;
    }

    public String getRideDays() {
        return rideDays;
    }

    public List<RideDay> getRideSelectedDays() {
        return rideSelectedDays;
    }

    public String getRideType() {
        return rideType;
    }

    public RouteInfo getRouteInformation() {
        return routeInformation;
    }

    public int getSeats() {
        return seats;
    }

    public int getSeatsLeft() {
        return seatsLeft;
    }

    public String getTimezone() {
        return timezone;
    }

    public Number getUpdatedPrice() {
        return updatedPrice;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBikeDriverAmount(double bikeDriverAmount) {
        this.bikeDriverAmount = bikeDriverAmount;
    }

    public void setBikeRiderAmount(double bikeRiderAmount) {
        this.bikeRiderAmount = bikeRiderAmount;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setCoRiders(List<CoRider> coRiders) {
        this.coRiders = coRiders;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDistanceInMeter(Number distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public void setDriverAmount(double driverAmount) {
        this.driverAmount = driverAmount;
    }

    public void setEditRideDisableReason(String editRideDisableReason) {
        this.editRideDisableReason = editRideDisableReason;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public DeepLinkData getLink() {
        return link;
    }

    public int getMatchCardNumber() {

        return matchCardNumber;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTitle() {
        return title;
    }

    public void setMatchCardNumber(int matchCardNumber) {
        this.matchCardNumber = matchCardNumber;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }
}
