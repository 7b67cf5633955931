/*
 * Joins three interfaces into one type and declares no members of its own.
 */
package unnamed;

public interface TrackingContract extends NotificationSettings,
    TrackingLifecycle,
    ActivityEvents {

}
