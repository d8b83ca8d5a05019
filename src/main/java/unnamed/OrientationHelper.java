/*
 * Locks the given activity's screen to portrait orientation whenever it is called.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationHelper {
    public static void apply(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
