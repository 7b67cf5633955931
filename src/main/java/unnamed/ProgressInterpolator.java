package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolator that also exposes its current progress.
 */
public abstract class ProgressInterpolator implements Interpolator {

    public abstract float getProgress();
}
