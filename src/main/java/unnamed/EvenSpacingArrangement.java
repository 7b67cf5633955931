package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Layout strategy that shifts items apart by equal steps of the container's free space;
 * items already at the container's start stay there.
 */
class EvenSpacingArrangement implements LayoutStrategy
{
    @Override
    public void distributeItems(ProgressCounter container, List<RectHolder> items)
    {
        // A single item returns early, which also avoids dividing by zero.
        if (container.getItemCount() == 1) return;
        
        // Free space is split into count minus 1 gaps, so 90 pixels across 4 items gives 30 pixels
        // per gap.
        int space = MeasureUtils.getFreeSpace(container) / (container.getItemCount() - 1);
        int offset = 0;

        for(RectHolder item : items)
        {
            Rect bbox = item.getBounds();

            if (bbox.left == container.getLeft())
            {
                // Since the left edge equals the container's start, len is always 0 and the item
                // stays in place.
                int len = bbox.left - container.getLeft();
                bbox.left = container.getLeft();
                bbox.right = bbox.right - len;
            }

            else
            {
                // Each shift adds up, so later items move further.
                offset += space;
                bbox.left += offset;
                bbox.right += offset;
            }
        }
    }
}
