/*
 * Maps a ride request and its match to the footer label shown for a booking, or null when no rule
 * applies. getStatusStyle tries three resolvers in a fixed order and stops at the first one that
 * yields a label: an active ride gives ON RIDE, then the booking's request status, then the
 * request direction combined with the user's role. Each style method builds a new visible label on
 * a white background, and they differ only in text and text color resource. All string matches
 * ignore case.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import co.soldario.R;

public class BookingStatusMapper {

    /**
     * The CONFIRMED request status maps to this ACCEPTED label, while the accepted status maps to
     * BOOKED; see resolveBookingStyle.
     */
    private FooterLabel confirmedStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("ACCEPTED");
        label.setTextColor(R.color.yellow_font_color);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel canceledBookingStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("CANCELED BOOKING");
        label.setTextColor(R.color.dark_font_color);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel canceledStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("CANCELED");
        label.setTextColor(R.color.dark_font_color);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel bookedStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("BOOKED");
        label.setTextColor(R.color.green_confirmed);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel declinedStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("DECLINED");
        label.setTextColor(R.color.dark_font_color);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel offeredStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("OFFERED");
        label.setTextColor(R.color.dark_font_color);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel onRideStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("ON RIDE");
        label.setTextColor(R.color.green_confirmed);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    private FooterLabel requestedStyle() {
        FooterLabel label = new FooterLabel();
        label.setVisibility(View.VISIBLE);
        label.setText("REQUESTED");
        label.setTextColor(R.color.dark_font_color);
        label.setBackgroundColor(R.color.white);

        return label;
    }

    /**
     * Returns ON RIDE when the ride has started, and otherwise the label passed in. In both
     * branches the match must be non-null and valid; with the DRIVER role the status is read from
     * the request, and with any other role, including null, it is read from the match.
     */
    private FooterLabel resolveDriverStyle(RideMatch rideMatch, RideMatch rideRequest, FooterLabel rideLabel, String driver) {
        if(driver != null && driver.equalsIgnoreCase("DRIVER")) {
            if(rideMatch != null && rideMatch.isValid()){
                String rideStatus = rideRequest.getRideStatus();
                if (!TextUtils.isEmpty(rideStatus) && rideStatus.equalsIgnoreCase("STARTED")) {
                    rideLabel = onRideStyle();
                }
            }
        } else {
            if(rideMatch != null && rideMatch.isValid()){
                String rideStatus = rideMatch.getRideStatus();
                if (!TextUtils.isEmpty(rideStatus) && rideStatus.equalsIgnoreCase("STARTED")) {
                    rideLabel = onRideStyle();
                }
            }
        }
        return rideLabel;
    }

    /**
     * Checks the request status against five values in order, and returns the label passed in when
     * none match or the status is empty. Example: status "Declined" matches "declined" ignoring
     * case and yields DECLINED in dark text.
     */
    private FooterLabel resolveBookingStyle(FooterLabel rideLabel, BookingStatus bookingStatus) {
        String requestStatus = bookingStatus.readRequestStatus();
        if (!TextUtils.isEmpty(requestStatus) && requestStatus.equalsIgnoreCase("CONFIRMED")) {
            rideLabel = confirmedStyle();
        } else if (!TextUtils.isEmpty(requestStatus) && requestStatus.equalsIgnoreCase("accepted")) {
            rideLabel = bookedStyle();
        } else if (!TextUtils.isEmpty(requestStatus) && requestStatus.equalsIgnoreCase("declined")) {
            rideLabel = declinedStyle();
        } else if (!TextUtils.isEmpty(requestStatus) && requestStatus.equalsIgnoreCase("cancel")) {
            rideLabel = canceledStyle();
        } else if (!TextUtils.isEmpty(requestStatus) && requestStatus.equalsIgnoreCase("book-cancel")) {
            rideLabel = canceledBookingStyle();
        }
        return rideLabel;
    }

    /**
     * The label depends on the direction and the role: a sent request shows OFFERED to a RIDER and
     * REQUESTED to a DRIVER, and received is the reverse. A null driver matches neither role.
     */
    private FooterLabel resolveRequestStyle(FooterLabel rideLabel, String driver, String type) {
        // A type other than sent or received, or an empty one, keeps the label passed in.
        if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase("sent")) {
            if("RIDER".equalsIgnoreCase(driver)) {
                rideLabel = offeredStyle();
            }else if("DRIVER".equalsIgnoreCase(driver)) {
                rideLabel = requestedStyle();
            }

        } else if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase("received")) {
            if("RIDER".equalsIgnoreCase(driver)) {
                rideLabel = requestedStyle();
            }else if("DRIVER".equalsIgnoreCase(driver)) {
                rideLabel = offeredStyle();
            }
        }

        return rideLabel;
    }

    /**
     * ON RIDE beats any booking status, and booking status beats the sent/received rule, because
     * each later step runs only while the label is still null. A null or invalid request returns
     * null without the match being checked.
     */
    public FooterLabel getStatusStyle(RideMatch rideMatch1, RideMatch rideRequest) {
        String driver;
        FooterLabel rideLabel = null;

        if (rideRequest != null && rideRequest.isValid()) {
            driver = rideRequest.getRole();
            rideLabel = resolveDriverStyle(rideMatch1, rideRequest, rideLabel, driver);
            // Falls through to booking status only when no ON RIDE label was produced.
            if (rideLabel == null) {
                BookingStatus bookingStatus = rideRequest.getBookingStatus();

                // Without a valid booking status neither remaining rule runs, so the result stays
                // null.
                if (bookingStatus != null && bookingStatus.isValid()) {
                    rideLabel = resolveBookingStyle(rideLabel, bookingStatus);
                    // Example: status "pending" matches none of the five values, so a sent request
                    // viewed by a RIDER shows OFFERED.
                    if (rideLabel == null)
                        rideLabel = resolveRequestStyle(rideLabel, driver, bookingStatus.getRequestType());
                }
            }
        }
        return rideLabel;
    }
}
