/*
 * Transition propagation base that records each view's visibility and the screen coordinates of
 * its centre for subclasses that work out start delays. captureValues stores both in the
 * transition's value map under the two property names. It takes a visibility already in the map
 * under the Visibility transition's key before falling back to the view's own. getViewVisibility,
 * getViewX and getViewY read these back, returning GONE or -1 when a value is missing.
 */
package unnamed;

import android.view.View;

import androidx.transition.TransitionValues;
import androidx.transition.TransitionPropagation;

/** A transition propagation that uses the view's visibility at the start or end of the transition. */
public abstract class VisibilityPropagation extends TransitionPropagation {

    private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
    private static final String PROPNAME_VIEW_CENTER = "android:visibilityPropagation:center";
    private static final String[] PROPAGATED_VALUES =
        new String[] {
            PROPNAME_VISIBILITY, PROPNAME_VIEW_CENTER,
        };

    /**
     * Shared reader for the centre array, where index 0 is x and index 1 is y; it returns -1 when
     * the values or the array are missing.
     */
    private static int getViewCoordinate(TransitionValues values, int index) {
        if (values == null) {
            return -1;
        }

        int[] coordinates = (int[]) values.values.get(PROPNAME_VIEW_CENTER);
        if (coordinates == null) {
            return -1;
        }

        return coordinates[index];
    }

    @Override
    public void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;

        Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
        if (visibility == null) {
            visibility = view.getVisibility();
        }
        transitionValues.values.put(PROPNAME_VISIBILITY, visibility);

        // Centre in screen pixels: the location on screen plus the rounded translation plus half
        // the size. For example, a 100x40 view at (20,300) with translationX 5.4 gives (20+5+50,
        // 300+0+20) = (75,320).
        final int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        loc[0] = loc[0] + Math.round(view.getTranslationX());
        loc[0] = loc[0] + (view.getWidth() / 2);
        loc[1] = loc[1] + Math.round(view.getTranslationY());
        loc[1] = loc[1] + (view.getHeight() / 2);
        transitionValues.values.put(PROPNAME_VIEW_CENTER, loc);
    }

    @Override
    public String[] getPropagationProperties() {
        // Lists the keys that captureValues fills, which the transition framework uses to know
        // which captured values this propagation needs.
        return PROPAGATED_VALUES;
    }

    /**
     * Returns the visibility of <code>transitionValues</code>
     *
     * @param values The TransitionValues to retrieve the visibility from.
     * @return A View visibility such as {@link View#VISIBLE} or {@link View#GONE}.
     */
    public int getViewVisibility(TransitionValues values) {
        if (values == null) {
            return View.GONE;
        }

        // Falls back to GONE when nothing was captured, so a missing start or end state reads as
        // not visible.
        Integer visibility = (Integer) values.values.get(PROPNAME_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }

        return visibility;
    }

    public int getViewX(TransitionValues values) {
        return getViewCoordinate(values, 0);
    }

    public int getViewY(TransitionValues values) {
        return getViewCoordinate(values, 1);
    }
}
