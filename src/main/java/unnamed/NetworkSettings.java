package unnamed;

/**
 * Settings of one of the graph's network interceptors (ComponentFactory builds a primary, secondary
 * and tertiary one); the interceptors in this app read nothing from it.
 */
public class NetworkSettings {
}
