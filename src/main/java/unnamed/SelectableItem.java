package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * One reminder time offered after a workout.
 */
public class SelectableItem {
    public int hour;
    public int minute;
    public boolean checked;

    public SelectableItem() {
    }

    public SelectableItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public SelectableItem(int hour, int minute, boolean checked) {
        this(hour, minute);
        this.checked = checked;
    }

    /** The time as the user reads it, or as "HH:mm" for storing. */
    public String describe(Context context, boolean forStore) {
        if (forStore) {
            return String.format(java.util.Locale.ENGLISH, "%02d:%02d", hour, minute);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return DateFormat.getTimeFormat(context).format(calendar.getTime());
    }
}
