package unnamed;

import android.content.res.ColorStateList;

/**
 * Converts a colour that a data-bound layout computes into the state list a tint setter takes.
 */
public final class ColorBinder {

    private ColorBinder() {
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
