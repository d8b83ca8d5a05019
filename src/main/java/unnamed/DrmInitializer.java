package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmInitializer {

  static {
    // Reads the field so that its class is initialized together with this one.
    DrmSessionManager.DrmSessionReference instance = ((DrmSessionManager.DrmSessionReference) null).EMPTY;
  }

  /**
   * Calling this triggers the static initialization of this class.
   */
  public static void init() {
    touch();
  }

  public static void touch() {}
}
