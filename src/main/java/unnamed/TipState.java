package unnamed;

/**
 * A trip state that TripActionListener reports (the route of the trip changed); its callers read no members.
 */
public class TipState {
}
