/*
 * Keeps one weight record per day in a private SharedPreferences file. Each key is the day-start
 * timestamp as a string, and each value is "time;weight;extra". Writes go through updateRecord,
 * which fills non-positive inputs from the day's existing record. getRecords parses every stored
 * value, filters by time and positive weight, and sorts by time. Because the key is the day start,
 * a second save on the same day replaces the first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The weight records, one a day, kept by the start of their day. Weights are in pounds.
 */
public class WeightRecords {
    private static final String FILE = "weight_records";

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The stored order is time, weight, extra, while the constructor takes extra first; e.g.
     * "t;150.5;0.0" gives weight 150.5 and extra 0. The day is recomputed from the time, not taken
     * from the key.
     */
    private static WeightEntry read(String value) {
        String[] parts = value.split(";");
        long time = Long.parseLong(parts[0]);
        return new WeightEntry(Double.parseDouble(parts[2]), Double.parseDouble(parts[1]), time,
                TimeUtils.getDayStart(time));
    }

    public static WeightEntry getRecord(Context context, long time) {
        String value = store(context).getString(String.valueOf(TimeUtils.getDayStart(time)), null);
        return value == null ? null : read(value);
    }

    /**
     * Any time within the day works, since getRecord reduces it to the day start; 0 means no
     * record.
     */
    public static double getWeight(Context context, long day) {
        WeightEntry entry = getRecord(context, day);
        return entry == null ? 0 : entry.weight;
    }

    /** Saves the day's weight and second measure; a value of 0 or less keeps the one saved before. */
    public static boolean updateRecord(Context context, long time, double weight, double extra) {
        WeightEntry old = getRecord(context, time);
        if (old != null) {
            // Only when a record exists does a non-positive value fall back to the old one: old
            // 150/20 plus a call with 0/22 saves 150/22.
            if (Double.compare(weight, 0) <= 0) {
                weight = old.weight;
            }
            if (Double.compare(extra, 0) <= 0) {
                extra = old.extra;
            }
        }
        // Nothing is written when both values are still non-positive, such as a first save of 0
        // and 0 for a new day.
        if (Double.compare(weight, 0) <= 0 && Double.compare(extra, 0) <= 0) {
            return false;
        }
        // apply updates the in-memory map at once and writes to disk later, so a following
        // getRecord already sees this value.
        store(context).edit().putString(String.valueOf(TimeUtils.getDayStart(time)),
                time + ";" + weight + ";" + extra).apply();
        return true;
    }

    public static void saveWeight(Context context, long time, double weight) {
        // Passing 0 for extra keeps the second measure already saved for that day.
        updateRecord(context, time, weight, 0);
    }

    /** The records from..to with a weight, oldest first. */
    public static List<WeightEntry> getRecords(Context context, long from, long to) {
        List<WeightEntry> list = new ArrayList<>();
        // Every value is parsed with read, so each entry in this file must be in the record format
        // or read throws.
        for (Map.Entry<String, ?> e : store(context).getAll().entrySet()) {
            WeightEntry entry = read(String.valueOf(e.getValue()));
            // Both bounds are inclusive and are compared against the record's time, not its day
            // start. Records holding only a second measure and no positive weight are left out.
            if (entry.time >= from && entry.time <= to && Double.compare(entry.weight, 0) > 0) {
                list.add(entry);
            }
        }
        Collections.sort(list, new Comparator<WeightEntry>() {
            @Override
            public int compare(WeightEntry a, WeightEntry b) {
                return Long.compare(a.time, b.time);
            }
        });
        return list;
    }

    /** The weight of the latest record, or 0 where none is kept. */
    public static double getLatestWeight(Context context) {
        // After the ascending sort, the last element is the newest by time.
        List<WeightEntry> list = getRecords(context, 0, Long.MAX_VALUE);
        return list.isEmpty() ? 0 : list.get(list.size() - 1).weight;
    }
}
