package unnamed;

/**
 * The answer of a ride matches call once stored; it has the shape of {@link RideRequestResult}.
 */
public class RideMatchesResult extends RideRequestResult {
}
