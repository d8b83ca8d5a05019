/*
 * Keeps the reminder list as a JSON array string in Prefs, and keeps the day's reminder
 * bookkeeping as timestamps. Each write of the list goes through setAlarms(), which reschedules
 * the jobs through ReminderScheduler. For a due time, check() tells whether it has not yet rung
 * and no workout has happened that day, validate() whether it is near now, and record() stores it
 * as the last rung time that check() compares against.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The saved reminders (a JSON array of AlarmConfig under one pref) and the day's reminder state.
public class ReminderStore {
    public static final String KEY_REMINDERS = "reminders";
    private static final String KEY_STARTED_AT = "reminder_workout_started";
    private static final String KEY_DONE_AT = "reminder_workout_done";
    private static final String KEY_LAST_REMINDER = "reminder_last_time";

    private static ReminderStore instance;

    public static synchronized ReminderStore getInstance() {
        if (instance == null) {
            instance = new ReminderStore();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance();
    }

    public List<AlarmConfig> getAlarms(Context context) {
        List<AlarmConfig> alarms = new ArrayList<>();
        try {
            // A missing pref reads as an empty array. Bad JSON is printed, and the method returns
            // the alarms parsed before the error, which may be none.
            JSONArray array = new JSONArray(Prefs.getString(context, KEY_REMINDERS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                alarms.add(AlarmConfig.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return alarms;
    }

    public void setAlarms(Context context, List<AlarmConfig> alarms) {
        JSONArray array = new JSONArray();
        for (AlarmConfig alarm : alarms) {
            array.put(alarm.toJson());
        }
        Prefs.putString(context, KEY_REMINDERS, array.toString());
        ReminderScheduler.getInstance().schedule(context);
    }

    public void clear(Context context) {
        setAlarms(context, new ArrayList<AlarmConfig>());
    }

    // Adds a daily reminder at the "H:mm" time the description holds.
    public void save(Context context, String description) {
        // Takes the first H:mm or HH:mm match anywhere in the text; "at 7:30 pm" gives hour 7 and
        // minute 30, and the "pm" is not read.
        Matcher matcher = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(description);
        // Text with no time in it changes nothing.
        if (!matcher.find()) {
            return;
        }
        AlarmConfig alarm = new AlarmConfig();
        alarm.hour = Integer.parseInt(matcher.group(1));
        alarm.minute = Integer.parseInt(matcher.group(2));
        alarm.enabled = true;
        alarm.days = new boolean[]{true, true, true, true, true, true, true};
        List<AlarmConfig> alarms = getAlarms(context);
        // Iterates backwards so that removals do not shift indices still to be visited. Any
        // reminder at the same hour and minute is replaced rather than duplicated.
        for (int i = alarms.size() - 1; i >= 0; i--) {
            if (alarms.get(i).hour == alarm.hour && alarms.get(i).minute == alarm.minute) {
                alarms.remove(i);
            }
        }
        alarms.add(alarm);
        setAlarms(context, alarms);
    }

    public static void markDismissed(Context context) {
        // Only posts REMINDER_UPDATED on the default EventBus; nothing is stored.
        EventBus.getDefault().post(new ReminderEvent(ReminderEvent.Type.REMINDER_UPDATED));
    }

    // The times of the reminders that are on, or "" when none is.
    public String getReminderText(Context context) {
        StringBuilder text = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        for (AlarmConfig alarm : getAlarms(context)) {
            if (!alarm.enabled) {
                continue;
            }
            // One Calendar on today's date is reused; only the hour and minute matter to the
            // format.
            calendar.set(Calendar.HOUR_OF_DAY, alarm.hour);
            calendar.set(Calendar.MINUTE, alarm.minute);
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(DateFormat.getTimeFormat(context).format(calendar.getTime()));
        }
        return text.toString();
    }

    // A workout was started today: the day's reminders need not ring again.
    public void setState(Context context, boolean started) {
        // Storing 0 clears the mark, since sameDay() treats 0 as no date.
        Prefs.putLong(context, KEY_STARTED_AT, started ? System.currentTimeMillis() : 0);
    }

    // A workout was finished today.
    public void setActive(Context context, boolean done) {
        Prefs.putLong(context, KEY_DONE_AT, done ? System.currentTimeMillis() : 0);
    }

    // Whether the reminder due at this time still has to ring: not rung yet, and no workout that day.
    public boolean check(Context context, long time) {
        // A due time equal to the last recorded one has already rung. A workout started or
        // finished on that time's calendar day also silences it.
        return Prefs.getLong(context, KEY_LAST_REMINDER, 0) != time
                && !sameDay(Prefs.getLong(context, KEY_STARTED_AT, 0), time)
                && !sameDay(Prefs.getLong(context, KEY_DONE_AT, 0), time);
    }

    // Whether a reminder due at this time is not too late to ring now.
    public boolean validate(Context context, long time) {
        // The time must be within TimerConfig.secondaryInterval ms of now, either way, which is
        // the same slack scheduleAt() gives the job deadline.
        return Math.abs(System.currentTimeMillis() - time) <= TimerConfig.secondaryInterval;
    }

    public void record(Context context, long time) {
        Prefs.putLong(context, KEY_LAST_REMINDER, time);
    }

    private static boolean sameDay(long a, long b) {
        return a > 0 && b > 0 && dayOf(a) == dayOf(b);
    }

    private static int dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Year × 1000 plus day of year, which is at most 366, gives a distinct number for each
        // local calendar day; year Y, day 45 gives Y*1000+45.
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
