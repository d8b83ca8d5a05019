/*
 * Robolectric tests of the intro screen that lists one day's exercises before the workout starts.
 * openDay reaches it the way a user does, through the day list from DayListActivityTest and the
 * intent its tap records, then polls until the day has loaded. The tests check the rows against
 * ExerciseRepository and the data loader, the round counter, the exercise dialog, and Start
 * repeating the day once per round. Edit mode swaps an exercise through a for-result request,
 * keeps the change in saved actions until Reset, and a rest day counts as done when opened.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.ActionDataLoader;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.ExerciseRepository;
import unnamed.ImagePreviewDialog;
import unnamed.StringDecoder;
import unnamed.WorkoutAction;

/** A day's exercises on the intro screen, and its edit mode. */
@RunWith(RobolectricTestRunner.class)
public class LWActionIntroActivityTest {

    // Taps day `position` in the day list and opens the intro with the intent that builds.
    private static LWActionIntroActivity openDay(int position) {
        DayListActivity list = DayListActivityTest.openDayList();
        DayListActivityTest.tapDay(DayListActivityTest.waitFor(list, R.id.recyclerView), position);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The intro is built from the intent the day list recorded, so it gets the day list's own
        // extras.
        LWActionIntroActivity intro = Robolectric.buildActivity(LWActionIntroActivity.class, next).setup().get();
        // The day loads on a worker thread; the round counter is filled once it is shown.
        TextView rounds = intro.findViewById(R.id.txt_round_num);
        // Same polling as waitFor: stops once the round counter has text or after 500 rounds of
        // about 10 ms.
        for (int i = 0; i < 500 && rounds.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs the work posted together with the counter update, such as the list
        // binding.
        shadowOf(Looper.getMainLooper()).idle();
        return intro;
    }

    private static String nameAt(LWActionIntroActivity intro, int position) {
        RecyclerView list = intro.findViewById(R.id.recycler_view);
        // Scrolling and idling bind the row before its holder is read, since unbound positions
        // return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_action_name)).getText().toString();
    }

    /**
     * Sends a DOWN and an UP 50 ms apart at the target's centre, in the list's coordinates,
     * through the list itself so its touch handling sees a real tap. Coordinates are the target's
     * window position minus the list's, plus half the size: a 100x50 target at (40, 300) in a list
     * at (0, 200) gives x = 40 + 50 = 90 and y = 100 + 25 = 125.
     */
    private static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDayShowsItsExercises() {
        LWActionIntroActivity intro = openDay(1);
        // Day-list position 1 is the first entry of getWorkouts.
        WorkoutDay day = ActionDataLoader.getWorkouts(intro).get(0);
        RecyclerView list = intro.findViewById(R.id.recycler_view);
        assertEquals(day.actions.size(), list.getAdapter().getItemCount());
        // Row names come from the repository entry keyed by each action's actionId.
        assertEquals(ExerciseRepository.getInstance(intro).exercises.get(day.actions.get(0).actionId).name, nameAt(intro, 0));
        assertNotNull(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_action)).getDrawable());
        assertEquals("DAY 1", intro.getSupportActionBar().getTitle());
        // A day opens at one round.
        assertEquals("1", ((TextView) intro.findViewById(R.id.txt_round_num)).getText().toString());

