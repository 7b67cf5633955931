/*
 * Swaps one DRM session for another, acquiring the new one before releasing the old; the same
 * session twice is a no-op.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil {

    public static void replaceSession(@Nullable DrmSession oldSession, @Nullable DrmSession newSession) {
        if (oldSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(/* eventDispatcher= */ null);
        }
        if (oldSession != null) {
            oldSession.release(/* eventDispatcher= */ null);
        }
    }

    public static boolean isReplaceable(@Nullable DrmSession drmSession) {
        // Returns false for every argument, null included.
        return false;
    }

}
