/*
 * Rebuilds a row of day cells from scratch on every setter call. Each 48dp TextView shows the
 * weekday and day of month, from the start of minDate's day up to lastDate. Cells after maxDate's
 * day are disabled and grey, and the selected day's cell is highlighted and scrolled toward the
 * middle after layout. Tapping an enabled cell goes through select, which rebuilds the row and
 * then tells the listener the previous and new dates. Nothing is shown until setDateRange supplies
 * an end date.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views.weightsetdialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.TimeUtils;

/**
 * A strip of days from the range's first to its last, one cell each (weekday and day of month).
 * Days after the max date cannot be chosen; tapping another day selects it.
 */
public class HorizontalDatePicker extends HorizontalScrollView implements DateSelector {
    private final LinearLayout strip;
    private DateChangeListener listener;
    /**
     * minDate and maxDate start as the moment of construction, so until setMaxDate runs only days
     * up to today are enabled.
     */
    private Date minDate = new Date();
    private Date maxDate = new Date();
    private Date lastDate;
    private Date selectedDate = new Date();

    public HorizontalDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    @Override
    public void setSelectedDateChangeListener(DateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDateRange(Date min, Date max) {
        minDate = min;
        lastDate = max;
        build();
    }

    @Override
    public void setMaxDate(Date max) {
        maxDate = max;
        build();
    }

    @Override
    public void setSelectedDate(Date date) {
        selectedDate = date;
        build();
    }

    private void select(Date date) {
        // Captured before setSelectedDate overwrites it, so the listener gets the real old value;
        // the listener runs after the strip has been rebuilt.
        Date previous = selectedDate;
        setSelectedDate(date);
        if (listener != null) {
            listener.onDateChanged(previous, date);
        }
    }

    private void build() {
        strip.removeAllViews();
        if (lastDate == null) {
            return;
        }
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
        long selectedDay = TimeUtils.getDayStart(selectedDate.getTime());
        long maxDay = TimeUtils.getDayStart(maxDate.getTime());
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(TimeUtils.getDayStart(minDate.getTime()));
        View selectedCell = null;
        // Compares exact times with lastDate: if lastDate is 15:00 on the 10th, the cell for the
        // start of the 10th is still added.
        while (!day.getTime().after(lastDate)) {
            final Date date = day.getTime();
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(weekday.format(date) + "\n" + day.get(Calendar.DAY_OF_MONTH));
            // Both sides are day starts, so the max day itself stays enabled.
            boolean enabled = date.getTime() <= maxDay;
            cell.setEnabled(enabled);
            cell.setTextColor(!enabled ? Color.LTGRAY : date.getTime() == selectedDay ? Color.WHITE : Color.DKGRAY);
            if (date.getTime() == selectedDay) {
                cell.setBackgroundColor(0xff2196f3);
                selectedCell = cell;
            }
            if (enabled) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(date);
                    }
                });
            }
            strip.addView(cell, new LinearLayout.LayoutParams(size, size));
            day.add(Calendar.DATE, 1);
        }
        final View target = selectedCell;
        if (target != null) {
            // Posted because the new cells have no position until they are laid out; subtracting
            // half the width roughly centres the cell, clamped at 0.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(Math.max(0, target.getLeft() - getWidth() / 2), 0);
                }
            });
        }
    }
}
