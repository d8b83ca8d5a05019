/*
 * Provides DRM session helpers that do nothing: resolveSession returns the empty session reference
 * whatever its arguments, and acquire and release have empty bodies.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmHelper {
    static {
        // Reading the static field initialises the manager type
        DrmSessionManager defaultManager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager.DrmSessionReference resolveSession(DrmSessionManager manager,
            DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
        // None of the arguments is read, so null arguments make no difference.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void acquire(DrmSessionManager manager) {
    }

    public static void release(DrmSessionManager manager) {
    }
}
