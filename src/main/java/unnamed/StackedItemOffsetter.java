package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Shifts each item down by a growing step: the layout's total space divided by
 * (last index + 1), accumulated over the items.
 */
class StackedItemOffsetter implements ItemLayoutCallback {

    @Override
    public void offsetRects(final RecyclerLayoutManager layoutManager, final List<ItemRect> items) {
        final int totalSpace = DecorationUtils.getTotalSpace(layoutManager);
        // Count of items up to the last index; if getLastIndex returns -1 this is 0 and the
        // division throws.
        final int lastIndex = layoutManager.getLastIndex() + 1;
        // Integer division; for example 1000 over 3 items gives 333 each.
        final int offsetStep = totalSpace / lastIndex;
        int currentOffset = 0;
        for (final ItemRect itemRect : items) {
            final Rect rect = itemRect.getRect();
            // The offset grows before it is applied, so the first item already moves by one step:
            // 333, 666, 999.
            currentOffset += offsetStep;
            rect.top += currentOffset;
            rect.bottom += currentOffset;
        }
    }
}
