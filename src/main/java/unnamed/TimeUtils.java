/*
 * Static time helpers on the device's default time zone: the local midnight of a moment, a shift
 * between real time and local time kept as UTC, and a duration text. getCurrentTime and today both
 * return the raw current time, and the four short names after getDayStart all delegate to it.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long today() {
        return System.currentTimeMillis();
    }

    // Midnight, local time, of the day that holds the given moment.
    public static long getDayStart(long millis) {
        // Calendar.getInstance uses the default zone, so the same millis give different midnights
        // in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long startOfDay(long millis) {
        return getDayStart(millis);
    }

    public static long toDayStart(long millis) {
        return getDayStart(millis);
    }

    public static long normalize(long millis) {
        return getDayStart(millis);
    }

    public static long adjust(long millis) {
        return getDayStart(millis);
    }

    // A local date-time kept as if it were UTC, so that it reads the same in every time zone.
    public static long toLocalMillis(long millis) {
        // Adds the zone's offset at that moment, daylight saving included; in a zone at UTC+2 that
        // is 7,200,000 ms.
        return millis + TimeZone.getDefault().getOffset(millis);
    }

    public static long fromLocalMillis(long localMillis) {
        return localMillis - TimeZone.getDefault().getOffset(localMillis);
    }

    public static String formatDuration(int seconds) {
        // E.g. 3725 s gives h=1, m=2, s=5, shown "1:02:05", and 125 s gives "02:05";
        // Locale.ENGLISH keeps the digits ASCII.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }
}
