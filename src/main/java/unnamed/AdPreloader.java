package unnamed;

import android.app.Activity;

/**
 * Loads the full-screen ad that the main screen may show.
 */
public class AdPreloader {
    public static void preload(Activity activity) {
        FullScreenAdManager.getInstance().loadAd(activity);
    }
}
