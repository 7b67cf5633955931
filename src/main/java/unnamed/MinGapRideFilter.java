/*
 * Wraps another matcher and also requires a ride's current service delta to exceed its starting
 * delta by more than a fixed minimum gap.
 */
package unnamed;

class MinGapRideFilter extends DelegatingMatcher {
    private int minDistance;

    MinGapRideFilter(FilterContext filterContext, int distance) {
        super(filterContext);
        this.minDistance = distance;
    }

    @Override
    public boolean matches(ProgressCounter carpoolRideMatch) {
        int origStartServiceDelta = carpoolRideMatch.getStartServiceDelta();
        // Strictly greater: with a start delta of 10 and a gap of 5, a current delta of 15 fails
        // and 16 passes.
        return super.matches(carpoolRideMatch) &&
                carpoolRideMatch.getCurrentServiceDelta() > origStartServiceDelta + minDistance;
    }
}
