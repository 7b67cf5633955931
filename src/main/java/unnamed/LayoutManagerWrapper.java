/*
 * Satisfies LayoutManagerSource by returning the RecyclerView layout manager passed to the
 * constructor, null included.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

abstract class LayoutManagerWrapper implements LayoutManagerSource {
    private RecyclerView.LayoutManager layoutManager;

    LayoutManagerWrapper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
