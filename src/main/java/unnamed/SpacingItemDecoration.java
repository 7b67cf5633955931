package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spreads the manager's free space evenly into the gaps between items, pushing every item below
 * the top border further down.
 */
class SpacingItemDecoration implements LayoutStrategy {
    @Override
    public void layout(@NonNull ProgressCounter manager, @NonNull List<RectHolder> rects) {
        int itemCount = manager.getItemCount();
        // With one item there are no gaps, and dividing by itemCount - 1 would divide by zero.
        if (itemCount == 1) return; // special case, since `itemCount - 1` is 0

        // Example: 90 free pixels across 4 items gives 30 per gap; integer division drops any
        // remainder.
        int decorationSpace = MeasureUtils.getFreeSpace(manager) / (itemCount - 1);
        int displacement = 0;
        for (RectHolder holder : rects) {
            Rect rect = holder.getRect();
            if (rect.top == manager.getTopBorder()) {
                // first item is never displaced from the top. all others are.
                int diff = rect.top - manager.getTopBorder();
                rect.top = manager.getTopBorder();
                rect.bottom -= diff;
            } else {
                // adjust child's top and bottom by the accumulated decoration space.
                displacement += decorationSpace;
                rect.top += displacement;
                rect.bottom += displacement;
            }
        }
    }
}
