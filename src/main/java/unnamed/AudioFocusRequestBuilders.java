/*
 * Static factory that returns a new platform AudioFocusRequest.Builder for the given focus-gain
 * value.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestBuilders {
    public static AudioFocusRequest.Builder createBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
