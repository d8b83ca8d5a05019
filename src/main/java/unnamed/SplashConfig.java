package unnamed;

import android.content.Context;

/**
 * The splash screen's settings: whether it shows, how long it stays and whether it may end with an ad.
 */
public class SplashConfig {
    private static SplashConfig instance;
    private boolean showSplash = true;
    private boolean adEnabled = true;
    private int splashDelay = 2000;

    public static synchronized SplashConfig getInstance() {
        if (instance == null) {
            instance = new SplashConfig();
        }
        return instance;
    }

    public boolean shouldShowSplash(Context context) {
        return showSplash;
    }

    public boolean isAdEnabled(Context context) {
        return adEnabled;
    }

    public int getSplashDelay(Context context) {
        return splashDelay;
    }
}
