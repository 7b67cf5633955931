/*
 * A Glide transition factory that skips animation for memory-cache hits. For every other source it
 * returns a single cross-fade transition, built lazily and then reused. The nested Builder fixes
 * the duration, 300 ms by default, and passes along its cross-fade flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import android.graphics.drawable.Drawable;

public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final boolean crossFade;
    private final int duration;
    private DrawableCrossFadeTransition transitionFactory;

    protected DrawableCrossFadeFactory(int i, boolean z) {
        this.duration = i;
        this.crossFade = z;
    }

    private Transition<Drawable> getCrossFadeTransition() {
        // Built on first use from the duration and flag given to the constructor; later calls
        // return the same instance.
        if (this.transitionFactory == null) {
            this.transitionFactory = new DrawableCrossFadeTransition(this.duration, this.crossFade);
        }
        return this.transitionFactory;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean z) {
        // Images already in memory appear instantly, while every other data source shares the
        // cached cross-fade.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get() : getCrossFadeTransition();
    }

    public static class Builder {
        private boolean crossFadeEnabled;
        private final int duration;

        public Builder() {
            this(300);
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(this.duration, this.crossFadeEnabled);
        }

        public Builder(int i) {
            this.duration = i;
        }
    }
}
