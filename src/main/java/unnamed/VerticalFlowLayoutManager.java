/*
 * Stacks items in one vertical column. getItemRect places each item at the current left and bottom
 * cursor, then moves the bottom cursor to that item's bottom and widens the tracked right edge.
 * resetLineState returns the cursor to the canvas top-left, and updateAnchorFromView restarts it
 * from an existing child's decorated bounds. dispatchPendingUpdates reports the placed row views
 * to the placement listener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

class VerticalFlowLayoutManager extends RecyclerLayoutManager {

  private boolean mAnchorDispatched;

  public static final class Builder extends RecyclerLayoutManager.Builder {

    @Override
    public VerticalFlowLayoutManager build() {
      return new VerticalFlowLayoutManager(this);
    }

    /**
     * The private constructor means instances come only from newBuilder.
     */
    private Builder() {
      super();
    }
  }

  /**
   * Returns a new {@link VerticalFlowLayoutManager} {@link Builder} instance.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  boolean isAutoMeasureEnabled() {
    return false;
  }

  @Override
  public int getPaddingStart() {
    return getCanvasLeftBorder();
  }

  @Override
  public int getRowStart() {
    return getCanvasRightBorder();
  }

  @Override
  public int getRowEnd() {
    // The occupied height: how far the bottom cursor has moved below the canvas top.
    return viewBottom - getCanvasTopBorder();
  }

  @Override
  void resetLineState() {
    viewLeft = getCanvasLeftBorder();
    viewBottom = getCanvasTopBorder();
  }

  @Override
  boolean isChildVisible(View view) {
    int left = getLayoutManager().getDecoratedLeft(view);
    int top = getLayoutManager().getDecoratedTop(view);
    return viewRight <= left && top < viewBottom;
  }

  @Override
  void updateAnchorFromView(View view) {
    viewBottom = getLayoutManager().getDecoratedBottom(view);
    viewLeft = getLayoutManager().getDecoratedLeft(view);
    viewRight = Math.max(viewRight, getLayoutManager().getDecoratedRight(view));
  }

  @Override
  Rect getItemRect(View view) {
    int width = getCurrentViewWidth();
    int height = getCurrentViewHeight();
    // With the cursor at (16, 100) and a 200 by 50 item, the rect is (16, 100, 216, 150) and the
    // next item starts at y 150.
    Rect rect = new Rect(viewLeft, viewBottom, viewLeft + width, viewBottom + height);
    viewBottom = rowBottom = rect.bottom;
    viewRight = Math.max(viewRight, rect.right);
    return rect;
  }

  @Override
  void dispatchPendingUpdates() {
    if (!rowViews.isEmpty()) {
      // The flag is set once and never cleared here, so onFirstPosition fires only on this
      // manager's first non-empty dispatch.
      if (!mAnchorDispatched) {
        mAnchorDispatched = true;
        getPlacementListener().onFirstPosition(getLayoutManager().getPosition(rowViews.get(0).second));
      }
      getPlacementListener().onViewsPlaced(rowViews);
    }
  }

  private VerticalFlowLayoutManager(Builder builder) {
    super(builder);
  }
}
