/*
 * Applies LocaleHelper's settings to a screen while it is set up.
 */
package unnamed;

import android.app.Activity;

public class ActivityInitializer {
    public static void init(Activity activity) {
        LocaleHelper.apply(activity);
    }
}
