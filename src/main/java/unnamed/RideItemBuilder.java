/*
 * Turns a RideMatch into the view models for a ride list card: a PaymentModel that holds the
 * match, its match percentage and a RideCardModel. The card gathers an action-button key chosen
 * from the ride status and booking status, ride details with formatted day, time and seat label,
 * and a user-info model built from the match's profile. Cards viewed without access get a blurred
 * placeholder chosen from the card index. buildRideSummary separately copies profile fields into a
 * RideSummary2.
 */
package unnamed;

import android.text.TextUtils;

import co.soldario.R;

import java.util.Date;

public class RideItemBuilder {

    public PaymentModel buildListItem(RideMatch activeRide, RideMatch rideMatch, int matchPercentage,
                                      int index, int totalItems) {

        PaymentModel paymentModel = new PaymentModel();
        paymentModel.setRideMatch(rideMatch);
        paymentModel.setMatchPercentage(matchPercentage);
        // index and totalItems are passed through to the card; index also picks the blur image.
        paymentModel.setRideCard(buildRideItem(activeRide, rideMatch, index, totalItems));
        return paymentModel;

    }

    private RideCardModel buildRideItem(RideMatch activeRide, RideMatch rideMatch, int index, int totalItems) {
        RideCardModel rideCardModel = new RideCardModel();
        rideCardModel.setActionButton(resolveActionButton(rideMatch));
        rideCardModel.setRideDetails(buildRideDetails(activeRide, rideMatch));
        rideCardModel.setUserInfo(buildUserInfo(rideMatch));
        rideCardModel.setIndex(index);
        rideCardModel.setTotalItems(totalItems);
        boolean subData = AuthHolder.INSTANCE.hasAccess();
        rideCardModel.setHasAccess(subData);
        // without access the card shows a blurred placeholder image
        if (!subData)
            rideCardModel.setBlurDrawable(getBlurDrawable(index));
        return rideCardModel;

    }

    /**
     * Returns "" for a null or unrecognised status. CANCEL gives "BtnOkSingle". BOOKED, STARTED
     * and COMPLETED return whatever resolveStatusButton picks, including "".
     */
    private String resolveActionButton(RideMatch rideMatch) {
        String subButton = "";
        String rideStatus = rideMatch.getStatus();
        int userSeatStatus = rideMatch.getSeats();
        int seatAvailable = rideMatch.getSeats();


        // Every status comparison ignores case.
        if (rideStatus != null && rideStatus.equalsIgnoreCase("CANCEL")) {
            subButton = "BtnOkSingle";
        } else if (rideStatus != null && (rideStatus.equalsIgnoreCase("OPEN")) && (userSeatStatus == seatAvailable)) {

            // Returns "OFFER" for a RIDER user type, "REQUEST" for DRIVER and null otherwise. Any
            // other user type leaves subButton as "".
            String offerOrRequest = offerOrRequestType(rideMatch);

            if (offerOrRequest != null) {
                if (offerOrRequest.equalsIgnoreCase("Offer")) {
                    // Appends to the initial "", giving " BtnOfferRideSingle".
                    subButton += " BtnOfferRideSingle";
                } else if (offerOrRequest.equalsIgnoreCase("Request")) {
                    subButton = requestButton(rideMatch);
                }
            }
            // a booking status button takes precedence over the offer/request button
            String statusButton = resolveStatusButton(rideMatch);

            // A non-empty status button replaces the offer or request button; otherwise the
            // subButton built above is returned at the end.
            if (statusButton != null && !TextUtils.isEmpty(statusButton)) {
                return statusButton;
            }
        } else if (rideStatus != null && rideStatus.equalsIgnoreCase("BOOKED")) {
            subButton = resolveStatusButton(rideMatch);

            return subButton;
        } else if (rideStatus != null && rideStatus.equalsIgnoreCase("STARTED")) {
            subButton = resolveStatusButton(rideMatch);

            return subButton;
        } else if (rideStatus != null && rideStatus.equalsIgnoreCase("COMPLETED")) {
            subButton = resolveStatusButton(rideMatch);
            return subButton;
        }

        return subButton;

    }

