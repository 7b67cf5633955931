package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one layout manager, fixed at construction, for LayoutManagerSource callers.
 */
abstract class LayoutManagerWrapper implements LayoutManagerSource {
    private RecyclerView.p layoutManager;

    LayoutManagerWrapper(RecyclerView.p layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecyclerView.p getLayoutManager() {
        return layoutManager;
    }
}
