package unnamed;

import android.app.Activity;

/**
 * After a screen is set up: the status bar style.
 */
public class PostSetupCheck {
    public static void run(Activity activity) {
        StatusBarHelper.apply(activity);
    }
}
