package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * How MarkerAnimator moves a marker: duration and interpolator. A Builder is itself the options,
 * starting from the defaults (1 s, linear).
 */
public class AnimationOptions {
    protected long durationMillis = 1000;
    protected Interpolator interpolator = new LinearInterpolator();

    public long getDurationMillis() {
        return durationMillis;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /** Options with the defaults, changed step by step. */
    public static class Builder extends AnimationOptions {
        public Builder setDuration(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }
    }
}
