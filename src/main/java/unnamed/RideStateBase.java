/*
 * Immutable RideState2 value: the six values given to the constructor are kept in final fields and
 * returned unchanged by its getters.
 */
package unnamed;

public abstract class RideStateBase
    implements RideState2 {
    private final boolean enabled;

    private final boolean visible;

    private final long startTime;

    private final long endTime;

    private final long duration;

    private final LiveDataHolder config;

    /**
     * Arguments are stored without checks, so any numbers are accepted and a null config comes
     * back as is from getRouteInfo.
     */
    protected RideStateBase(boolean enabled, boolean visible, long startTime, long endTime,
        long duration, LiveDataHolder config) {
        this.enabled = enabled;
        this.visible = visible;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.config = config;
    }

    @Override
    public final long getStartTime() {
        return endTime;
    }

    @Override
    public final boolean isCompleted() {
        return visible;
    }

    @Override
    public final long getElapsedTime() {
        return duration;
    }

    @Override
    public final long getDistance() {
        return startTime;
    }

    @Override
    public final boolean isCancelled() {
        return enabled;
    }

    @Override
    public final LiveDataHolder getRouteInfo() {
        return config;
    }
}
