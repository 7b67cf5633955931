/*
 * Positions a box of a given width and height inside a container rectangle using Android gravity
 * flags, forwarding each call unchanged to android.view.Gravity through the nested GravityApplier;
 * nothing holds state.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {

	public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
		GravityApplier.applyToRect(gravity, w, h, container, outRect, layoutDirection);
	}

	/**
	 * Turns relative START and END flags into LEFT or RIGHT for the given layout direction, so the
	 * result can be compared against absolute constants.
	 */
	public static int absoluteGravity(int gravity, int layoutDirection) {
		return Gravity.getAbsoluteGravity(gravity, layoutDirection);
	}

	static class GravityApplier {

		static void applyWithRectAndOffsets(int gravity, int w, int h, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
			Gravity.apply(gravity, w, h, container, xAdj, yAdj, outRect, layoutDirection);
		}

		static void applyToRect(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
			Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
		}

		static void applyDisplay(int gravity, Rect display, Rect inoutObj, int layoutDirection) {
			Gravity.applyDisplay(gravity, display, inoutObj, layoutDirection);
		}
	}

}
