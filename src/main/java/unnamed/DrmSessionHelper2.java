/*
 * Static helpers that do no DRM work. The exposed manager is ExoPlayer's DRM_UNSUPPORTED.
 * acquireSession returns the EMPTY session reference whatever its arguments, and prepareDrm and
 * releaseDrm do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmSessionHelper2 {
    private static final DrmSessionManager dummyDrmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;

    @Deprecated
    public static DrmSessionManager getDummyDrmSessionManager() {
        return DrmSessionHelper2.dummyDrmSessionManager;
    }

    public static DrmSessionManager.DrmSessionReference acquireSession(DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepareDrm(DrmSessionManager drmSessionManager) {
    }

    public static void releaseDrm(DrmSessionManager drmSessionManager) {
    }
}
