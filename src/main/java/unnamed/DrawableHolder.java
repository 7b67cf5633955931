package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Lets callers set a Drawable and read the current one back.
 */
public interface DrawableHolder {

    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}
