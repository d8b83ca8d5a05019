package unnamed;

import android.app.Activity;

/**
 * Portrait only, for the exercise preview.
 */
public class ActivitySetupHelper {
    public static void setup(Activity activity) {
        OrientationHelper.apply(activity);
    }
}
