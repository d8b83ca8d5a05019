package unnamed;

import android.app.Activity;

/**
 * Makes sure the saved reminders are scheduled whenever the main screen starts.
 */
public class StartupChecker {
    public static void check(Activity activity) {
        ReminderScheduler.getInstance().schedule(activity);
    }
}
