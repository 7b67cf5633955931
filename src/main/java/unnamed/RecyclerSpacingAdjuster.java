package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Moves item rects left by a growing amount so the gaps spread over the available space.
 */
class RecyclerSpacingAdjuster implements ItemLayoutCallback {

	@Override
	public void adjustRects(RecyclerLayoutManager layoutManager,
	                        List<ItemRect> rects) {

		// A single item has no gaps. It returns before the division by count - 1, which would
		// divide by zero.
		if (layoutManager.getItemCount() == 1) {
			return;
		}

		// available space divided by one less than the number of items
		int spacing = DecorationUtils
				.getAvailableSpace(layoutManager) /
				(layoutManager.getItemCount() - 1);

		int reduction = 0;
		for (ItemRect itemRect : rects) {
			Rect rect = itemRect.getRect();

			if (rect.right == layoutManager.getWidth()) {
				// item already ends at the layout's right edge
				int spaceCorrection = layoutManager.getWidth()
						- rect.right;
				rect.left += spaceCorrection;
				rect.right = layoutManager.getWidth();
			} else {
				// The shift accumulates, so with spacing 10 the items move left by 10, 20, 30 and
				// so on.
				reduction += spacing;
				rect.right -= reduction;
				rect.left -= reduction;
			}
		}
	}
}
