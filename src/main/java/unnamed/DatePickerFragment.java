/*
 * Opens the platform date picker on the stored day and reports the chosen day to an optional
 * listener. Both directions go through a UTC calendar, so the day is not shifted by the device's
 * time zone.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Picks a day. The date given and handed back is a day's midnight counted in UTC.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public interface OnDateSetListener {
        void onDateSet(long millis);
    }

    private long selectedDate = System.currentTimeMillis();
    private OnDateSetListener listener;

    public void setSelectedDate(long millis) {
        selectedDate = millis;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // selectedDate defaults to now, so the first day shown is today's UTC date, which can
        // differ from the local date near midnight.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(selectedDate);
        return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear zeroes the time fields, so the result is exactly that day's UTC midnight rather
        // than carrying the current time of day.
        c.clear();
        // Month is zero-based, both as DatePicker gives it and as Calendar expects it.
        c.set(year, month, dayOfMonth);
        selectedDate = c.getTimeInMillis();
        if (listener != null) {
            listener.onDateSet(selectedDate);
        }
    }
}
