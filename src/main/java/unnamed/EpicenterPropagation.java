/*
 * Computes how long each view waits before its transition starts, in proportion to how far the
 * view sits from a center point. The center is the transition's epicenter or, when there is none,
 * the scene root's center on screen. The delay scales the transition duration (300 when negative)
 * by that distance over the root's diagonal, divided by speed, and is negative for views treated
 * as leaving.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class EpicenterPropagation extends VisibilityPropagation {
    private float speed = 3.0f;

    private static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public long getStartDelay(ViewGroup viewGroup, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        int direction;
        TransitionValues positionValues;
        if (startValues == null && endValues == null) {
            return 0L;
        }
        // A view whose start visibility is not 0 and that has end values counts as appearing, so
        // its end position is used and the delay is positive. Otherwise its start position is used
        // and the delay comes out negative.
        if (endValues != null && this.getViewVisibility(startValues) != 0) {
            positionValues = endValues;
            direction = 1;
        } else {
            positionValues = startValues;
            direction = -1;
        }
        int viewX = this.getViewX(positionValues);
        int viewY = this.getViewY(positionValues);
        Rect epicenter = transition.getEpicenter();
        int centerX;
        int centerY;
        if (epicenter != null) {
            centerX = epicenter.centerX();
            centerY = epicenter.centerY();
        } else {
            // No epicenter: fall back to the center of the scene root on screen
            int[] location = new int[2];
            viewGroup.getLocationOnScreen(location);
            // width / 2 is integer division, so an odd width rounds down before the translation is
            // added.
            centerX = Math.round(location[0] + viewGroup.getWidth() / 2 + viewGroup.getTranslationX());
            centerY = Math.round(location[1] + viewGroup.getHeight() / 2 + viewGroup.getTranslationY());
        }
        // Distance to the center over the root's diagonal. For example, a view 500 px away in a
        // 600x800 root (diagonal 1000) gives 0.5.
        float fraction = distance(viewX, viewY, centerX, centerY) / distance(0.0f, 0.0f, viewGroup.getWidth(), viewGroup.getHeight());
        long duration = transition.getDuration();
        // With duration 300, direction 1, speed 3 and fraction 0.5, this gives 300 / 3 * 0.5 = 50
        // ms, and -50 for a disappearing view.
        return Math.round((duration < 0L ? 300L : duration) * direction / this.speed * fraction);
    }
}
