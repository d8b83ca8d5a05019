/*
 * Logs a screen view for the given activity under its simple class name.
 */
package unnamed;

import android.app.Activity;

public class ReportHelper {

    public static void attach(Activity activity) {
        AnalyticsLogger.logScreen(activity, activity.getClass().getSimpleName());
    }
}
