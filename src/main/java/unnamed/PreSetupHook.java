package unnamed;

import android.app.Activity;

/**
 * Before a screen binds its views: text at the designed size.
 */
public class PreSetupHook {
    public static void run(Activity activity) {
        FontHelper.apply(activity);
    }
}
