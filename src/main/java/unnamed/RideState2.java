/*
 * Read-only ride status: times, distance, completion, cancellation and route info.
 */
package unnamed;

public interface RideState2 {
    long getStartTime();

    boolean isCompleted();

    long getElapsedTime();

    long getDistance();

    boolean isCancelled();

    LiveDataHolder getRouteInfo();
}
