/*
 * Holds one ride as both a Gson-deserialized server payload and a Realm object, and each field
 * carries the JSON key it is read from, which often differs from the field name (pickupLocationLat
 * fills pickupLat). Many accessors have a twin, usually ending in Value, that only forwards to the
 * plain getter or setter, so both names reach the same field. The accessors do no validation,
 * conversion or copying: setters store what they receive and getters return the stored value or
 * reference. Boxed fields (Boolean, Double) can hold null, while primitive fields stay at 0 or 0.0
 * when their key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Ride extends RealmObject {
    /**
     * Gson matches the key string, not the field name, so renaming this field is harmless but
     * changing the annotation breaks parsing; the drop, start and end coordinate pairs below
     * likewise use longer keys than their fields.
     */
    @SerializedName("pickupLocationLat")
    private double pickupLat;
    /** The transport mode of the ride (carpool, cabpool, bikepool). */
    @SerializedName("transportMode")
    private String transportMode;
    /** A cabpool ride's co-riders, as the server lists them (by user id). */
    @SerializedName("coRiders")
    private Object coRiders;
    @SerializedName("pickupLocationLng")
    private double pickupLng;
    /**
     * Primitive coordinates default to 0.0 when the key is missing, so a missing drop point cannot
     * be told apart from a real 0.0 latitude or longitude.
     */
    @SerializedName("dropLocationLat")
    private double dropLat;
    @SerializedName("dropLocationLng")
    private double dropLng;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("displayMatchType")
    private String displayMatchType;
    @SerializedName("matchTypeImageUrl")
    private String matchTypeImageUrl;
    /**
     * Boxed, so it stays null when isCheckIn is absent from the payload; the key keeps an is
     * prefix that the field and its accessors drop.
     */
    @SerializedName("isCheckIn")
    private Boolean checkIn;
    /**
     * City names and the full start and end addresses are separate keys; setting one never fills
     * the other.
     */
    @SerializedName("startCity")
    private String startCity;
    @SerializedName("endCity")
    private String endCity;
    @SerializedName("user")
    private UserProfile user;
    @SerializedName("rideRequest")
    private BookingStatus rideRequest;
    /**
     * The typed declaration is what Realm and Gson see, while getSteps and setSteps expose and
     * accept the same list without an element type.
     */
    @SerializedName("steps")
    private RealmList<RouteStep2> steps;
    @SerializedName("tagMessage")
    private String tagMessage;
    @SerializedName("tagType")
    private String tagType;
    @SerializedName("tagBackgroundColor")
    private String tagBackgroundColor;
    @SerializedName("tagTextColor")
    private String tagTextColor;
    @SerializedName("matchQuality")
    private String matchQuality;
    @SerializedName("userQuality")
    private String userQuality;
    @SerializedName("rideCostForVoucher")
    private double rideCostForVoucher;
    /**
     * The Date fields hold whatever the Gson instance's own date handling produced from the
     * payload; this class does no date parsing.
     */
    @SerializedName("timestamp")
    private Date timestamp;
    @SerializedName("displayText")
    private String displayText;
    @SerializedName("color")
    private String color;
    @SerializedName("infraChargesPerSeat")
    private double infraChargesPerSeat;
    /**
     * Kept as an opaque string; this class never parses it.
     */
    @SerializedName("serverData")
    private String serverData;
    /**
     * rideType, rideCategory and transportMode are independent free strings; nothing here checks
     * them against a fixed set of values.
     */
    @SerializedName("rideType")
    private String rideType;
    @SerializedName("tripId")
    private String tripId;
    @SerializedName("cabpoolStatus")
    private String cabpoolStatus;
    @SerializedName("startAddress")
    private String startAddress;
    @SerializedName("bookerTripId")
    private String bookerTripId;
    @SerializedName("endAddress")
    private String endAddress;
    @SerializedName("bookerUserId")
    private String bookerUserId;
    @SerializedName("overviewPolyline")
    private String overviewPolyline;
    /**
     * Boxed like totalCabpoolPrice, so a cabpool price can be absent (null) rather than 0.0;
     * unboxing the getter's result into a double needs a null check first.
     */
    @SerializedName("cabpoolPricePerHead")
    private Double cabpoolPricePerHead;
    @SerializedName("startLocationLat")
    private double startLat;
    @SerializedName("totalCabpoolPrice")
    private Double totalCabpoolPrice;
    @SerializedName("startLocationLng")
    private double startLng;
    @SerializedName("promotion")
    private Promotion promotion;
    @SerializedName("endLocationLat")
    private double endLat;
    @SerializedName("distanceText")
    private String distanceText;
    @SerializedName("endLocationLng")
    private double endLng;
    @SerializedName("rideCategory")
    private String rideCategory;
    @SerializedName("tripStatus")
    private String tripStatus;
    /**
     * Boxed flag, null when the server omits it, unlike the primitive fields around it.
     */
    @SerializedName("instantConfirmEnabled")
    private Boolean instantConfirmEnabled;
    @SerializedName("displayDate")
    private String displayDate;
    @SerializedName("instantConfirmFilter")
    private String instantConfirmFilter;
    @SerializedName("userType")
    private String userType;
    @SerializedName("predictionValue")
    private double predictionValue;
    @SerializedName("vehicleType")
    private String vehicleType;
    /**
     * Amounts are stored as bare numbers; the currency symbol is a separate string that no
     * accessor combines with them.
     */
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @SerializedName("paymentMode")
    private String paymentMode;
    @SerializedName("paymentStatus")
    private String paymentStatus;
    @SerializedName("tripDate")
    private Date tripDate;
    /**
     * Seat counts are plain ints defaulting to 0, and nothing here ties seatsLeft to seats, so a
     * setter can store a seatsLeft above seats or below zero.
     */
    @SerializedName("seats")
    private int seats;
    @SerializedName("seatsLeft")
    private int seatsLeft;
    /**
     * The numeric distance and distanceText are kept separately; setting one does not update the
     * other.
     */
    @SerializedName("distanceInMeter")
    private double distanceInMeter;
    /**
     * rideCost and the rider, driver and bike amounts below are separate stored numbers; none is
     * computed from another here, so changing one leaves the rest as they were.
     */
    @SerializedName("rideCost")
    private double rideCost;
    @SerializedName("riderAmount")
    private double riderAmount;
    @SerializedName("driverAmount")
    private double driverAmount;
    @SerializedName("bikeRiderAmount")
    private double bikeRiderAmount;
    @SerializedName("bikeDriverAmount")
    private double bikeDriverAmount;
    @SerializedName("costPercentage")
    private double costPercentage;
    /**
     * Unlike the camelCase keys above, this key is snake_case; boxed, so it is null when the
     * server omits it.
     */
    @SerializedName("perfect_match")
    private Boolean perfectMatch;

    /**
     * Gson uses this no-arg constructor when it builds a Ride. For a plain Ride the instanceof
     * test is false and nothing happens; only a subclass that also implements SyncableRealmModel
     * gets refresh called, and that call runs before the subclass's own field initializers and
     * constructor body.
     */
    public Ride() {
        if (this instanceof SyncableRealmModel) {
            ((SyncableRealmModel) this).refresh();
        }
    }

    public String getServerData() {
        return serverData;
    }

    public double getDropLng() {
        return dropLng;
    }

    public void setDisplayText(String t) {
        this.displayText = t;
    }

    /**
     * Returns the same list object as getSteps under the RealmList<RouteStep2> signature; the
     * element type is not checked at runtime, so a list stored through the raw setSteps comes back
     * holding whatever it holds.
     */
    public RealmList<RouteStep2> getStepList() {
        return getSteps();
    }

    /**
     * Like every ...Value accessor here, this only forwards to the plain accessor of the same
     * field, so a subclass that overrides setSeats changes this method's effect too.
     */
    public void setSeatsValue(int s) {
        setSeats(s);
    }

    /**
     * Raw RealmList return type. Callers get no element type check.
     */
    public RealmList getSteps() {
        return steps;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public void setTagTextColor(String t) {
        this.tagTextColor = t;
    }

    /**
     * Hands back the stored Date itself through getTimestamp, so calling setTime on the result
     * changes this ride's timestamp as well.
     */
    public Date getTimestampValue() {
        return getTimestamp();
    }

    public void setSeatsLeftValue(int s) {
        setSeatsLeft(s);
    }

    public void setDistanceInMeter(double d) {
        this.distanceInMeter = d;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setRideCostForVoucher(double r) {
        this.rideCostForVoucher = r;
    }

    /**
     * Despite its shorter name, this reads totalCabpoolPrice through getTotalCabpoolPrice and can
     * return null.
     */
    public Double getTotalPriceValue() {
        return getTotalCabpoolPrice();
    }

    public void setServerDataValue(String s) {
        setServerData(s);
    }

    public Date getTripDateValue() {
        return getTripDate();
    }

    public void setStartAddressValue(String s) {
        setStartAddress(s);
    }

    public void setCostPercentage(double c) {
        this.costPercentage = c;
    }

    public String getRideCategory() {
        return rideCategory;
    }

    public void setBookerUserId(String b) {
        this.bookerUserId = b;
    }

    public void setUserQuality(String s) {
        this.userQuality = s;
    }

    public String getTripIdValue() {
        return getTripId();
    }

    public void setStartCityValue(String s) {
        setStartCity(s);
    }

    public double getRideCostForVoucher() {
        return rideCostForVoucher;
    }

    public String getTripStatusValue() {
        return getTripStatus();
    }

    public void setStartLatValue(double d) {
        setStartLat(d);
    }

    public void setCurrencySymbol(String c) {
        this.currencySymbol = c;
    }

    public void setColor(String c) {
        this.color = c;
    }

    /**
     * Returns the nested UserProfile read from the user key, or null when the payload had none.
     */
    public UserProfile getUserValue() {
        return getUser();
    }

    public void setStartLngValue(double d) {
        setStartLng(d);
    }

    public void setTagBackgroundColor(String t) {
        this.tagBackgroundColor = t;
    }

    public String getUserQualityValue() {
        return getUserQuality();
    }

    public void setStepsValue(RealmList<RouteStep2> s) {
        setSteps(s);
    }

    /**
     * A per-seat figure as stored; the ride keeps no total for several seats, so for example 2
     * seats at 15.0 each give 30.0 only if computed outside this class.
     */
    public double getInfraChargesPerSeat() {
        return infraChargesPerSeat;
    }

    public double getBikeRiderAmount() {
        return bikeRiderAmount;
    }

    public Double getCabpoolPricePerHead() {
        return cabpoolPricePerHead;
    }

    public String getUserTypeValue() {
        return getUserType();
    }

    public void setTagBackgroundColorValue(String s) {
        setTagBackgroundColor(s);
    }

    public double getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDisplayDate(String d) {
        this.displayDate = d;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setPaymentMode(String p) {
        this.paymentMode = p;
    }

    public String getMatchQuality() {
        return matchQuality;
    }

    public String getVehicleTypeValue() {
        return getVehicleType();
    }

    public void setTagMessageValue(String s) {
        setTagMessage(s);
    }

    public int getSeats() {
        return seats;
    }

    public void setRiderAmount(double r) {
        this.riderAmount = r;
    }

    public void setBikeDriverAmountValue(double b) {
        setBikeDriverAmount(b);
    }

    public void setTagTextColorValue(String s) {
        setTagTextColor(s);
    }

    public void setPaymentStatus(String p) {
        this.paymentStatus = p;
    }

    public String getMatchTypeImageUrl() {
        return matchTypeImageUrl;
    }

    public void setPredictionValue(double p) {
        this.predictionValue = p;
    }

    public void setMatchType(String m) {
        this.matchType = m;
    }

    public double getBikeDriverAmountValue() {
        return getBikeDriverAmount();
    }

    public void setBikeRiderAmountValue(double b) {
        setBikeRiderAmount(b);
    }

    public void setTagTypeValue(String s) {
        setTagType(s);
    }

    /**
     * Accepts null, which puts the price back into its absent state.
     */
    public void setCabpoolPricePerHead(Double c) {
        this.cabpoolPricePerHead = c;
    }

    public String getTransportMode() {
        return transportMode;
    }

    /**
     * Declared as Object, so callers must test and cast the value; with Gson's default handling of
     * Object fields a JSON array arrives as a List and a JSON object as a Map.
     */
    public Object getCoRiders() {
        return coRiders;
    }

    public String getTripId() {
        return tripId;
    }

    public double getBikeRiderAmountValue() {
        return getBikeRiderAmount();
    }

    public void setBookerTripIdValue(String b) {
        setBookerTripId(b);
    }

    public void setTimestampValue(Date t) {
        setTimestamp(t);
    }

    public void setServerData(String s) {
        this.serverData = s;
    }

    /**
     * Returns the boxed value, so if (ride.getInstantConfirmEnabled()) throws NullPointerException
     * when the flag was never set.
     */
    public Boolean getInstantConfirmEnabled() {
        return instantConfirmEnabled;
    }

    public String getBookerTripId() {
        return bookerTripId;
    }

    /**
     * Same null rule as the other Boolean getters: null when isCheckIn was absent or set to null.
     */
    public Boolean getCheckIn() {
        return checkIn;
    }

    public String getBookerTripIdValue() {
        return getBookerTripId();
    }

    public void setBookerUserIdValue(String b) {
        setBookerUserId(b);
    }

    public void setTotalCabpoolPriceValue(Double d) {
        setTotalCabpoolPrice(d);
    }

    public void setEndLng(double e) {
        this.endLng = e;
    }

    public void setRideType(String r) {
        this.rideType = r;
    }

    /**
     * Nested object from the promotion key, or null when the ride carries none.
     */
    public Promotion getPromotion() {
        return promotion;
    }

    public String getBookerUserIdValue() {
        return getBookerUserId();
    }

    public void setCabpoolPricePerHeadValue(Double d) {
        setCabpoolPricePerHead(d);
    }

    public void setTripDateValue(Date d) {
        setTripDate(d);
    }

    public void setStartLat(double d) {
        this.startLat = d;
    }

    public int getSeatsLeft() {
        return seatsLeft;
    }

    /**
     * Null is stored as given, leaving getPerfectMatch to report an unknown state rather than
     * false.
     */
    public void setPerfectMatch(Boolean p) {
        this.perfectMatch = p;
    }

    public void setCheckIn(Boolean c) {
        this.checkIn = c;
    }

    public Double getCabpoolPricePerHeadValue() {
        return getCabpoolPricePerHead();
    }

    public void setCabpoolStatusValue(String s) {
        setCabpoolStatus(s);
    }

    public void setTripIdValue(String s) {
        setTripId(s);
    }

    /**
     * Returns the nested BookingStatus reference itself, not a copy, so changes made through it
     * show on this ride.
     */
    public BookingStatus getRideRequest() {
        return rideRequest;
    }

    public double getDriverAmount() {
        return driverAmount;
    }

    public String getCabpoolStatusValue() {
        return getCabpoolStatus();
    }

    public void setCheckInValue(Boolean c) {
        setCheckIn(c);
    }

    public void setTripStatusValue(String s) {
        setTripStatus(s);
    }

    public String getColorValue() {
        return getColor();
    }

    public void setColorValue(String s) {
        setColor(s);
    }

    public void setUserValue(UserProfile u) {
        setUser(u);
    }

    public String getDisplayMatchType() {
        return displayMatchType;
    }

    public void setDisplayMatchType(String s) {
        this.displayMatchType = s;
    }

    public String getCabpoolStatus() {
        return cabpoolStatus;
    }

    public double getCostPercentageValue() {
        return getCostPercentage();
    }

    public void setCostPercentageValue(double d) {
        setCostPercentage(d);
    }

    public void setUserQualityValue(String s) {
        setUserQuality(s);
    }

    public void setEndCity(String e) {
        this.endCity = e;
    }

    public String getCurrencySymbolValue() {
        return getCurrencySymbol();
    }

    public void setCurrencySymbolValue(String s) {
        setCurrencySymbol(s);
    }

    public void setUserTypeValue(String s) {
        setUserType(s);
    }

    public String getDisplayDateValue() {
        return getDisplayDate();
    }

    public void setDisplayDateValue(String s) {
        setDisplayDate(s);
    }

    public void setVehicleTypeValue(String s) {
        setVehicleType(s);
    }

    public String getDisplayMatchTypeValue() {
        return getDisplayMatchType();
    }

    public void setDisplayMatchTypeValue(String s) {
        setDisplayMatchType(s);
    }

    public double getRiderAmount() {
        return riderAmount;
    }

    public String getDisplayTextValue() {
        return getDisplayText();
    }

    public void setDisplayTextValue(String s) {
        setDisplayText(s);
    }

    public void setTagMessage(String s) {
        this.tagMessage = s;
    }

    public double getDistanceInMeterValue() {
        return getDistanceInMeter();
    }

    public void setDistanceInMeterValue(double d) {
        setDistanceInMeter(d);
    }

    public double getDriverAmountValue() {
        return getDriverAmount();
    }

    public void setDistanceTextValue(String s) {
        setDistanceText(s);
    }

    public void setInstantConfirmEnabled(Boolean i) {
        this.instantConfirmEnabled = i;
    }

    public double getDropLatValue() {
        return getDropLat();
    }

    public void setDriverAmountValue(double d) {
        setDriverAmount(d);
    }

    /**
     * Returns the polyline string exactly as received; this class does no decoding into points.
     */
    public String getOverviewPolyline() {
        return overviewPolyline;
    }

    public double getDropLngValue() {
        return getDropLng();
    }

    public void setDropLatValue(double d) {
        setDropLat(d);
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getEndAddressValue() {
        return getEndAddress();
    }

    public void setDropLngValue(double d) {
        setDropLng(d);
    }

    public void setUserType(String s) {
        this.userType = s;
    }

    public void setBikeDriverAmount(double b) {
        this.bikeDriverAmount = b;
    }

    public void setTripDate(Date d) {
        this.tripDate = d;
    }

    public void setDropLng(double d) {
        this.dropLng = d;
    }

    public double getEndLatValue() {
        return getEndLat();
    }

    public void setEndAddressValue(String s) {
        setEndAddress(s);
    }

    public void setOverviewPolyline(String d) {
        this.overviewPolyline = d;
    }

    public void setPickupLat(double d) {
        this.pickupLat = d;
    }

    public void setCabpoolStatus(String s) {
        this.cabpoolStatus = s;
    }

    public double getRideCost() {
        return rideCost;
    }

    public void setBikeRiderAmount(double b) {
        this.bikeRiderAmount = b;
    }

    public double getEndLngValue() {
        return getEndLng();
    }

    public void setEndCityValue(String s) {
        setEndCity(s);
    }

    public void setVehicleType(String s) {
        this.vehicleType = s;
    }

    public void setBookerTripId(String b) {
        this.bookerTripId = b;
    }

    public void setPickupLng(double d) {
        this.pickupLng = d;
    }

    public void setDropLat(double d) {
        this.dropLat = d;
    }

    public void setTripStatus(String s) {
        this.tripStatus = s;
    }

    /**
     * Shorter-named twin of getInfraChargesPerSeat; setInfraChargesValue is its setter
     * counterpart, and both reach infraChargesPerSeat.
     */
    public double getInfraChargesValue() {
        return getInfraChargesPerSeat();
    }

    public void setEndLatValue(double e) {
        setEndLat(e);
    }

    public String getUserType() {
        return userType;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getBookerUserId() {
        return bookerUserId;
    }

    public Boolean getInstantConfirmEnabledValue() {
        return getInstantConfirmEnabled();
    }

    public void setEndLngValue(double e) {
        setEndLng(e);
    }

    public double getEndLat() {
        return endLat;
    }

    public String getInstantConfirmFilterValue() {
        return getInstantConfirmFilter();
    }

    public void setInfraChargesValue(double i) {
        setInfraChargesPerSeat(i);
    }

    public void setInfraChargesPerSeat(double i) {
        this.infraChargesPerSeat = i;
    }

    public void setMatchQuality(String s) {
        this.matchQuality = s;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getMatchQualityValue() {
        return getMatchQuality();
    }

    public void setInstantConfirmEnabledValue(Boolean i) {
        setInstantConfirmEnabled(i);
    }

    public void setEndLat(double e) {
        this.endLat = e;
    }

    public Double getTotalCabpoolPrice() {
        return totalCabpoolPrice;
    }

    public void setRideCost(double r) {
        this.rideCost = r;
    }

    public String getMatchTypeValue() {
        return getMatchType();
    }

    public void setInstantConfirmFilterValue(String i) {
        setInstantConfirmFilter(i);
    }

    public void setStartLng(double d) {
        this.startLng = d;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getOverviewPolylineValue() {
        return getOverviewPolyline();
    }

    public void setMatchQualityValue(String s) {
        setMatchQuality(s);
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getInstantConfirmFilter() {
        return instantConfirmFilter;
    }

    public String getPaymentModeValue() {
        return getPaymentMode();
    }

    public void setMatchTypeValue(String s) {
        setMatchType(s);
    }

    public double getEndLng() {
        return endLng;
    }

    public void setMatchTypeImageUrl(String m) {
        this.matchTypeImageUrl = m;
    }

    public double getPickupLatValue() {
        return getPickupLat();
    }

    public void setMatchTypeImageUrlValue(String s) {
        setMatchTypeImageUrl(s);
    }

    /**
     * Takes a raw RealmList, so any RealmList compiles here; it swaps the stored reference instead
     * of copying elements, and null leaves getSteps returning null.
     */
    public void setSteps(RealmList r) {
        this.steps = r;
    }

    public void setUser(UserProfile u) {
        this.user = u;
    }

    public double getPickupLngValue() {
        return getPickupLng();
    }

    public void setOverviewPolylineValue(String s) {
        setOverviewPolyline(s);
    }

    public void setEndAddress(String e) {
        this.endAddress = e;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getRideType() {
        return rideType;
    }

    public void setTripId(String s) {
        this.tripId = s;
    }

    /**
     * The Amount-named pair forwards to getPredictionValue and setPredictionValue, so both names
     * share the predictionValue field.
     */
    public double getPredictionAmount() {
        return getPredictionValue();
    }

    public void setPaymentModeValue(String s) {
        setPaymentMode(s);
    }

    public void setSeats(int s) {
        this.seats = s;
    }

    public Boolean getPerfectMatch() {
        return perfectMatch;
    }

    public void setTagType(String s) {
        this.tagType = s;
    }

    public Promotion getPromotionValue() {
        return getPromotion();
    }

    public void setPaymentStatusValue(String s) {
        setPaymentStatus(s);
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setDistanceText(String d) {
        this.distanceText = d;
    }

    public double getPredictionValue() {
        return predictionValue;
    }

    public double getRideCostValue() {
        return getRideCost();
    }

    public void setPerfectMatchValue(Boolean p) {
        setPerfectMatch(p);
    }

    public double getPickupLat() {
        return pickupLat;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setSeatsLeft(int s) {
        this.seatsLeft = s;
    }

    public Date getTripDate() {
        return tripDate;
    }

    public double getRideCostForVoucherValue() {
        return getRideCostForVoucher();
    }

    public void setPickupLatValue(double p) {
        setPickupLat(p);
    }

    public String getTagBackgroundColor() {
        return tagBackgroundColor;
    }

    public BookingStatus getRideRequestValue() {
        return getRideRequest();
    }

    public void setPickupLngValue(double p) {
        setPickupLng(p);
    }

    public double getStartLat() {
        return startLat;
    }

    public String getColor() {
        return color;
    }

    /**
     * Null is accepted and stored, after which getTotalPriceValue also returns null.
     */
    public void setTotalCabpoolPrice(Double totalCabpoolPrice) {
        this.totalCabpoolPrice = totalCabpoolPrice;
    }

    public void setStartCity(String s) {
        this.startCity = s;
    }

    public String getRideTypeValue() {
        return getRideType();
    }

    public void setPredictionAmount(double p) {
        setPredictionValue(p);
    }

    public double getDropLat() {
        return dropLat;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTimestamp(Date t) {
        this.timestamp = t;
    }

    public double getRiderAmountValue() {
        return getRiderAmount();
    }

    /**
     * Replaces the nested Promotion reference; the Promotion held before is not touched.
     */
    public void setPromotionValue(Promotion promotion) {
        setPromotion(promotion);
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getBikeDriverAmount() {
        return bikeDriverAmount;
    }

    /**
     * Returns 0 both when the server sent 0 and when the seats key was absent.
     */
    public int getSeatsValue() {
        return getSeats();
    }

    public void setRideCategoryValue(String s) {
        setRideCategory(s);
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setPromotion(Promotion p) {
        this.promotion = p;
    }

    public void setDriverAmount(double d) {
        this.driverAmount = d;
    }

    public void setRideCategory(String s) {
        this.rideCategory = s;
    }

    public int getSeatsLeftValue() {
        return getSeatsLeft();
    }

    public void setRideCostValue(double r) {
        setRideCost(r);
    }

    public double getCostPercentage() {
        return costPercentage;
    }

    public String getServerDataValue() {
        return getServerData();
    }

    /**
     * Forwards to setRideCostForVoucher, which stores the value apart from rideCost, so the two
     * can differ.
     */
    public void setRideCostForVoucherValue(double r) {
        setRideCostForVoucher(r);
    }

    public void setStartAddress(String s) {
        this.startAddress = s;
    }

    public void setInstantConfirmFilter(String s) {
        this.instantConfirmFilter = s;
    }

    public String getTagMessage() {
        return tagMessage;
    }

    public String getStartAddressValue() {
        return getStartAddress();
    }

    /**
     * Replaces the nested BookingStatus reference; the object held before is not modified.
     */
    public void setRideRequestValue(BookingStatus r) {
        setRideRequest(r);
    }

    /**
     * Null when the payload had no user object or setUser was given null.
     */
    public UserProfile getUser() {
        return user;
    }

    public double getStartLatValue() {
        return getStartLat();
    }

    public void setRideTypeValue(String r) {
        setRideType(r);
    }

    public double getStartLng() {
        return startLng;
    }

    public String getTagType() {
        return tagType;
    }

    public double getPickupLng() {
        return pickupLng;
    }

    public String getUserQuality() {
        return userQuality;
    }

    /**
     * Stores the reference as given, so later changes to that BookingStatus object show through
     * getRideRequest.
     */
    public void setRideRequest(BookingStatus r) {
        this.rideRequest = r;
    }

    public double getStartLngValue() {
        return getStartLng();
    }

    /**
     * Forwards to setRiderAmount; driverAmount and the bike amounts are not recalculated from it.
     */
    public void setRiderAmountValue(double r) {
        setRiderAmount(r);
    }
}
