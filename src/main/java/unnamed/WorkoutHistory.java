/*
 * Runs raw SQL against RecordSaver's table and turns each row into an ExerciseRecord through
 * RecordSaver.read. getRecords pages through workouts newest first. getRecordsByDate groups a time
 * range by formatted date. getSummary aggregates the whole table. Each path closes its cursor in a
 * finally block.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the saved workouts, newest first.
 */
public class WorkoutHistory {
    public static ArrayList<ExerciseRecord> getRecords(Context context, int offset, int limit) {
        // Ties on end_time are broken by _id, so the order is fully fixed. Arguments go limit
        // first, then offset, matching the placeholders; offset 0 with limit 1 gives only the
        // latest workout.
        return query(context, "ORDER BY end_time DESC, _id DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(offset)});
    }

    public static HashMap<String, ArrayList<ExerciseRecord>> getRecordsByDate(Context context, long start, long end) {
        HashMap<String, ArrayList<ExerciseRecord>> map = new HashMap<>();
        // Both bounds are inclusive, and rows come in ascending end_time, so each date's list is
        // in time order.
        for (ExerciseRecord record : query(context, "WHERE end_time >= ? AND end_time <= ? ORDER BY end_time",
                new String[]{String.valueOf(start), String.valueOf(end)})) {
            // Records whose end times format to the same date string share one list, created on
            // first use.
            String key = DateUtils.formatDate(record.endTime);
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<ExerciseRecord>());
            }
            map.get(key).add(record);
        }
        return map;
    }

    /** All workouts: timestamp = time worked in ms, count = workouts, ratio = calories. */
    public static TimingSample getSummary(Context context) {
        TimingSample sample = new TimingSample();
        Cursor c = RecordSaver.get(context).getReadableDatabase().rawQuery(
                "SELECT COUNT(*), SUM(work_time), SUM(calories) FROM " + RecordSaver.TABLE, null);
        try {
            // An aggregate query returns a single row; on an empty table it holds COUNT 0 and NULL
            // sums.
            if (c.moveToFirst()) {
                sample.count = c.getInt(0);
                sample.timestamp = c.getLong(1);
                sample.ratio = c.getDouble(2);
            }
        } finally {
            c.close();
        }
        return sample;
    }

    /**
     * clause is appended verbatim after the table name, so it must begin with WHERE or ORDER BY;
     * only the ? values come from args.
     */
    private static ArrayList<ExerciseRecord> query(Context context, String clause, String[] args) {
        ArrayList<ExerciseRecord> list = new ArrayList<>();
        Cursor c = RecordSaver.get(context).getReadableDatabase().rawQuery(
                "SELECT * FROM " + RecordSaver.TABLE + " " + clause, args);
        try {
            while (c.moveToNext()) {
                list.add(RecordSaver.read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }
}
