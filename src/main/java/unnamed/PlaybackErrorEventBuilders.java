package unnamed;

import android.media.metrics.PlaybackErrorEvent;

/**
 * Provides access to {@link PlaybackErrorEvent.Builder} instances.
 */
public final class PlaybackErrorEventBuilders {

    /** Creates a new {@link PlaybackErrorEvent.Builder}. */
    public static PlaybackErrorEvent.Builder newBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
