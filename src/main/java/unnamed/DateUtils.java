/*
 * Converts a millisecond timestamp to a year, month, day string joined by a decoded separator,
 * shifts such strings by a number of days, and finds the start of a week.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class DateUtils {
    public static String formatDate(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Calendar.MONTH is zero-based, so the month in the string is too; shiftDate reads it back
        // the same way.
        return calendar.get(Calendar.YEAR)
                + StringDecoder.decode("","")
                + calendar.get(Calendar.MONTH)
                + StringDecoder.decode("","")
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String shiftDate(String date, int offset) {
        // Input that is empty, lacks the separator or does not split into exactly three parts
        // comes back unchanged; a non-numeric part makes parseInt throw.
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        if (!date.contains( StringDecoder.decode("",""))) {
            return date;
        }
        String[] parts = date.split(StringDecoder.decode("",""));
        if (parts == null || parts.length != 3) {
            return date;
        }
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // add rolls over months and years, so day 31 of month 0 plus 1 gives day 1 of month 1.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar.get(Calendar.YEAR)
                + StringDecoder.decode("","")
                + calendar.get(Calendar.MONTH)
                + StringDecoder.decode("","")
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static long startOfWeek(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result always lands on
        // Sunday; a Wednesday (4) moves back 3 days. Milliseconds are kept from the input.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTimeInMillis();
    }
}
