package unnamed;

import java.util.List;

/**
 * The cab booking a ride card shows: the user's ride, the rides booked with it and the booking
 * answer they came from.
 */
public class CurrentBooking {

    private final RideMatch ride;
    private final List<RideMatch> rides;
    private final BookingResponse bookingData;

    public CurrentBooking(RideMatch ride, List<RideMatch> rides, BookingResponse bookingData) {
        this.ride = ride;
        this.rides = rides;
        this.bookingData = bookingData;
    }

    public RideMatch getRide() {
        return ride;
    }

    public List<RideMatch> getRides() {
        return rides;
    }

    public BookingResponse getBookingData() {
        return bookingData;
    }
}
