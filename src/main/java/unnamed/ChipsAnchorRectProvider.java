/*
 * Builds the starting rectangles and row layouter builders for laying out chips from an anchor
 * view, for the left and the right side. The right-side rectangle falls back to the layout
 * manager's padding when the anchor has no view rect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

class ChipsAnchorRectProvider implements AnchorRectProvider {
    private RecyclerView.LayoutManager layoutManager;

    ChipsAnchorRectProvider(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override public Rect getLeftRect(@NonNull AnchorViewState anchorState) {
        final Rect parentRect = anchorState.getAnchorViewRect();
        // The rect spans from the anchor's left to its right and ends at its top. With no anchor
        // view rect, it is all zeros.
        return new Rect(parentRect == null ? 0 : parentRect.left,
                0,
                parentRect == null ? 0 : parentRect.right,
                parentRect == null ? 0 :parentRect.top);
    }

    @Override
    public RowLayouter.Builder getLeftFactory() {
        return LeftRowLayouter.newBuilder();
    }

    @SuppressLint("WrongConstant")
    @Override public Rect getRightRect(@NonNull AnchorViewState anchorState) {
        final Rect parentRect = anchorState.getAnchorViewRect();
        // Without an anchor rect, position 0 starts inside the padding, so paddings 8, 16 and 8
        // give Rect(8, 16, 8, 0). Other positions use 0 for left and right.
        return new Rect(parentRect == null ? (anchorState.getPosition() == 0 ? layoutManager.getPaddingLeft() : 0) : parentRect.left,
                parentRect == null ? layoutManager.getPaddingTop() : parentRect.top,
                parentRect == null ? (anchorState.getPosition() == 0 ? layoutManager.getPaddingRight() : 0) : parentRect.right,
                0);
    }

    @Override
    public RowLayouter.Builder getRightFactory() {
        return RightRowLayouter.newBuilder();
    }
}
