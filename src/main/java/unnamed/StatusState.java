package unnamed;

/**
 * A trip state that TripActionListener reports (the status of the trip changed); its callers read no members.
 */
public class StatusState {
}
