/*
 * Static hook that takes an ExoMediaDrm, a session id and a PlayerId. Its body is empty, so calls
 * have no effect.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class DrmSessionHelper {
  public static void configureDrmSession(
      ExoMediaDrm mediaDrm, byte[] drmSessionId, PlayerId playerId) {}
}
