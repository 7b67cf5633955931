// Stand-in for ChipsLayoutManager (com.beloo.widget:ChipsLayoutManager, not served by Maven Central):
// a RecyclerView.LayoutManager that lays items out left to right in rows, starting a new row when
// the next item does not fit, and scrolls vertically. The builder keeps the minified setter names
// the app calls: b = child gravity, e = scrolling enabled, c = row strategy, d = orientation,
// a = build.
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
    /** Items keep to the start of their row. */
    public static final int STRATEGY_DEFAULT = 1;
    /** Each row is centred in the width. */
    public static final int STRATEGY_CENTER = 5;

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private int rowStrategy = STRATEGY_DEFAULT;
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
            if (!row.isEmpty() && rowWidth + w > width) {
                top += layoutRow(row, rowWidth, left, width, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += w;
        }
        top += layoutRow(row, rowWidth, left, width, top);
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.min(scrollOffset, Math.max(0, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Places one row at {@code top}; returns its height. */
    private int layoutRow(List<View> row, int rowWidth, int left, int width, int top) {
        int height = 0;
        for (View view : row) {
            height = Math.max(height, outerHeight(view));
        }
        int x = left + (rowStrategy == STRATEGY_CENTER ? Math.max(0, (width - rowWidth) / 2) : 0);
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
        public Builder b(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        /** Sets whether the list scrolls. */
        public Builder e(boolean scrollingEnabled) {
            manager.scrollingEnabled = scrollingEnabled;
            return this;
        }

        /** Sets how a row's spare width is spread: {@link #STRATEGY_DEFAULT} or {@link #STRATEGY_CENTER}. */
        public Builder c(int rowStrategy) {
            manager.rowStrategy = rowStrategy;
            return this;
        }

        /** Sets the orientation; rows are always {@link #HORIZONTAL}. */
        public Builder d(int orientation) {
            return this;
        }

        /** Gives the layout manager. */
        public ChipsLayoutManager a() {
            return manager;
        }
    }
}
