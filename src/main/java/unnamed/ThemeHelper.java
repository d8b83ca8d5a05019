/*
 * Sets AppTheme on the activity, which has to happen before its views are inflated.
 */
package unnamed;

import android.app.Activity;

public class ThemeHelper {
    public static void apply(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
