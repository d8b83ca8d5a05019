package unnamed;

import android.app.Activity;

/**
 * Before a screen binds its views: portrait only.
 */
public class PreSetupCheck {
    public static void run(Activity activity) {
        OrientationHelper.apply(activity);
    }
}
