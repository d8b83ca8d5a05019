package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the screen's text at the designed size whatever the system font scale.
 */
public class FontHelper {
    public static void apply(Activity activity) {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
