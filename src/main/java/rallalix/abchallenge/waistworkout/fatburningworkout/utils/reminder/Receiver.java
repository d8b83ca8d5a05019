/*
 * Handles reminder and timer broadcasts by matching the end of the Intent action against fixed
 * suffixes. For non-premium users a fired reminder is logged and triggers TimerConfig.update, with
 * non-exact reminders first checked, validated and recorded in ReminderStore. The other branches
 * reset TimerConfig and send tracking data, start it unless premium, or stop it. Existing
 * notifications are cleared for every non-empty action before dispatch.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.utils.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AnalyticsLogger;
import unnamed.AppSettings;
import unnamed.ReminderStore;
import unnamed.Prefs;
import unnamed.ReminderNotifier;
import unnamed.StringDecoder;
import unnamed.TimerConfig;

public class Receiver extends BroadcastReceiver {
    /**
     * Sends one analytics event whose single parameter is the reminder type.
     */
    private void logEvent(Context context, String type) {
        AnalyticsLogger.logEventArrays(context, StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", "")}, new Object[]{type});
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Null or empty actions return before notifications are cleared.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        ReminderNotifier.clearNotifications(context);
        if (action.endsWith(StringDecoder.decode("", ""))
                || action.endsWith(StringDecoder.decode("", ""))) {
            // Which of the two accepted suffixes the action ends with selects exact or non-exact
            // handling.
            boolean exact = action.endsWith(StringDecoder.decode("", ""));
            if (AppSettings.getInstance().premium) {
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
            // A missing time reads as 0.
            long reminder_at = intent.getLongExtra(StringDecoder.decode("", ""), 0);
            String reminderType = intent.getStringExtra(StringDecoder.decode("", ""));
            Log.e(StringDecoder.decode("", "") + exact, StringDecoder.decode("", "") + reminderType + StringDecoder.decode("", "") + format.format(new Date(reminder_at)));

            // Only non-exact reminders pass through ReminderStore: failing check or validate ends
            // handling before any event is logged, and only a time that passes both is recorded.
            if (!exact) {
                Log.e(StringDecoder.decode("", ""), Prefs.getString(context, StringDecoder.decode("", ""), "") + "  " + reminder_at);
                if (!ReminderStore.getInstance().check(context, reminder_at)) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                if (!ReminderStore.getInstance().validate(context, reminder_at)) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                ReminderStore.getInstance().record(context, reminder_at);
            }

            AnalyticsLogger.log(context, StringDecoder.decode("", ""), reminderType);
            logEvent(context, reminderType);
            TimerConfig config = new TimerConfig(context);
            config.update();


        } else if (action.endsWith(StringDecoder.decode("", ""))) {
            // The reset runs before the try block, so a failure while reading or sending the
            // tracking data still leaves the timer reset.
            TimerConfig config = new TimerConfig(context);
            config.reset();

            try {
                String json = Prefs.getString(context, StringDecoder.decode("", ""), "");
                String language = context.getResources().getConfiguration().locale.getLanguage();
                AnalyticsLogger.track(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + language, json);
                AnalyticsLogger.flush(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.endsWith(StringDecoder.decode("", ""))) {
            // Premium users never start the timer, while stop in the last branch runs for
            // everyone.
            if (!AppSettings.getInstance().premium) {
                TimerConfig config = new TimerConfig(context);
                config.start();
            }

        } else if (action.endsWith(StringDecoder.decode("", ""))) {
            TimerConfig config = new TimerConfig(context);
            config.stop();

        }
    }
}
