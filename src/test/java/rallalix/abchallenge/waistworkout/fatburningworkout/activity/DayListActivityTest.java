/*
 * Robolectric tests of the challenge's day list. Progress is written before opening through
 * ActionUtils.setDay followed by markCompleted, and the list shows a header at position 0 and then
 * one row per day, so position n is dayId n-1. The list fills on a worker thread, so waitFor polls
 * until row 0 is bound. openDayList, waitFor and tapDay are package-level so
 * LWActionIntroActivityTest can drive the same screen. The tests cover opening a day, a locked
 * day, Start after finished days, the reset menu, and the plan-change round trip through
 * ChangePlanActivity.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.ActionDataLoader;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.HistoryData;
import unnamed.Prefs;

/** The challenge's day list: its days, the lock, Start, the plan reset and the plan choice. */
@RunWith(RobolectricTestRunner.class)
public class DayListActivityTest {

    // The intent DayListActivity.start builds (the home tab's Start).
    static DayListActivity openDayList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayListActivity.class);
        DayListActivity activity = Robolectric.buildActivity(DayListActivity.class, intent).setup().get();
        waitFor(activity, R.id.recyclerView);
        return activity;
    }

    // The day list loads on a worker thread.
    static RecyclerView waitFor(Activity activity, int listId) {
        // Up to 500 rounds of draining the main looper and sleeping 10 ms, about five seconds of
        // real time. The sleep is real because the worker thread runs in real time, not on the
        // paused looper. The list counts as ready once it has items and position 0 has a bound
        // view holder; otherwise an AssertionError ends the test.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = activity.findViewById(listId);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(0) != null) {
                return list;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("list not loaded");
    }

    static void tapDay(RecyclerView list, int position) {
        // Scrolling and idling lay the row out first; findViewHolderForAdapterPosition returns
        // null for rows not bound yet, and the click would then throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String headerText(DayListActivity activity, int id) {
        // Waits again because an action such as a reset or plan change reloads the list, and the
        // header is adapter position 0.
        RecyclerView list = waitFor(activity, R.id.recyclerView);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private static void completeDay(int day) {
        // setDay picks the day and markCompleted, which takes no day, records the current one as
        // done, so the two calls must come in this order; completeDay(0) then completeDay(1)
        // leaves days 0 and 1 done.
        ActionUtils.setDay(RuntimeEnvironment.getApplication(), day);
        ActionUtils.markCompleted(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anOpenDayOpensItsWorkout() {
        DayListActivity activity = openDayList();
        RecyclerView list = waitFor(activity, R.id.recyclerView);
        // One header row plus one per day.
        assertEquals(1 + ActionDataLoader.DAY_COUNT, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.tab_men_30_day), activity.getSupportActionBar().getTitle());

        // Position 1 is the first day: the intent carries dayId 0, and that day also becomes the
        // current day.
        tapDay(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWActionIntroActivity.class.getName(), next.getComponent().getClassName());
        WorkoutDay day = (WorkoutDay) next.getSerializableExtra(LWActionIntroActivity.EXTRA_WORKOUT_INFO);
        assertEquals(0, day.dayId);
        assertEquals(0, ActionUtils.getDay(activity));
    }

    @Test
    public void aLockedDayShowsItsToast() {
        DayListActivity activity = openDayList();
        // Position 3 is dayId 2 with no days done, so it is locked: no activity starts and only
        // the toast appears.
        tapDay(waitFor(activity, R.id.recyclerView), 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.unlock_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensTheDayAfterTheLastDone() {
        completeDay(0);
        completeDay(1);
        DayListActivity activity = openDayList();
        // With days 0 and 1 done the header reads 2 out of DAY_COUNT, and Start opens dayId 2, the
        // first day not done.
        assertEquals("2/" + ActionDataLoader.DAY_COUNT, headerText(activity, R.id.tv_percent));
        activity.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, ((WorkoutDay) next.getSerializableExtra(LWActionIntroActivity.EXTRA_WORKOUT_INFO)).dayId);
    }

    @Test
    public void resetStartsThePlanOver() {
        completeDay(0);
        DayListActivity activity = openDayList();
        shadowOf(activity).clickMenuItem(R.id.menu_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms the reset; idling runs what it posted before day 0's score
        // for the current level is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ActionDataLoader.getDayScore(activity, ActionUtils.getLevel(activity), 0));
        assertEquals("0/" + ActionDataLoader.DAY_COUNT, headerText(activity, R.id.tv_percent));
    }

    @Test
    public void theChosenPlanIsTheOneTheDayListShows() {
        DayListActivity activity = openDayList();
        shadowOf(activity).clickMenuItem(R.id.menu_change_plan);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The plan list travels as a serialized extra; two plans are expected, and the same two
        // become the picker's rows.
        ArrayList<HistoryData> plans = (ArrayList<HistoryData>) request.intent.getSerializableExtra(ChangePlanActivity.EXTRA_PLAN_LIST);
        assertEquals(2, plans.size());

        ChangePlanActivity change = Robolectric.buildActivity(ChangePlanActivity.class, request.intent).setup().get();
        ListView rows = change.findViewById(R.id.listview);
        assertEquals(2, rows.getAdapter().getCount());
        // Picking row 1 stores plan type 1 and finishes the picker with RESULT_OK.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals(1, ActionUtils.getPlanType(change));

        // Hands that result back to the day list, which must reload for the chosen plan: both the
        // title and the header switch to the women's plan.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.tab_women_30_day), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.tab_women_30_day), headerText(activity, R.id.tv_title));
    }

    // With the reverse order set the women's plan comes first; each row scores its own plan's days.
    @Test
    public void reversedPlansShowTheirOwnProgress() {
        completeDay(0);
        // Day 0 is done in the default plan, and reverse order is stored under the "reverse_order"
        // preference. Row 0 must then be the women's plan at 0 and row 1 the men's plan with a
        // score that is not 0.
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "reverse_order", true);
        DayListActivity activity = openDayList();
        shadowOf(activity).clickMenuItem(R.id.menu_change_plan);
        ChangePlanActivity change = Robolectric.buildActivity(ChangePlanActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        ListView rows = change.findViewById(R.id.listview);
        View women = rows.getAdapter().getView(0, null, rows);
        View men = rows.getAdapter().getView(1, null, rows);
        assertEquals(change.getString(R.string.tab_men_30_day), ((TextView) men.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0", ((TextView) women.findViewById(R.id.tv_percent)).getText().toString());
        assertNotEquals("0", ((TextView) men.findViewById(R.id.tv_percent)).getText().toString());
    }
}
