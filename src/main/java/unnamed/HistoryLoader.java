/*
 * Turns a page of saved workouts into list rows, putting a week title before each new week's first
 * workout, and that title counts the week's workouts.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryLoader {
    /** One page of workouts, each week led by its title; lastWeek is the title the list ends with. */
    public static List<HistoryItem> load(Context context, FooterItem lastWeek, int skip, int limit) {
        List<HistoryItem> items = new ArrayList<>();
        FooterItem week = lastWeek;
        for (ExerciseRecord record : WorkoutHistory.getRecords(context, skip, limit)) {
            long start = weekStart(record.endTime);
            // A page that starts in lastWeek's week adds no new title and keeps counting into
            // lastWeek itself.
            if (week == null || week.weekStart != start) {
                week = new FooterItem();
                week.weekStart = start;
                items.add(week);
            }
            week.count++;
            items.add(new HistoryItem(record));
        }
        return items;
    }

    static long weekStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtils.getDayStart(time));
        // Steps back one day at a time to the locale's first weekday; with Monday first, a
        // Thursday steps back three days.
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTimeInMillis();
    }
}
