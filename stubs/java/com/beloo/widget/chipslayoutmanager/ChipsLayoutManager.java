// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served by Maven Central):
// a RecyclerView.LayoutManager that lays items out left to right in rows, starting a new row when
// the next item does not fit or the row holds its most items, and scrolls vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Lays chips out in wrapping rows. */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Rows are laid out horizontally, one under another. */
    public static final int HORIZONTAL = 1;

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    /** The most items a row holds; null for no limit. */
    private Integer maxViewsInRow;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = outerWidth(view);
            if (!row.isEmpty() && (rowWidth + w > width || (maxViewsInRow != null && row.size() == maxViewsInRow))) {
                top += layoutRow(row, left, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += w;
        }
        top += layoutRow(row, left, top);
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.min(scrollOffset, Math.max(0, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Places one row at {@code top}; returns its height. */
    private int layoutRow(List<View> row, int left, int top) {
        int height = 0;
        for (View view : row) {
            height = Math.max(height, outerHeight(view));
        }
        int x = left;
        int vertical = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
        for (View view : row) {
            int h = outerHeight(view);
            int y = top + (vertical == Gravity.BOTTOM ? height - h
                    : vertical == Gravity.CENTER_VERTICAL ? (height - h) / 2 : 0);
            layoutDecoratedWithMargins(view, x, y, x + outerWidth(view), y + h);
            x += outerWidth(view);
        }
        return height;
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int delta = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }

    /** Builds a {@link ChipsLayoutManager}. */
    public static class Builder {
        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        /** Sets how chips of different heights line up in a row (a {@link Gravity} value). */
        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        /** Sets whether the list scrolls. */
        public Builder setScrollingEnabled(boolean scrollingEnabled) {
            manager.scrollingEnabled = scrollingEnabled;
            return this;
        }

        /** Sets the most items a row holds. */
        public Builder setMaxViewsInRow(int maxViewsInRow) {
            if (maxViewsInRow < 1) {
                throw new IllegalArgumentException("a row holds at least one item, not " + maxViewsInRow);
            }
            manager.maxViewsInRow = maxViewsInRow;
            return this;
        }

        /** Sets the orientation; rows are always {@link #HORIZONTAL}. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Gives the layout manager. */
        public ChipsLayoutManager build() {
            return manager;
        }
    }
}
