package unnamed;

import android.app.Activity;

public class ReportHelper {

    public static void attach(Activity activity) {
        AnalyticsLogger2.logScreen(activity, activity.getClass().getSimpleName());
    }
}
