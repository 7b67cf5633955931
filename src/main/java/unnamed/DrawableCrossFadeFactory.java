package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Gives results from memory cache no transition, and all other sources a lazily built cross-fade.
 */
public class DrawableCrossFadeFactory implements RequestFactory<Drawable> {
    private final boolean crossFade;
    private final int duration;
    private DrawableCrossFadeTransition transitionFactory;

    protected DrawableCrossFadeFactory(int i, boolean z) {
        this.duration = i;
        this.crossFade = z;
    }

    /**
     * Built on first use and reused afterward; this is not synchronized.
     */
    private ResourceLoader<Drawable> getCrossFadeTransition() {
        if (this.transitionFactory == null) {
            this.transitionFactory = new DrawableCrossFadeTransition(this.duration, this.crossFade);
        }
        return this.transitionFactory;
    }

    @Override // unnamed.RequestFactory
    public ResourceLoader<Drawable> createRequest(DataSource dataSource, boolean z) {
        return dataSource == DataSource.MEMORY_CACHE ? NoOpTransition.get() : getCrossFadeTransition();
    }

    public static class Builder {
        private boolean crossFadeEnabled;
        private final int duration;

        public Builder() {
            // Defaults to a 300 duration.
            this(300);
        }

        public DrawableCrossFadeFactory build() {
            // Cross-fade is never set in the builder, so it is always false here.
            return new DrawableCrossFadeFactory(this.duration, this.crossFadeEnabled);
        }

        public Builder(int i) {
            this.duration = i;
        }
    }
}
