/*
 * Logs each opened screen to analytics by its class's simple name; attach does the same as track.
 */
package unnamed;

import android.app.Activity;

public class ActivityTracker {
    /** Reports the screen the user opened. */
    public static void track(Activity activity) {
        AnalyticsLogger.logScreen(activity, activity.getClass().getSimpleName());
    }

    public static void attach(Activity activity) {
        track(activity);
    }
}
