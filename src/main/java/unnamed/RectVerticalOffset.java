/*
 * Shifts every item rectangle down by half the layout manager's spacing and keeps each rectangle's
 * height.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

class RectVerticalOffset implements ItemLayoutCallback {

	@Override
	public void applyOffset(RecyclerLayoutManager recyclerLayoutManager, List<ItemRect> items)
	{
		// Integer division: a spacing of 7 gives an offset of 3.
		int offset = DecorationUtils.getSpacing(recyclerLayoutManager) / 2;
		for (ItemRect item : items) {
			Rect itemRect = item.getRect();
			itemRect.top += offset;
			itemRect.bottom += offset;
		}
	}
}
