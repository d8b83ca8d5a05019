package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The splash ad: the app's full-screen ad, loaded while the splash shows and shown on the main
 * screen that follows.
 */
public class SplashAdLoader {
    private static SplashAdLoader instance;

    public static synchronized SplashAdLoader getInstance() {
        if (instance == null) {
            instance = new SplashAdLoader();
        }
        return instance;
    }

    public void load(Context context) {
        if (context instanceof Activity) {
            FullScreenAdManager.getInstance().loadAd((Activity) context);
        }
    }

    public boolean isLoaded() {
        return FullScreenAdManager.getInstance().isAdLoaded();
    }
}
