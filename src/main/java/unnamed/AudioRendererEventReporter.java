/*
 * Static helpers, one per audio renderer event, each taking the listener that would receive the
 * event plus the event's data. Every method body is empty: the listener and all arguments are
 * ignored and each call returns at once. Routing renderer events through these helpers therefore
 * delivers nothing to realListener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * No-op default implementations of {@link AudioRendererEventListener} callbacks.
 */
public final class AudioRendererEventReporter {

    public static void reportError(@NonNull final AudioRendererEventListener realListener, @NonNull final Exception exception) {
    }

    public static void reportDecoderInitialized(
            @NonNull final AudioRendererEventListener realListener, @NonNull final String inputByte, final long presentationTimeMs,
            final long initializationDurationMs) {
    }

    public static void reportDecoderReleased(@NonNull final AudioRendererEventListener realListener, @NonNull final String inputByte) {
    }

    public static void reportEnabled(@NonNull final AudioRendererEventListener realListener, @NonNull final DecoderCounters decoderCounters) {
    }

    public static void reportDisabled(@NonNull final AudioRendererEventListener realListener, @NonNull final DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void reportInputFormat(@NonNull final AudioRendererEventListener realListener, @NonNull final Format format) {
    }

    /**
     * The reuse evaluation may be null; it is ignored like every other argument here.
     */
    public static void reportDecoderReuse(@NonNull final AudioRendererEventListener realListener, @NonNull final Format format,
                                          @Nullable final DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * The sink buffer size is dropped along with the listener.
     */
    public static void reportAudioSinkBufferSize(@NonNull final AudioRendererEventListener realListener, final long sinkBufferSize) {
    }

    public static void reportAudioSinkError(@NonNull final AudioRendererEventListener realListener, @NonNull final Exception exceptionObtained) {
    }

    /**
     * Underrun details arrive as buffer size in bytes, buffer duration in milliseconds and
     * milliseconds since the last feed. None of them are forwarded.
     */
    public static void reportUnderrun(@NonNull final AudioRendererEventListener realListener, final int sinkBufferSizeInBytes,
                                      final long sinkBufferSizeInMs, final long elapsedSinceFeedMs) {
    }

    public static void reportSkipSilence(@NonNull final AudioRendererEventListener realListener, final boolean value) {
    }
}
