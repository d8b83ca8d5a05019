/*
 * Contract for picking a day: the days shown, the latest choosable date, the selection, and a
 * listener given the old and new dates.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.views.weightsetdialog;

import java.util.Date;

/**
 * A picker of one day within a range.
 */
public interface DateSelector {
    interface DateChangeListener {
        void onDateChanged(Date previous, Date date);
    }

    void setSelectedDate(Date date);

    void setSelectedDateChangeListener(DateChangeListener listener);

    void setDateRange(Date min, Date max);

    void setMaxDate(Date max);
}