    /**
     * Chooses a button key from the booking status. It returns "" when the status is null or its
     * message type is neither "received" nor "sent".
     */
    private String resolveStatusButton(RideMatch rideMatch) {

        String subButton = "";
        BookingStatus status = rideMatch.getBookingStatus();

        if (status != null) {

            String msgType = status.getMessageType();
            String requestStatus = status.getRequestStatus();
            boolean isPaySuccess = false;
            // Null payment fields become "" so the equalsIgnoreCase calls below cannot throw.
            String paymentMethod = status.getPaymentMethod() == null ? "" : status.getPaymentMethod();
            String paymentStatus = status.getPaymentStatus() == null ? "" : status.getPaymentStatus();

            // Paid only counts when the request was also accepted. Accepted requests reach
            // bookedButton through the later "accepted" branch anyway, so both routes give the
            // same key.
            if (requestStatus != null && requestStatus.equalsIgnoreCase("ACCEPTED") && paymentStatus.equalsIgnoreCase("paid")) {
                isPaySuccess = true;
            }

            if (msgType != null && msgType.equalsIgnoreCase("received")) {
                // Default for a received request, overwritten by the more specific cases below.
                // getUserType() may be null here; a null user type matches neither RIDER nor
                // DRIVER.
                subButton = "RIDER".equalsIgnoreCase(rideMatch.getUserType()) ? " BtnLayoutAcceptDeclineDriver" : " BtnLayoutAcceptDeclineRider";

                // Example: a DRIVER with a "received" request whose status is "REQUESTED" and
                // whose payment is "due" gets " BtnDeclinePayAccept".
                if ("DRIVER".equalsIgnoreCase(rideMatch.getUserType()) && requestStatus != null && requestStatus.equalsIgnoreCase("REQUESTED") && paymentStatus.equalsIgnoreCase("due")) {
                    subButton = " BtnDeclinePayAccept";
                } else if ("RIDER".equalsIgnoreCase(rideMatch.getUserType()) && requestStatus != null && requestStatus.equalsIgnoreCase("CONFIRMED")) {
                    subButton = " BtnConfirm";
                } else if (isPaySuccess) {
                    subButton = bookedButton(rideMatch);
                } else if (requestStatus != null && requestStatus.equalsIgnoreCase("accepted")) {
                    subButton = bookedButton(rideMatch);
                } else if ((requestStatus != null && requestStatus.equalsIgnoreCase("declined")) || (requestStatus != null && requestStatus.equalsIgnoreCase("cancel")) || (requestStatus != null && requestStatus.equalsIgnoreCase("book-cancel"))) {
                    subButton = "BtnOkSingle";
                }

            } else if (msgType != null && msgType.equalsIgnoreCase("sent")) {

                // A sent request needs all four conditions: DRIVER, CONFIRMED, payment method
                // "Route" and payment due.
                if ("DRIVER".equalsIgnoreCase(rideMatch.getUserType()) && requestStatus != null && requestStatus.equalsIgnoreCase("CONFIRMED") && (paymentMethod != null && paymentMethod.equalsIgnoreCase("Route")) && paymentStatus.equalsIgnoreCase("due")) {

                    subButton = " BtnCancelPayConfirm";

                } else if (isPaySuccess) {

                    subButton = bookedButton(rideMatch);
                } else if (requestStatus != null && requestStatus.equalsIgnoreCase("accepted")) {

                    subButton = bookedButton(rideMatch);
                } else if ((requestStatus != null && requestStatus.equalsIgnoreCase("book-cancel")) || (requestStatus != null && requestStatus.equalsIgnoreCase("cancel")) || (requestStatus != null && requestStatus.equalsIgnoreCase("declined"))) {

                    subButton = "BtnOkSingle";
                } else {
                    // A sent request whose status matches no branch above falls back to a cancel
                    // button.
                    subButton = " BtnCancelSingle";
                }


            }
        }
        return subButton;

    }

    /**
     * Returns "" for a null match or user type, the driver key for DRIVER, and the rider key for
     * any other user type.
     */
    private String bookedButton(RideMatch rideMatch) {
        if (rideMatch != null && rideMatch.getUserType() != null) {
            if (rideMatch.getUserType().equalsIgnoreCase("DRIVER")) {
                return " BtnBookedDriver";

            } else {

                return " BtnBookedRider";
            }
        } else {
            return "";
        }

    }

