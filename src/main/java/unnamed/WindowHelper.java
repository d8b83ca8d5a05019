package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Lets a screen opened from a reminder show over the lock screen and wake the display.
 */
public class WindowHelper {
    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }
}
