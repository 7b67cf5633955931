package unnamed;

/**
 * Hears the confirm action of a ride card's confirm view, with the ride and the action's id.
 */
public interface ConfirmListener {
    void onAction(Ride ride, int actionId);
}
