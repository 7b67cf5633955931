package unnamed;

/**
 * Hears a ride chip being selected or deselected in a list of selectable rides, the actions on a
 * cabpool match card (cancel, remove, request, view, details), and the taps on a ride match card
 * (RideViewHolder2: chat, contact, arrived at pickup, location reminder). Each has an empty default,
 * so a listener takes the ones its list shows.
 */
public interface RideActionListener {

    default void onSelected(RideModel ride) {}

    default void onDeselected(RideModel ride) {}

    default void showStatus(RideMatch cabpool) {}

    default void hideMessage(RideMatch cabpool) {}

    default void showReadReceipt(RideMatch cabpool) {}

    default void updateMessageText(RideMatch cabpool, String source) {}

    default void setMessageLabel(RideMatch cabpool, String source) {}

    default void onStartRide(RideMatch ride) {}

    default void onOpenRide(RideMatch ride) {}

    default void onDefaultAction(RideMatch ride) {}

    default void onContact(RideMatch ride, String status) {}

    default void onChat(RideMatch ride, String status) {}

    /** The driver reminds the co-rider who booked (bookerUserId) to share their location. */
    default void onRemindRider(String bookerUserId, String userType) {}

    /** The driver tells the co-rider who booked (bookerUserId) that they reached the pickup. */
    default void onReachedPickup(String bookerUserId, String userType) {}
}
