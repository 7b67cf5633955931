// Stand-in for Material Components' CarouselLayoutManager (material >= 1.9; the build keeps
// material 1.4.0, the newest aapt v1 can link): a RecyclerView.LayoutManager that lays the items
// out side by side in one row, each at its measured size, and scrolls horizontally.
package com.google.android.material.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out in a horizontally scrolling row. */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    private int scrollOffset;
    private int contentWidth;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int x = getPaddingLeft();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            layoutDecoratedWithMargins(view, x, getPaddingTop(), x + width, getPaddingTop() + height);
            x += width;
        }
        contentWidth = x + getPaddingRight();
        scrollOffset = Math.min(scrollOffset, Math.max(0, contentWidth - getWidth()));
        offsetChildrenHorizontal(-scrollOffset);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentWidth - getWidth());
        int delta = Math.max(-scrollOffset, Math.min(dx, max - scrollOffset));
        scrollOffset += delta;
        offsetChildrenHorizontal(-delta);
        return delta;
    }
}