    private RideDetails buildRideDetails(RideMatch activeRide, RideMatch rideMatch) {
        RideDetails rideDetails = new RideDetails();
        Date date = rideMatch.getRideDate();
        if (date != null) {
            String dateTime = StaticUtils.formatDayWithTime(date);
            // The day and time are set only when the formatted text has exactly one comma. For
            // example "A, B" gives day "A" and time "B"; any other shape leaves both unset.
            String[] dateTimeString = dateTime.split(",");
            if (dateTimeString.length == 2) {
                rideDetails.setTime(dateTimeString[1].trim());
                rideDetails.setDay(dateTimeString[0].trim());
            }
        }
        rideDetails.setSourceAddress(rideMatch.getSourceAddress());
        rideDetails.setDestinationAddress(rideMatch.getDestinationAddress());
        int seat = rideMatch.getSeats();
        int availableSeat = rideMatch.getAvailableSeats();
        rideDetails.setSeats(seat);
        rideDetails.setAvailableSeats(availableSeat);
        rideDetails.setSeatLabel(seatLabel(rideMatch));
        rideDetails.setSourceLocation(rideMatch.getSourceLocation());
        rideDetails.setDestinationLocation(rideMatch.getDestinationLocation());
        rideDetails.setFare(rideMatch.getFare());
        rideDetails.setFooterLabel(buildFareInfo(activeRide, rideMatch));
        // Blank when there is no booking status or it has no booking id.
        rideDetails.setBookingId(rideMatch.getBookingStatus() == null || rideMatch.getBookingStatus().getBookingId() == null ? "" : rideMatch.getBookingStatus().getBookingId());
        return rideDetails;

    }

    private FooterLabel buildFareInfo(RideMatch activeRide, RideMatch rideMatch) {

        // A new mapper is built per card; it decides the footer from both the active ride and this
        // match.
        BookingStatusMapper bookingStatusMapper = new BookingStatusMapper();
        return bookingStatusMapper.getStatusStyle(activeRide, rideMatch);
    }

    /**
     * Riders are labelled from seats and drivers from available seats. A count of 0 or 1 takes the
     * singular, so 2 gives "2 Seats Required" and 0 gives "0 Seat Required". The unary plus only
     * keeps the int; it does not change the value.
     */
    private String seatLabel(RideMatch rideMatch) {
        String label;
        String usertype = rideMatch.getUserType();
        int seat = rideMatch.getSeats();
        int availableSeat = rideMatch.getAvailableSeats();

        if (usertype != null && ("RIDER").equalsIgnoreCase(usertype)) {
            label = seat > 1 ? +seat + " Seats Required" : +seat + " Seat Required";
        } else if (usertype != null && ("DRIVER").equalsIgnoreCase(usertype)) {

            label = availableSeat > 1 ? availableSeat + " Seats Available" : +availableSeat + " Seat Available";
        } else {
            label = seat + " Seat";
        }
        return label;

    }

    private String offerOrRequestType(RideMatch rideMatch) {
        if (rideMatch != null) {
            String usertype = rideMatch.getUserType();
            if (usertype != null && ("RIDER").equalsIgnoreCase(usertype)) {
                return "Offer".toUpperCase();
            } else if (usertype != null && ("DRIVER").equalsIgnoreCase(usertype)) {
                return "Request".toUpperCase();
            }
        }
        return null;
    }

    private String requestButton(RideMatch rideMatch) {
        // Any positive voucher amount selects the voucher request layout.
        if (rideMatch.getVoucherAmount() > 0.0) {
            return " BtnLayoutReqVoucher";
        } else {
            return " BtnRequestSingle";
        }
    }

    private RideRouteModel buildUserInfo(RideMatch mRideMatch) {

        // A null user yields an empty model that is never set visible; the ride ids are still
        // filled in.
        RideRouteModel userInfo = buildUserProfile(mRideMatch.getUser());
        userInfo.setRideId(mRideMatch.getRideId());
        userInfo.setPartnerRideId(mRideMatch.getPartnerRideId());
        userInfo.setPartnerUserId(mRideMatch.getPartnerUserId());
        userInfo.setRideType(mRideMatch.getRideType());
        return userInfo;

    }

