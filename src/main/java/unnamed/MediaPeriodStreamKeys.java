/*
 * Stream-key filter for ExoPlayer media periods that ignores both of its arguments.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class MediaPeriodStreamKeys {

    /**
     * This method returns an empty list.
     */
    public static List filterStreamKeys(
            MediaPeriod mediaPeriod, List keys) {
        // Collections.emptyList is immutable, so callers cannot add to the result.
        return Collections.emptyList();
    }
}
