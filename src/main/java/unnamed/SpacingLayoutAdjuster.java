/*
 * Spreads a row's free width across its rects, with spacing equal to free width divided by row
 * size; a row size of zero throws ArithmeticException. Rects on the left border only widen by the
 * spacing. Every other rect shifts right by a running offset that grows by the spacing before its
 * right edge moves. For example, with spacing 10 the second rect gets left +10 and right +20.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Iterator;
import java.util.List;

class SpacingLayoutAdjuster implements LayoutStrategy {
    @Override
    public void adjustRow(final ProgressCounter progressCounter, final List<RectHolder> rects) {

        final int totalAreaLeft = progressCounter.getLeftBorder();

        final int totalAreaWidth = MeasureUtils.getFreeWidth(progressCounter);

        int spacing = totalAreaWidth / progressCounter.getRowSize();

        int spaceToAdd = spacing;

        for (RectHolder rectHolder: rects) {

            Rect rect = rectHolder.getRect();

            if (rect.left == totalAreaLeft) {

                int correction = rect.left - totalAreaLeft;

                rect.left = totalAreaLeft;

                rect.right = rect.right - correction + spaceToAdd;
            } else {
                rect.left+=spaceToAdd;

                spaceToAdd+=spacing;
                rect.right+=spaceToAdd;
            }
        }
    }
}
