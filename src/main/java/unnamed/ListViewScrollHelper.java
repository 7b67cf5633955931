/*
 * Answers scroll queries for a ListView: horizontal scrolling is always refused, vertical limits
 * come from the visible children, and scrolling passes only the y offset to ListViewUtils.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollHelper extends ScrollHelperBase {

    private final ListView listView;

    public ListViewScrollHelper(final ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollHorizontally(int directionX) {
        return false;
    }

    /**
     * A positive direction gives false once the last item is on screen and its bottom fits the
     * view: count 10, first visible 6 and 4 children give lastPosition 10. A negative direction
     * checks the first item's top the same way; zero or an empty list gives false.
     */
    @Override
    public boolean canScrollVertically(int directionY) {

        ListView view = this.listView;
        final int count = view.getCount();
        if (count == 0) {
            return false;
        }
        final int childCount = view.getChildCount();
        final int firstPosition = view.getFirstVisiblePosition();
        final int lastPosition = firstPosition + childCount;

        if (directionY > 0) {
            if (lastPosition >= count && (childCount == 0 || view.getChildAt(childCount - 1).getBottom() <= view.getHeight())) {
                return false;
            }
        } else if (directionY < 0) {
            if (firstPosition <= 0 && (childCount == 0 || view.getChildAt(0).getTop() >= 0)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void scrollListBy(int x, int y) {
        ListViewUtils.scrollBy(listView, y);
    }
}
