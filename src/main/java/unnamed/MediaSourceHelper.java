/*
 * Static helpers over a MediaSource: prepareSource forwards to the three-argument prepare with an
 * unset PlayerId, while the other two methods answer without consulting the source.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/** Provides access to public methods on {@link MediaSource}. */
public final class MediaSourceHelper {
  @Deprecated
  public static void prepareSource(
      MediaSource mediaSource, MediaSource.MediaSourceCaller mediaSourceCaller, TransferListener mediaTransferListener) {
    mediaSource.prepareSource(
        mediaSourceCaller, mediaTransferListener, PlayerId.UNSET);
  }

  public static boolean supportsCaching(MediaSource mediaSource) {
    // Returns true for every source, including null, since the argument is never read.
    return true;
  }

  public static Timeline getTimeline(MediaSource mediaSource) {
    // Always null, so callers must handle a missing timeline.
    return null;
  }
}
