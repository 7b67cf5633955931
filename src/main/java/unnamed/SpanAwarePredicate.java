/*
 * Extends a wrapped predicate so it also passes based on the list's last position.
 */
package unnamed;

class SpanAwarePredicate extends PredicateWrapper {
    private PositionFilter delegate;

    SpanAwarePredicate(PositionFilter delegate, Predicate predicate) {
        super(predicate);
        this.delegate = delegate;
    }

    // Also matches when the delegate accepts the last position.
    @Override
    public boolean matches(RecyclerLayoutManager rlm) {
        // With 5 items, the delegate is asked about index 4; an empty list never reaches the
        // delegate.
        return super.matches(rlm) || ((rlm.getItemCount() == 0) ? false : delegate.accepts(rlm.getItemCount() - 1));
    }
}
