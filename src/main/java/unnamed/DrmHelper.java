package unnamed;

public final class DrmHelper {
    static {
        // Reading the static field initialises the manager type
        com.google.android.exoplayer2.drm.l defaultManager = com.google.android.exoplayer2.drm.l.a;
    }

    public static com.google.android.exoplayer2.drm.l.b resolveSession(com.google.android.exoplayer2.drm.l manager,
            com.google.android.exoplayer2.drm.k.a dispatcher, TrackFormat format) {
        return com.google.android.exoplayer2.drm.l.b.a;
    }

    public static void acquire(com.google.android.exoplayer2.drm.l manager) {
    }

    public static void release(com.google.android.exoplayer2.drm.l manager) {
    }
}
