/*
 * Changes only the light-status-bar bit of the window's current system UI flags and leaves the
 * other flags as they were.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Makes the status bar transparent, with dark icons unless lightIcons is set.
 */
public class StatusBarUtils {
    public static void apply(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // With lightIcons the flag is cleared, which gives light icons. Otherwise it is set, which
        // gives dark icons.
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
