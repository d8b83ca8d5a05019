package unnamed;

public final class DrmInitializer {

  static {
    // Reads the field so that its class is initialized together with this one.
    com.google.android.exoplayer2.drm.l.b instance = ((com.google.android.exoplayer2.drm.l.b) null).a;
  }

  /**
   * Calling this triggers the static initialization of this class.
   */
  public static void init() {
    touch();
  }

  public static void touch() {}
}
