package unnamed;

/**
 * Told when a cab booking answer is ready (its booked rides or its error).
 */
public interface BookingCallback {
    void onComplete(BookingResponse response);
}
