/*
 * Builds and posts the reminder notification under one fixed id. Tapping it opens
 * settings.indexClass, flagged as coming from a notification, and its single action opens
 * settings.reminderClass. clearNotifications() removes it by the same id.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;

// The reminder notification: a tap opens the app's main screen, its action the reminder settings.
public class ReminderNotifier {
    /**
     * Every reminder uses this same id, so a new one replaces any reminder notification still
     * showing.
     */
    public static final int NOTIFICATION_ID = 7100;

    public static void show(Context context) {
        SettingsManager settings = SettingsManager.getInstance(context);
        Intent open = new Intent(context, settings.indexClass);
        // CLEAR_TOP brings back an existing main screen instead of stacking a second one. NEW_TASK
        // is required when starting an activity from a non-activity context.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra(LWIndexActivity.EXTRA_FROM_NOTIFICATION, true);
        Intent edit = new Intent(context, settings.reminderClass);
        edit.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        edit.putExtra(StringDecoder.decode("", ""), true);
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Request codes 0 and 1 keep the content PendingIntent and the action PendingIntent
        // separate.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_notification_text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .addAction(0, context.getString(R.string.lwl_setting_reminder),
                        PendingIntent.getActivity(context, 1, edit, flags));
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    public static void clearNotifications(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
