/*
 * Builds primary and secondary filter chains by wrapping a base filter in decorator filters,
 * adding each wrapper only when its field is nonzero; the secondary chain never takes the
 * extra-threshold wrapper.
 */
package unnamed;

public class FilterChainFactory extends FilterChainBase {

    @Override
    public FilterContext createPrimaryFilter() {
        FilterContext returnFilter = new PrimaryBaseFilter();

        if (this.threshold != 0) {
            returnFilter = new PrimaryThresholdFilter(returnFilter, this.threshold);
        }
        // Wrapped last, so with both values set the extra-threshold filter is outermost.
        if (this.extraThreshold != 0) {
            returnFilter = new ExtraThresholdFilter(returnFilter, this.extraThreshold);
        }
        return returnFilter;
    }

    @Override
    public FilterContext createSecondaryFilter() {
        FilterContext returnFilter = new SecondaryBaseFilter();

        if (this.threshold != 0) {
            returnFilter = new SecondaryThresholdFilter(returnFilter, this.threshold);
        }

        // the extra threshold is only applied to the primary chain
        return returnFilter;
    }

}
