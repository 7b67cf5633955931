/*
 * Spreads extra vertical space across the items in list order. Each item below the top border
 * moves down by a growing offset and grows taller by one step. Items on the top border only
 * stretch at the bottom.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class RectOffsetAdjuster implements ItemLayoutCallback {

    @Override
    public void offsetRects(RecyclerLayoutManager layoutManager, List<ItemRect> allItems) {
        // Integer division: 30 extra pixels over 3 rows gives steps of 10. The second shifted item
        // then moves down 20 and its bottom moves 30. A row size of 0 throws ArithmeticException.
        int markerDiff = DecorationUtils.getExtraSpace(layoutManager) / layoutManager.getRowSize();
        int offset = markerDiff;

        for (ItemRect itemRect : allItems) {
            Rect rect = itemRect.getRect();
            if (rect.top == layoutManager.getTopBorder()) {
                // An item on the top border keeps its top; only its bottom grows by the current offset.
                final int amountRemoved = rect.top - layoutManager.getTopBorder();
                rect.top = layoutManager.getTopBorder();
                rect.bottom -= amountRemoved;
                rect.bottom += offset;
            } else {
                rect.top += offset;
                offset += markerDiff;
                rect.bottom += offset;
            }
        }
    }
}
