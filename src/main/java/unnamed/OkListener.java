package unnamed;

/**
 * Hears the button of a ride status banner (RideStatusBanner): the ride it shows and the request
 * code the banner was given.
 */
public interface OkListener {

    void onAction(RideMatch ride, int actionId);
}
