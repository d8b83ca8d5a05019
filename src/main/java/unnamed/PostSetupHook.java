package unnamed;

import android.app.Activity;

/**
 * After a screen is set up: content kept clear of the system bars.
 */
public class PostSetupHook {
    public static void run(Activity activity) {
        EdgeToEdgeHelper.apply(activity);
    }
}
