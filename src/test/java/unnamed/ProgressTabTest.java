/*
 * Robolectric checks of the main screen's progress tab. The first test saves one workout for today
 * and expects the progress tab's resume to throw. It then enters 5 ft 7 in and 154.3 lb in the
 * settings' measurements dialog, switches to kilograms and saves. Back on the tab it reads the
 * BMI, height, totals, streak, today's week mark and the history button's target. The second test
 * checks DateUtils.startOfWeek on one fixed afternoon.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MainTabs.text;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.LWHistoryActivity;

/** The progress tab, with a workout saved and the height and weight entered from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTabTest {

    @Test
    public void heightAndWeightGiveTheBmiNextToTheWeekAndTheTotals() {
        long now = System.currentTimeMillis();
        // The 600000 ms duration is the 10:00 and 51.5 is the value the tab shows further down;
        // the record starts at today's start of day, so it falls on today.
        RecordSaver.save(RuntimeEnvironment.getApplication(), new ExerciseRecord(TimeUtils.startOfDay(now), now, 600000, 0, 0, 100, 0, 0, 0, 5, 5, 600, 51.5, 0.14));
        // The weight chart's initChart meets Color.parseColor of a hidden colour and throws on
        // resume; what the tab set up before that is checked.
        LWIndexActivity activity = MainTabs.open(R.id.tab_home);
        activity.findViewById(R.id.tab_progress).performClick();
        try {
            MainTabs.idle();
            // fail() stops the test if idling no longer throws; after the catch, the main looper
            // runs on for a second so the tasks still queued behind the throw get done.
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View tab = activity.findViewById(R.id.tab_progress).getRootView();
        // No height or weight is saved yet, so the BMI text reads 0.00.
        assertEquals("0.00", text(tab, R.id.ly_tab_container));
        activity.findViewById(R.id.tab_settings).performClick();
        MainTabs.idle();
        MainTabs.tap(activity, R.string.measurements);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_unit_ft).performClick();
        ((EditText) dialog.findViewById(R.id.height_input)).setText("5");
        ((EditText) dialog.findViewById(R.id.height_inch_input)).setText("7");
        ((EditText) dialog.findViewById(R.id.weight_input)).setText("154.3");
        // Switching to kilograms converts the pounds already typed: 154.3 × 0.4536 ≈ 69.99, shown
        // with one decimal as 70.0.
        dialog.findViewById(R.id.rb_unit_kg).performClick();
        assertEquals("70.0", ((EditText) dialog.findViewById(R.id.weight_input)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainTabs.idle();
        // After the ft and kg choices the saved units read back as 1 and 3, and the latest weight
        // record converted with unit 1 gives 70 kg.
        assertEquals(1, Prefs.getWeightUnit(activity));
        assertEquals(3, Prefs.getHeightUnit(activity));
        assertEquals(70, WeightUnits.convert(WeightRecords.getLatestWeight(activity), 1), 0.001);

        activity.findViewById(R.id.tab_progress).performClick();
        MainTabs.idle();
        // 5 ft 7 in is 67 in, or 1.7018 m, so 70 / 1.7018² = 70 / 2.896 ≈ 24.17.
        assertEquals("24.17", text(tab, R.id.ly_tab_container));
        assertEquals("5 ft 7.0 in", text(tab, R.id.tv_height));
        assertEquals("1", text(tab, R.id.tv_workout_count));
        assertEquals("51.5", text(tab, R.id.ly_video));
        assertEquals("10:00", text(tab, R.id.ly_video_btn));
        assertEquals("1 day in a row", text(tab, R.id.tv_streak));
        ViewGroup week = tab.findViewById(R.id.week_container);
        // The week row holds one child per day from Sunday, so DAY_OF_WEEK (Sunday = 1) minus one
        // picks today's child.
        View today = week.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        assertEquals(R.drawable.ic_day_checked,
                shadowOf(((ImageView) today.findViewById(R.id.ad_loading_view)).getDrawable()).getCreatedFromResId());
        tab.findViewById(R.id.btn_history).performClick();
        // getNextStartedActivity only reads the intent the button fired; Robolectric launches
        // nothing.
        assertEquals(LWHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // The week the tab's streak counts from starts at midnight of its Sunday.
    @Test
    public void theWeekStartsAtMidnightOfItsSunday() {
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2024, Calendar.MAY, 15, 15, 30, 0);
        Calendar start = Calendar.getInstance();
        // May 15, 2024 is a Wednesday, so its week starts on Sunday the 12th at 00:00; both
        // calendars use the default time zone.
        start.setTimeInMillis(DateUtils.startOfWeek(afternoon.getTimeInMillis()));
        assertEquals(12, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
    }
}
