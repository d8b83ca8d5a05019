/*
 * Gives the activity a transparent status bar with dark icons. attach does exactly what apply
 * does.
 */
package unnamed;

import android.app.Activity;

public class StatusBarHelper {
    public static void apply(Activity activity) {
        StatusBarUtils.apply(activity, false);
    }

    public static void attach(Activity activity) {
        apply(activity);
    }
}
