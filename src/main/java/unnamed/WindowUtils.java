package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    /** Hides the status bar over the screen, or shows it again. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
