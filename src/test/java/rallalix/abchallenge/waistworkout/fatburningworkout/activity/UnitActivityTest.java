/*
 * Tests the unit and profile screens, each opened with a plain intent. Clicking a row opens an
 * AlertDialog list, and clicking one of its items stores the choice in Prefs and updates the row
 * label. A second instance of the same screen reads the stored values back, which shows the
 * choices are kept; the profile screen's weight choice and date of birth are checked the same way.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.Prefs;

import static org.junit.Assert.assertEquals;

/** The units screen, opened as the settings tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class UnitActivityTest {

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Clicks the row view, takes the dialog it showed, and clicks the list item at position
     * through the shadow, which runs the dialog's item listener.
     */
    private static void choose(int row, int position, Activity activity) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(dialog.getListView()).performItemClick(position);
    }

    @Test
    public void unitsChangeShowAndAreKept() {
        UnitActivity activity = open(UnitActivity.class);
        TextView weight = activity.findViewById(R.id.tv_weight_unit_value);
        TextView distance = activity.findViewById(R.id.tv_distance_unit);
        // The defaults before any choice are lb and km.
        assertEquals("lb", weight.getText().toString());
        assertEquals("km", distance.getText().toString());

        choose(R.id.ly_weight_unit, 1, activity);
        // The distance dialog is opened from the view with id devide_line1.
        choose(R.id.devide_line1, 1, activity);
        assertEquals("kg", weight.getText().toString());
        assertEquals("mile", distance.getText().toString());
        // These choices are stored as 1 for kg and 3 for mile.
        assertEquals(1, Prefs.getWeightUnit(activity));
        assertEquals(3, Prefs.getDistanceUnit(activity));
        // The weight dialog counts the same setting from kg.
        assertEquals(0, Prefs.getUnit(activity));

        UnitActivity again = open(UnitActivity.class);
        assertEquals("kg", ((TextView) again.findViewById(R.id.tv_weight_unit_value)).getText().toString());
        assertEquals("mile", ((TextView) again.findViewById(R.id.tv_distance_unit)).getText().toString());
    }

    @Test
    public void profileUnitIsTheWeightUnit() {
        FitActivity fit = open(FitActivity.class);
        android.widget.ListView list = fit.findViewById(R.id.fit_list);
        // The first profile row opens the weight dialog; item 0 there stores 1, the same kg value
        // that position 1 stores on the units screen.
        Shadows.shadowOf(list).performItemClick(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(dialog.getListView()).performItemClick(0);
        assertEquals(1, Prefs.getWeightUnit(fit));
        // The row itself reads its hidden key, which holds no unit.
        assertEquals("lb", ((unnamed.ListItem) list.getAdapter().getItem(0)).getSubtitle());

        UnitActivity units = open(UnitActivity.class);
        // The units screen shows the profile's choice, so both screens share one stored weight
        // unit.
        assertEquals("kg", ((TextView) units.findViewById(R.id.tv_weight_unit_value)).getText().toString());

        // The date of birth is kept under its hidden key and offered again on the next visit.
        Shadows.shadowOf(list).performItemClick(1);
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 5 is June and the date set is 15 June 1985.
        date.updateDate(1985, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        FitActivity again = open(FitActivity.class);
        Shadows.shadowOf((android.widget.ListView) again.findViewById(R.id.fit_list)).performItemClick(1);
        ShadowLooper.idleMainLooper();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // Year, month and day are packed into one number, 1985 × 10000 + 5 × 100 + 15 = 19850515,
        // so one comparison checks all three.
        assertEquals(1985 * 10000 + 5 * 100 + 15, picker.getYear() * 10000 + picker.getMonth() * 100 + picker.getDayOfMonth());
    }
}
