/*
 * Returns a copy of the rectangle shifted right until its right edge meets foregroundWidth,
 * keeping its width; e.g. right 80 and width 100 give left +20 and right 100. A rectangle already
 * reaching the width comes back unchanged.
 */
package unnamed;

import android.graphics.Rect;

class RectAligner implements Handler2 {

    @Override
    public Rect alignRight(int layId, int foregroundWidth, Rect viewRect) {
        Rect alignedRect = new Rect(viewRect);
        int rightBound = alignedRect.right;
        if (rightBound < foregroundWidth) {
            alignedRect.left += (foregroundWidth - rightBound);
            alignedRect.right = foregroundWidth;
        }
        return alignedRect;
    }
}
