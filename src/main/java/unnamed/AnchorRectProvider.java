/*
 * Builds the rectangles that bound layout on each side of an anchor view, and hands out start and
 * end layouter builders for the LayouterFactory contract. Both rectangle methods read the anchor's
 * Rect from anchorViewState.a() and fall back to zero or to padding when it is null.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

class AnchorRectProvider implements LayouterFactory {
    private RecyclerView.LayoutManager layoutManager;

    AnchorRectProvider(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public Rect createAfterAnchorRect(AnchorViewState anchorViewState) {
        Rect rect = anchorViewState.a();
        // The after-rect starts at the anchor's right edge, keeps right at 0 and spans the
        // anchor's top and bottom; with a null rect every edge is 0.
        return new Rect(rect == null ? 0 : rect.right,
                rect == null ? 0 : rect.top,
                0,
                rect == null ? 0 : rect.bottom);
    }

    @Override
    public Rect createBeforeAnchorRect(AnchorViewState anchorViewState) {
        Rect rect = anchorViewState.a();
        // With a null rect, top and bottom take the layout manager's padding only when c() is 0
        // and are 0 otherwise, while right takes the right padding.
        return new Rect(0,
                rect == null ? anchorViewState.c() == 0 ? layoutManager.getPaddingTop() : 0 : rect.top,
                rect == null ? layoutManager.getPaddingRight() : rect.right,
                rect == null ? anchorViewState.c() == 0 ? layoutManager.getPaddingBottom() : 0 : rect.bottom);
    }

    @Override
    public Layouter.Builder createStartBuilder() {
        return StartLayouter.newBuilder();
    }

    @Override
    public Layouter.Builder createEndBuilder() {
        return EndLayouter.newBuilder();
    }
}
