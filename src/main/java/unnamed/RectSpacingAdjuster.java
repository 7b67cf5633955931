/*
 * Shifts each rect left in place, in list order, by an offset that grows by one step for every
 * rect not flush with the right edge. The step is the measured size divided by the span count.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Iterator;
import java.util.List;

class RectSpacingAdjuster implements LayoutStrategy {

    @Override
    public void adjust(RecyclerLayoutManager manager, List<RectHolder> rects) {
        int parentSize = MeasureUtils.getSize(manager);
        // Integer division, for example 1080 / 4 gives 270; a span count of 0 throws
        // ArithmeticException.
        int spacing = parentSize / manager.getSpanCount();

        // Offset grows by one spacing for every rect not flush with the right edge
        int newSize = spacing;
        for (RectHolder wrapper : rects) {
            Rect bound = wrapper.getRect();
            // A flush rect keeps its right edge; the two lines below leave it unchanged, and only
            // its left edge moves by the current offset.
            if (bound.right == manager.getWidth()) {
                bound.left += manager.getWidth() - bound.right;
                bound.right = manager.getWidth();
                bound.left -= newSize;
            } else {
                // With spacing 100, the first such rect loses 100 on the right and 200 on the
                // left, and the second loses 200 and 300.
                bound.right = bound.right - newSize;
                newSize += spacing;
                bound.left = bound.left - newSize;
            }
        }
    }

}
