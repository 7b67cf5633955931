package unnamed;

/**
 * Hears a ride chip being selected or deselected in a list of selectable rides, and the actions
 * on a cabpool match card (cancel, remove, request, view, details).
 */
public interface RideActionListener {

    void onSelected(RideModel ride);

    void onDeselected(RideModel ride);

    void showStatus(RideMatch cabpool);

    void hideMessage(RideMatch cabpool);

    void showReadReceipt(RideMatch cabpool);

    void updateMessageText(RideMatch cabpool, String source);

    void setMessageLabel(RideMatch cabpool, String source);
}