        // Its dialog's seven arguments share the one hidden key, so it opens with no exercise.
        tap(list, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_action_name));
        assertTrue(intro.getSupportFragmentManager().getFragments().get(0) instanceof ImagePreviewDialog);
    }

    @Test
    public void theExerciseDialogOpensOnAnExerciseMissingFromTheLibrary() {
        LWActionIntroActivity intro = openDay(1);
        // The day's list alone under the dialog's hidden key, so the dialog reads it.
        Bundle args = new Bundle();
        // Exercise id 9999 has no entry in the library, so the dialog has to cope with a missing
        // entry.
        args.putParcelableArrayList(StringDecoder.decode("", ""), new ArrayList<>(Collections.singletonList(new WorkoutAction(9999, 30))));
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        dialog.setArguments(args);
        // The decoded string serves as the fragment tag as well.
        dialog.show(intro.getSupportFragmentManager(), StringDecoder.decode("", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void startRunsTheDayForEachRound() {
        LWActionIntroActivity intro = openDay(1);
        int count = ActionDataLoader.getWorkouts(intro).get(0).actions.size();
        intro.findViewById(R.id.img_plus).performClick();
        // The plus button raises the rounds from 1 to 2; the started day repeats its actions once
        // per round, so a day of 5 exercises carries 10.
        assertEquals("2", ((TextView) intro.findViewById(R.id.txt_round_num)).getText().toString());
        intro.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LWDoActionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2 * count, ((WorkoutDay) next.getSerializableExtra(LWDoActionActivity.EXTRA_DATA)).actions.size());
        assertTrue(intro.isFinishing());
    }

    // In edit mode, taps the second exercise's picture and answers with exercise 10 the way
    // ReplaceExerciseActivity.finishWithResult does, then saves with the Done button.
    private static void replaceSecond(LWActionIntroActivity intro) {
        // Edit mode comes from the menu; idling rebinds the rows in their edit layout before the
        // picture is tapped.
        shadowOf(intro).clickMenuItem(R.id.action_edit);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = intro.findViewById(R.id.recycler_view);
        tap(list, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.action_image_layout));
        ShadowActivity.IntentForResult request = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(ReplaceExerciseActivity.class.getName(), request.intent.getComponent().getClassName());
        // Request code 101 is the one this result must arrive under.
        assertEquals(101, request.requestCode);
        // Its extras share the one hidden key too: it opens on no exercise, and Back cancels.
        ReplaceExerciseActivity replace = Robolectric.buildActivity(ReplaceExerciseActivity.class, request.intent).setup().get();
        replace.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(replace).getResultCode());
        // The replacement is handed back by hand as RESULT_OK with WorkoutAction(10, 24, "s")
        // under EXTRA_EXERCISE; row 1 must then show exercise 10's name.
        shadowOf(intro).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(LWActionIntroActivity.EXTRA_EXERCISE, (Serializable) new WorkoutAction(10, 24, "s")));
        assertEquals(ExerciseRepository.getInstance(intro).exercises.get(10).name, nameAt(intro, 1));
        // In edit mode this button saves the list, and the screen stays open, unlike in normal
        // mode where Start finishes it.
        intro.findViewById(R.id.start_button).performClick();
        assertFalse(intro.isFinishing());
    }

    @Test
    public void aReplacedExerciseIsKeptUntilResetRestoresTheDay() {
        LWActionIntroActivity intro = openDay(1);
        String second = nameAt(intro, 1);
        replaceSecond(intro);

        // A new intro for the same day reads the saved edit. Reset restores the original second
        // exercise, and opening the day once more shows it too, so Reset also discards what was
        // saved.
        LWActionIntroActivity edited = openDay(1);
        assertEquals(ExerciseRepository.getInstance(edited).exercises.get(10).name, nameAt(edited, 1));
        assertNotEquals(second, nameAt(edited, 1));
        shadowOf(edited).clickMenuItem(R.id.action_reset);
        assertEquals(second, nameAt(edited, 1));
        assertEquals(second, nameAt(openDay(1), 1));
    }

    // An exercise from the replace list has no unit; its own rest time outlives the saved day.
    @Test
    public void aSavedExerciseWithNoUnitKeepsItsRestTime() {
        Context context = RuntimeEnvironment.getApplication();
        WorkoutAction action = new WorkoutAction(10, 24);
        action.setRestTime(20);
        ActionDataLoader.saveActions(context, new ArrayList<>(Collections.singletonList(action)));
        // After a save and a read back, the rest time set on the action, 20, is what getRestTime
        // returns.
        assertEquals(20, ActionDataLoader.getSavedActions(context).get(0).getRestTime(context));
    }

    @Test
    public void aRestDayIsDoneOnOpening() {
        // Day 2 is done, so opening position 4 (dayId 3) is allowed. That day has no exercises,
        // shows fragment_container, scores 100 on opening, and still has a title.
        ActionUtils.setDay(RuntimeEnvironment.getApplication(), 2);
        ActionUtils.markCompleted(RuntimeEnvironment.getApplication());
        LWActionIntroActivity intro = openDay(4);
        assertEquals(0, ((RecyclerView) intro.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.fragment_container).getVisibility());
        assertEquals(100, ActionDataLoader.getDayScore(intro, ActionUtils.getLevel(intro), 3));
        assertTrue(intro.getSupportActionBar().getTitle().toString().length() > 0);
    }
}