    private RideRouteModel buildUserProfile(UserProfile user) {

        RideRouteModel rideRouteModel = new RideRouteModel();
        if (user != null) {

            String firstName = user.getFirstName();
            String lastName = user.getLastName();
            String image = user.getProfileImage();

            rideRouteModel.setFirstName(firstName);
            rideRouteModel.setLastName(lastName);

            TransportModeItem transportModeItem = new TransportModeItem();
            transportModeItem.setName(StaticUtils.getFullName(firstName, lastName));
            transportModeItem.setImageUrl(image);
            rideRouteModel.setAvatar(transportModeItem);
            rideRouteModel.setGender(user.getGender());

            String companyName = user.getCompanyName();
            rideRouteModel.setCompanyName(companyName);

            boolean isVerified;
            if (companyName != null && !TextUtils.isEmpty(companyName)) {

                // Verified means a non-empty company name that does not contain "UNVERIFIED"; the
                // check is case-sensitive.
                if (!companyName.contains("UNVERIFIED")) {
                    isVerified = true;
                } else {
                    isVerified = false;
                }
            } else {
                isVerified = false;
            }

            rideRouteModel.setVerified(isVerified);
            rideRouteModel.setDesignation(user.getDesignation());
            // Uses the default locale, so rating 4.5 with 12 ratings reads "4.5(12)", or "4,5(12)"
            // where a comma is the decimal mark.
            String rating = String.format("%.1f(%d)", user.getRating(), user.getRatingCount());
            rideRouteModel.setRatingText(rating);
            rideRouteModel.setRating(user.getRating());
            rideRouteModel.setRatingCount(user.getRatingCount());
            rideRouteModel.setUserId(user.getUserId());
            if (user.getVehicle() == null) {
                rideRouteModel.setHasVehicle(false);
            } else {
                rideRouteModel.setHasVehicle(true);
            }

            rideRouteModel.setVisible(true);

        }

        return rideRouteModel;

    }

    public RideSummary2 buildRideSummary(RideMatch rideMatch) {

        // Without a user, the summary comes back with no fields set.
        RideSummary2 rideSummary2 = new RideSummary2();

        if (rideMatch.getUser() != null) {
            rideSummary2.setMobileNumber(rideMatch.getUser().getMobileNumber());
            rideSummary2.setFirstName(rideMatch.getUser().getFirstName());
            rideSummary2.setLastName(rideMatch.getUser().getLastName());
            rideSummary2.setCompanyName(rideMatch.getUser().getCompanyName());
            rideSummary2.setWorkEmail(rideMatch.getUser().getWorkEmail());
            rideSummary2.setHomeLocation(rideMatch.getUser().getHomeLocation());
            rideSummary2.setProfileImage(rideMatch.getUser().getProfileImage());
            rideSummary2.setUserId(rideMatch.getUser().getUserId());
            rideSummary2.setGender(rideMatch.getUser().getGender());
            rideSummary2.setDesignation(rideMatch.getUser().getDesignation());
            rideSummary2.setRatingCount(rideMatch.getUser().getRatingCount());
            rideSummary2.setOfficeLocation(rideMatch.getUser().getOfficeLocation());
            rideSummary2.setAbout(rideMatch.getUser().getAbout());
            rideSummary2.setRating(rideMatch.getUser().getRating());
        }
        return rideSummary2;
    }

    /**
     * Divisors are tested from 5 down, so the largest matching one wins: 10 and 0 give image 5, 8
     * gives 4, 6 gives 3, 14 gives 2, and 7 gives 1.
     */
    private int getBlurDrawable(int index) {
        return index % 5 == 0 ? R.drawable.blur_images_5 : index % 4 == 0 ? R.drawable.blur_images_4 : index % 3 == 0 ? R.drawable.blur_images_3 : index % 2 == 0 ? R.drawable.blur_images_2 : R.drawable.blur_images_1;
    }


}
