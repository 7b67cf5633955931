/*
 * Eligible when offset plus length exceeds limit and offset is past start, e.g. 8+5>10 and 8>0.
 */
package unnamed;

class SyncEligibilityRule implements Predicate {
    @Override
    public boolean isEligible(final ProgressCounter counter) {
        return (
                counter.getOffset() + counter.getLength() > counter.getLimit()
                        && counter.getOffset() > counter.getStart()
        );
    }
}
