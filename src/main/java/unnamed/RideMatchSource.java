/*
 * Declares a get and set pair, with realmGet$ and realmSet$ prefixes, for each stored property of
 * a ride booking record. The properties cover identifiers, addresses, times, status, the fare
 * breakdown, and vehicle, driver and passenger details. The interface fixes only names and types,
 * and implementations hold the values. Nested records such as Promotion, UserProfile,
 * BookingStatus and the RouteStep2 list are exposed as object references next to the scalar
 * fields.
 */
package unnamed;

import java.util.Date;

public interface RideMatchSource {
    String realmGet$routeId();

    void realmSet$routeId(String s);

    String realmGet$bookingId();

    void realmSet$bookingId(String s);

    String realmGet$pickupAddress();

    void realmSet$pickupAddress(String s);

    /**
     * Pickup time is typed as a String, unlike bookingTime and bookingDate below, which are Date
     * values.
     */
    String realmGet$pickupTime();

    void realmSet$pickupTime(String s);

    String realmGet$dropAddress();

    void realmSet$dropAddress(String s);

    String realmGet$eta();

    void realmSet$eta(String s);

    String realmGet$etaDuration();

    void realmSet$etaDuration(String s);

    String realmGet$status();

    void realmSet$status(String s);

    String realmGet$bookingCategory();

    void realmSet$bookingCategory(String s);

    /**
     * The boxed Double can carry null to mean no value, whereas the primitive double fields below
     * always hold a number.
     */
    Double realmGet$etaValue();

    void realmSet$etaValue(Double d);

    Promotion realmGet$promotion();

    void realmSet$promotion(Promotion promotion);

    int realmGet$rideHistoryType();

    void realmSet$rideHistoryType(int i);

    UserProfile realmGet$employeeInfo();

    void realmSet$employeeInfo(UserProfile userProfile);

    BookingStatus realmGet$bookingStatus();

    void realmSet$bookingStatus(BookingStatus bookingStatus);

    /**
     * Waypoint and fare info are plain Strings rather than structured types, so their internal
     * format is left to whoever writes them.
     */
    String realmGet$waypointData();

    void realmSet$waypointData(String s);

    String realmGet$faresInfo();

    void realmSet$faresInfo(String s);

    /**
     * Route steps are held in Realm's RealmList collection type.
     */
    io.realm.RealmList<RouteStep2> realmGet$routeList();

    void realmSet$routeList(io.realm.RealmList<RouteStep2> list);

    String realmGet$rideType();

    void realmSet$rideType(String s);

    String realmGet$paymentID();

    void realmSet$paymentID(String s);

    /**
     * Base, time and distance fares, the convenience fee with its three GST parts, toll, tax and
     * surcharge are separate primitive doubles. The interface declares no total.
     */
    double realmGet$baseFare();

    void realmSet$baseFare(double d);

    double realmGet$timeFare();

    void realmSet$timeFare(double d);

    double realmGet$distanceFare();

    void realmSet$distanceFare(double d);

    double realmGet$convenienceFee();

    void realmSet$convenienceFee(double d);

    double realmGet$convenienceFeeCGST();

    void realmSet$convenienceFeeCGST(double d);

    double realmGet$convenienceFeeSGST();

    void realmSet$convenienceFeeSGST(double d);

    double realmGet$convenienceFeeIGST();

    void realmSet$convenienceFeeIGST(double d);

    String realmGet$vehicleType();

    void realmSet$vehicleType(String s);

    double realmGet$toll();

    void realmSet$toll(double d);

    double realmGet$tax();

    void realmSet$tax(double d);

    double realmGet$surcharge();

    void realmSet$surcharge(double d);

    Date realmGet$bookingTime();

    void realmSet$bookingTime(Date date);

    String realmGet$promoCode();

    void realmSet$promoCode(String s);

    /**
     * Promo, bundle and coupon codes are three separate String properties, each with its own
     * accessor pair.
     */
    String realmGet$bundleCode();

    void realmSet$bundleCode(String s);

    String realmGet$couponCode();

    void realmSet$couponCode(String s);

    String realmGet$rCashText();

    void realmSet$rCashText(String s);

    Date realmGet$bookingDate();

    void realmSet$bookingDate(Date date);

    String realmGet$bookingListHeader();

    void realmSet$bookingListHeader(String s);

    double realmGet$earnMoney();

    void realmSet$earnMoney(double d);

    String realmGet$routeUrl();

    void realmSet$routeUrl(String s);

    double realmGet$preBookLeadTime();

    void realmSet$preBookLeadTime(double d);

    String realmGet$vehicleSpecialFeature();

    void realmSet$vehicleSpecialFeature(String s);

    double realmGet$suggestedTip();

    void realmSet$suggestedTip(double d);

    double realmGet$jobSurcharge();

    void realmSet$jobSurcharge(double d);

    double realmGet$voucherAmount();

    void realmSet$voucherAmount(double d);

    /**
     * Boxed Boolean flags such as this one, importInvoice and editable allow a third state, null,
     * besides true and false.
     */
    Boolean realmGet$chargeTwice();

    void realmSet$chargeTwice(Boolean bool);

    Boolean realmGet$importInvoice();

    void realmSet$importInvoice(Boolean bool);

    String realmGet$vehicleID();

    void realmSet$vehicleID(String s);

    String realmGet$riderID();

    void realmSet$riderID(String s);

    String realmGet$tenantID();

    void realmSet$tenantID(String s);

    String realmGet$passengerName();

    void realmSet$passengerName(String s);

    String realmGet$passengerNumber();

    void realmSet$passengerNumber(String s);

    String realmGet$currentStatus();

    void realmSet$currentStatus(String s);

    double realmGet$driverAvgRating();

    void realmSet$driverAvgRating(double d);

    String realmGet$trackingUrl();

    void realmSet$trackingUrl(String s);

    String realmGet$driverName();

    void realmSet$driverName(String s);

    String realmGet$driverNumber();

    void realmSet$driverNumber(String s);

    /**
     * Vehicle capacity is a primitive int, while vehicle type, number and ID are Strings.
     */
    int realmGet$vehicleCapacity();

    void realmSet$vehicleCapacity(int i);

    String realmGet$vehicleNumber();

    void realmSet$vehicleNumber(String s);

    Double realmGet$starterPackValue();

    void realmSet$starterPackValue(Double d);

    String realmGet$invoiceNumber();

    void realmSet$invoiceNumber(String s);

    Boolean realmGet$editable();

    void realmSet$editable(Boolean bool);

    double realmGet$earningPercentage();

    void realmSet$earningPercentage(double d);

    double realmGet$pickUpLatD();

    void realmSet$pickUpLatD(double d);
}
