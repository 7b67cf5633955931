/*
 * Exposes a ride's settings holder, start and end times, and enabled state.
 */
package unnamed;

public interface RideSchedule {
    LiveDataHolder getRideSettings();

    long getStartTime();

    long getEndTime();

    boolean isEnabled();

}
