package unnamed;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a copy of the current group's header over the top of the list. When the next sticky item
 * reaches the copy's bottom edge, the copy is drawn shifted up so its bottom meets that item's
 * top.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration  {
    private StickyHeaderCallbacks callbacks;
    private int headerHeight;


    public StickyHeaderDecoration(StickyHeaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Index 0 is the topmost attached child. An empty list has none, so nothing is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        // actual adapter position of the top item
        int adapterPosition = parent.getChildAdapterPosition(topChild);
        // A child being removed or not yet bound has no adapter position. The frame is skipped
        // rather than passing -1 to the callbacks.
        if (adapterPosition == RecyclerView.NO_POSITION) return;

        // the adapter position of the group header this item belongs to
        int headerPosition = callbacks.getHeaderPositionForItem(adapterPosition);

        // build the header view for the group we are currently looking at
        View currentHeader = createHeaderView(headerPosition, parent);
        // A header layout id of 0 means this group has no header, so nothing is drawn.
        if (currentHeader == null) return;

        // measure and lay it out so it knows its size
        measureAndLayoutHeader(parent, currentHeader);

        // search for the next header view, which will push the current one up to make room
        View nextTopChild = findHeaderViewUnder(parent, currentHeader.getBottom(), headerPosition);

        // if there is a view to be pushed by, and it's a sticky header, do the pushing
        if (nextTopChild != null && callbacks.isSticky(parent.getChildAdapterPosition(nextTopChild))) {
            drawPushedHeader(c, currentHeader, nextTopChild);
        } else {
            drawHeader(c, currentHeader);
        }
    }

    /**
     * A new header is inflated and bound on every draw pass. Passing false for attachToRoot means
     * parent only supplies layout params. Returns null when the callbacks give layout id 0.
     */
    private View createHeaderView(int position, RecyclerView parent) {
        int layoutId = callbacks.getHeaderLayoutId(position);
        if (layoutId != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View headerView = inflater.inflate(layoutId, parent, false);
            callbacks.bindHeader(headerView, position);
            return headerView;
        }
        return null;
    }



    /**
     * Draws the header at the parent's top-left, restoring the canvas state afterwards.
     */
    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    /**
     * This must run before findHeaderViewUnder, because it stores headerHeight, which that method
     * reads. Width is bounded by the parent's width less horizontal padding. Height is
     * unconstrained, so the header takes its own height.
     */
    private void measureAndLayoutHeader(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);

        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), headerHeight = view.getMeasuredHeight());
    }

    private View findHeaderViewUnder(RecyclerView parent, int y, int currentHeaderPosition) {
        View child;
        for (int i = 0; i < parent.getChildCount(); i++) {
            child = parent.getChildAt(i);

            // A sticky child at an index other than the header position is
            // treated as if it had the height of the current header.
            int childHeight = currentHeaderPosition != i && callbacks.isSticky(parent.getChildAdapterPosition(child))
                    ? headerHeight - child.getHeight() : 0;

            // adjustedBottom is the bottom of the view, extended by the
            // height difference above when the view is not at the very top.
            int adjustedBottom = child.getTop() > 0 ? child.getBottom() + childHeight : child.getBottom();

            // A child matches when top <= y < adjustedBottom. For example, with headerHeight 40
            // and a sticky child 30 high at top 100, adjustedBottom is 140.
            if (adjustedBottom > y && child.getTop() <= y) {
                return child;
            }
        }
        return null;
    }

    /**
     * For example, with the next header's top at 25 and a current header 40 high, the header is
     * drawn at -15, so its bottom touches 25.
     */
    private void drawPushedHeader(Canvas c, View currentHeader, View nextTopChild) {
        c.save();
        // here the y is equal to the top of the nextTopChild minus the height of the currently-sticking header
        c.translate(0, nextTopChild.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * Positions passed in are adapter positions. getHeaderLayoutId returns 0 for a group without a
     * header.
     */
    public interface StickyHeaderCallbacks {
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayoutId(int headerPosition);

        void bindHeader(View headerView, int headerPosition);

        boolean isSticky(int itemPosition);
    }
}
