package unnamed;

/**
 * Told when the user takes an action (accept, decline, chat, ...) on a ride request row; the
 * action id says which.
 */
public interface RequestListener {

    void onAction(Ride ride, int actionId);
}
