/*
 * Saves seven finished workouts three days apart through RecordSaver, opens the history screen
 * with a plain intent, and scrolls its RecyclerView to the end three times so that paged loading
 * can add the older entries. It then counts the adapter rows, treating view type 2 as a workout
 * row. It reads the texts of the rows shown at the top and presses Back to check which screen and
 * tab come next.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.ExerciseRecord;
import unnamed.RecordSaver;
import unnamed.TimeUtils;

/** The history of finished workouts. (The result screen stops at its wake lock: getSystemService of a hidden name.) */
@RunWith(RobolectricTestRunner.class)
public class LWHistoryActivityTest {
    /**
     * One day in milliseconds, 86,400,000; the L suffix makes the product a long.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // What the player saves when a workout ends: 5 exercises in 4 min 5 s.
    private void saveWorkout(long end, int day) {
        // 245000 ms is 4 min 5 s, which the list is expected to show as 04:05; day is passed in
        // two argument places.
        RecordSaver.save(app, new ExerciseRecord(TimeUtils.startOfDay(end), end, 245000, 0, 0, 100, day, 0, day, 5, 5, 70,
                31.5, 0.14));
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView, Buttons included
     * since they extend TextView; the same list is returned, so a call can start from an empty
     * one.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void historyListsWorkoutsByWeekPageByPageAndBackGoesToTheProgressTab() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 7; i++) {
            // Offsets of 0, 3, ... 18 days: the oldest record is 18 days back, so the seven
            // records cover at least three calendar weeks.
            saveWorkout(now - i * 3 * DAY, i);
        }
        LWHistoryActivity history = Robolectric.buildActivity(LWHistoryActivity.class,
                new Intent(app, LWHistoryActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.lw_history_list);
        for (int i = 0; i < 3; i++) {
            // Scrolls to the last row and lets 200 ms of looper time pass; three rounds give later
            // pages time to be appended.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        int rows = 0;
        int workouts = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows++;
            // Type 2 is counted as a workout row; every other type counts only toward rows.
            if (list.getAdapter().getItemViewType(i) == 2) {
                workouts++;
            }
        }
        assertEquals(7, workouts);
        // Requires at least two rows besides the workouts, as a list grouped over several weeks
        // would have.
        assertTrue(rows > workouts + 1);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("Day 1"));
        assertTrue(shown.toString(), shown.contains("04:05"));
        assertTrue(shown.toString(), shown.contains("7 workouts"));

        // Back is sent straight to onKeyDown, so the activity's own key handling decides what
        // starts next.
        history.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent main = shadowOf(history).getNextStartedActivity();
        assertEquals(LWIndexActivity.class.getName(), main.getComponent().getClassName());
        // The tab extra is read with -1 as its fallback, so a missing extra fails the check.
        assertEquals(2, main.getIntExtra(LWIndexActivity.EXTRA_TAB, -1));
    }
}
