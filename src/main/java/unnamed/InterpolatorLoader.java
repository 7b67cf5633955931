package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.InterpolatorRes;

/**
 * Thin wrapper over AnimationUtils for loading interpolator resources.
 */
public class InterpolatorLoader {

    /**
     * Use this method to load interpolator resource.
     *
     * @param context Context to access resource from.
     * @param id      Valid resource identifier.
     * @return Interpolator corresponding to the given {@code id}.
     * @throws Resources.NotFoundException if valid interpolator cannot be found.
     */
    public static Interpolator load(Context context, @InterpolatorRes int id) throws Resources.NotFoundException {
        return AnimationUtils.loadInterpolator(context, id);
    }
}
