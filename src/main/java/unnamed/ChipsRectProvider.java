/*
 * Supplies anchor rectangles and layouter builders for a RecyclerView layout manager. Both rect
 * methods read the anchor view's rect and fall back to zeros or the manager's padding when it is
 * null. The alignment methods return new left and right layouter builders.
 */
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

class ChipsRectProvider implements AnchorRectProvider {

  private RecyclerView.LayoutManager layoutManager;

  ChipsRectProvider(RecyclerView.LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public Rect getAnchorMargins(AnchorViewState anchorViewState) {
    // A missing anchor rect gives an all-zero Rect; otherwise the left edge is always 0.
    Rect originalMargins = anchorViewState.getAnchorViewRect();
    return new Rect(
      0,
      originalMargins == null ? 0 : originalMargins.top,
      originalMargins == null ? 0 : originalMargins.left,
      originalMargins == null ? 0 : originalMargins.bottom
    );
  }

  @Override
  public Rect getAnchorPaddedRect(AnchorViewState state) {
    // With no anchor rect, left is the manager's left padding, and top and bottom padding apply
    // only at adapter position 0. For example, position 3 yields (paddingLeft, 0, 0, 0). Right is
    // always 0.
    Rect originalMargins = state.getAnchorViewRect();
    return new Rect(
      originalMargins == null ? layoutManager.getPaddingLeft() : originalMargins.left,
      originalMargins == null ? state.getPosition() == 0 ? layoutManager.getPaddingTop() : 0 : originalMargins.top,
      0,
      originalMargins == null ? state.getPosition() == 0 ? layoutManager.getPaddingBottom() : 0 : originalMargins.bottom
    );
  }

  @Override
  public ProgressCounter.Builder getLeftAlignment() {
    return LeftLayouter.newBuilder();
  }

  @Override
  public ProgressCounter.Builder getRightAlignment() {
    return RightLayouter.newBuilder();
  }
}
