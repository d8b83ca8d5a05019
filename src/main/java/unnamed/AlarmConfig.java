/*
 * Holds one reminder's time and repeat days, stores it as JSON and works out when it next rings.
 * toJson writes hour, minute, enabled and a seven-item days array, and fromJson reads them back.
 * nextTime starts from the given day at the set time and steps forward one day at a time until it
 * reaches a later moment on a chosen weekday.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

// One reminder: a time of day and the weekdays (index 0 = Sunday, as Calendar.DAY_OF_WEEK - 1) it rings on.
public class AlarmConfig {
    public int hour;
    public int minute;
    public boolean enabled;
    public boolean[] days = new boolean[7];

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("hour", hour);
            json.put("minute", minute);
            json.put("enabled", enabled);
            JSONArray repeat = new JSONArray();
            for (boolean day : days) {
                repeat.put(day);
            }
            json.put("days", repeat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static AlarmConfig fromJson(JSONObject json) {
        AlarmConfig alarm = new AlarmConfig();
        alarm.hour = json.optInt("hour");
        alarm.minute = json.optInt("minute");
        // A missing enabled flag turns the reminder on, so an empty object reads as an enabled
        // reminder at 00:00.
        alarm.enabled = json.optBoolean("enabled", true);
        JSONArray repeat = json.optJSONArray("days");
        for (int i = 0; i < alarm.days.length; i++) {
            // A missing array switches every day on, and a short array leaves its missing days on.
            alarm.days[i] = repeat == null || repeat.optBoolean(i, true);
        }
        return alarm;
    }

    // The next time after the given one at which this reminder rings, or 0 when it never does.
    public long nextTime(long after) {
        if (!enabled) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(after);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Eight tries cover today plus the next seven days. Example: after Monday 09:00, with
        // 08:00 on Mondays only, today's 08:00 is not later and Tuesday to Sunday are off, so the
        // eighth try finds next Monday 08:00. With no day chosen the loop ends and 0 is returned.
        for (int i = 0; i < 8; i++) {
            // DAY_OF_WEEK runs from 1 for Sunday, so subtracting 1 gives the index into days.
            if (calendar.getTimeInMillis() > after && days[calendar.get(Calendar.DAY_OF_WEEK) - 1]) {
                return calendar.getTimeInMillis();
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return 0;
    }
}
