/*
 * Holds the notification manager for reminders. createChannels registers the reminder channel at
 * high importance, and cancelAll clears the app's posted notifications.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

// The app's notification channel (the reminders') and its notifications.
public class NotificationHelper {
    public static final String CHANNEL_ID = "reminder";

    private final NotificationManager manager;

    private NotificationHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper getInstance(Context context) {
        // Builds a new helper on each call; nothing is cached between calls.
        return new NotificationHelper(context);
    }

    public static void createChannels(Context context) {
        // Notification channels exist only from API 26, so below that nothing is created. Creating
        // a channel whose id already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH);
            getInstance(context).manager.createNotificationChannel(channel);
        }
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
