/*
 * Centers a rectangle vertically between parentTop and parentBottom, keeping its height and
 * horizontal edges; an input reaching past either bound throws IllegalArgumentException.
 */
package unnamed;

import android.graphics.Rect;

class DefaultHandler implements Handler2 {
    @Override
    public Rect positionRect(int parentTop, int parentBottom, Rect input) {
        if (input.top < parentTop) {
            throw new IllegalArgumentException(
                    "top point of input rect can't be lower than minTop");
        }
        if (input.bottom > parentBottom) {
            throw new IllegalArgumentException(
                    "bottom point of input rect can't be bigger than maxTop");
        }
        Rect result = new Rect(input);
        // Half the free vertical space: with parentTop 0, parentBottom 100 and an input of height
        // 20, offset is 40, so the result spans 40 to 60.
        int offset = (parentBottom - parentTop - (result.bottom - result.top)) / 2;
        result.top = parentTop + offset;
        result.bottom = result.top + (input.bottom - input.top);
        return result;
    }
}
