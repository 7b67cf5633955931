/*
 * Wraps another matcher and also requires the current position to lie more than threshold items
 * before the end of the list.
 */
package unnamed;

class ThresholdFilter extends DelegatingMatcher {
    private int threshold;

    ThresholdFilter(LayoutMatcher matcher, int threshold) {
        super(matcher);
        this.threshold = threshold;
    }

    @Override
    public boolean matches(RecyclerLayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        // For example, with 20 items and a threshold of 5, positions 0 to 14 pass and positions 15
        // and beyond fail.
        return super.matches(layoutManager) && layoutManager.getCurrentPosition() < itemCount - threshold;
    }
}
