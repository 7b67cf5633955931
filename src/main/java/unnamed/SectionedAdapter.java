/*
 * Backs a RecyclerView adapter with one list that mixes data items and RangeBounds section
 * headers, and answers StickyHeaderDecoration's queries from that list. isSticky,
 * getHeaderPositionForItem and getHeaderLayoutId tell the decoration which rows are headers, which
 * header governs a row and what layout to draw. getItemViewType gives headers their own types and
 * every other row a default type. setItems must run before any query, since items starts out null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a mixed list in which RangeBounds items act as sticky headers; a header's min value
 * is its view type and its max value is the layout its sticky copy is drawn from.
 */
public abstract class SectionedAdapter<D extends Range, H extends RangeBounds> extends RecyclerView.Adapter implements StickyHeaderDecoration.StickyHeaderCallbacks {

    /**
     * Null until the first setItems call, which copies the caller's entries into this adapter's
     * own list.
     */
    private List<Range> items;

    /**
     * Keyed per RecyclerView, so a detach removes the decoration that was added for that same
     * view.
     */
    private final Map<RecyclerView, StickyHeaderDecoration> decorations = new HashMap<>();

    @Override
    public boolean isSticky(int position) {
        return position >= 0 &&
                (items.size() > position && items.get(position) instanceof RangeBounds);
    }

    @Override
    public int getHeaderLayoutId(int position) {
        // Any failure, such as an out-of-range index or a non-header row, prints the trace and
        // returns 0.
        try {
            return ((RangeBounds) items.get(position)).getMaxValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getHeaderPositionForItem(int position) {
        // Walks backward to the nearest header. Example: with headers at 0 and 5, position 7
        // returns 5; with no header at or before the position, the result is 0.
        do {
            if (isSticky(position)) {
                return position;
            } else {
                position--;
            }
        } while (position >= 0);

        return 0;
    }

    public void clearItems() {
        // Without a prior setItems this only notifies.
        if (items != null) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        if (items.size() > position && items.get(position) instanceof RangeBounds) {
            return ((RangeBounds) items.get(position)).getMinValue();
        } else {
            return getDefaultViewType(position);
        }
    }

    public List<Range> getItems() {
        return items;
    }

    protected D getItemAt(int position) {
        return (D) items.get(position);
    }

    protected H getHeaderAt(int position) {
        return (H) items.get(position);
    }

    /**
     * SpacerItem rows get type 2 and all other rows type 0; subclasses may override.
     */
    protected int getDefaultViewType(int position) {
        if (items.get(position) instanceof SpacerItem) {
            return 2;
        }

        return 0;
    }

    /**
     * Does not notify observers, so callers refresh the view themselves. A null argument throws in
     * addAll.
     */
    public void setItems(List<Range> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach adds a new decoration, which is removed again on detach.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(this);
        decorations.put(recyclerView, decoration);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing by key keeps the map from holding a detached RecyclerView.
        StickyHeaderDecoration decoration = decorations.remove(recyclerView);
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
    }
}
