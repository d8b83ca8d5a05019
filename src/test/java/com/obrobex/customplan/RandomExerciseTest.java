/*
 * Checks random plans chosen from My training. openRandomPlan builds the home screen, taps the
 * random entry and a level card, and follows each started Intent to the editor. The beginner plan
 * must have its mode, title and six rows, and after one iv_add tap, Start must hand the player the
 * plan twice. An advanced-plan row must open ExerciseInfoDialog, and that dialog must still show
 * when its list holds an unknown id.
 */
package com.obrobex.customplan;

import static com.obrobex.customplan.PlanScreens.enterName;
import static com.obrobex.customplan.PlanScreens.follow;
import static com.obrobex.customplan.PlanScreens.idle;
import static com.obrobex.customplan.PlanScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.MyTrainingActivity;
import unnamed.WorkoutDay;
import unnamed.ExerciseInfoDialog;
import unnamed.ImageEntry;
import unnamed.ParcelableAction;
import unnamed.ShortcutRecord;
import unnamed.ShortcutStore;
import unnamed.StringDecoder;
import unnamed.WorkoutAction;

/** A random plan opens in the editor; Start runs it, round after round, in the workout player. */
@RunWith(RobolectricTestRunner.class)
public class RandomExerciseTest {

    private static MyTrainingActionIntroActivity openRandomPlan(int card) {
        MyTrainingActivity home = Robolectric.buildActivity(MyTrainingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTrainingActivity.class)).setup().get();
        home.findViewById(R.id.training_random_ll).performClick();
        RandomExerciseActivity chooser = follow(home, RandomExerciseActivity.class).get();
        // card is a view id, level1 or level2 in these tests, not a list position.
        chooser.findViewById(card).performClick();
        return follow(chooser, MyTrainingActionIntroActivity.class).get();
    }

    @Test
    public void beginnerPlanRunsTwoRoundsInThePlayer() {
        MyTrainingActionIntroActivity editor = openRandomPlan(R.id.card_level1);
        // mode and planActions are static fields the editor sets while it opens, so the tests read
        // them from the class, not the instance.
        assertEquals(4, MyTrainingActionIntroActivity.mode);
        assertEquals("Beginner", editor.getSupportActionBar().getTitle().toString());
        RecyclerView list = editor.findViewById(R.id.ly_actionlist);
        assertEquals(6, list.getAdapter().getItemCount());
        List<String> rounds = new ArrayList<>();
        // Built from the six-entry plan before iv_add is tapped: the entries listed twice in
        // order, so 6 rows give 12 strings, matching the "12 exercises" the tap produces.
        for (int round = 0; round < 2; round++) {
            for (ImageEntry entry : MyTrainingActionIntroActivity.planActions) {
                rounds.add(entry.count + "x" + entry.width);
            }
        }

        editor.findViewById(R.id.iv_add).performClick();
        assertEquals("12 exercises", ((TextView) editor.findViewById(R.id.tv_count)).getText().toString());
        editor.findViewById(R.id.btn_start).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(LWDoActionActivity.class.getName(), started.getComponent().getClassName());
        // The player receives the whole workout as one Serializable extra. Each action's id and
        // time are formatted like describe's entries, so the two lists compare directly.
        WorkoutDay workout = (WorkoutDay) started.getSerializableExtra(LWDoActionActivity.EXTRA_DATA);
        List<String> actions = new ArrayList<>();
        for (WorkoutAction action : workout.actions) {
            actions.add(action.actionId + "x" + action.time);
        }
        assertEquals(rounds, actions);
    }

    @Test
    public void advancedPlanRowOpensTheExerciseDialog() {
        MyTrainingActionIntroActivity editor = openRandomPlan(R.id.card_level2);
        RecyclerView list = editor.findViewById(R.id.ly_actionlist);
        assertEquals(10, list.getAdapter().getItemCount());
        // In view mode a row opens the exercise dialog.
        tapRow(list, 0);
        // The dialog must be the first fragment the editor's support fragment manager holds; any
        // other fragment in that place fails this check.
        assertTrue(editor.getSupportFragmentManager().getFragments().get(0) instanceof ExerciseInfoDialog);
    }

    @Test
    public void theExerciseDialogOpensOnAnExerciseMissingFromTheLibrary() {
        MyTrainingActionIntroActivity editor = openRandomPlan(R.id.card_level1);
        ParcelableAction unknown = new ParcelableAction();
        // An id that the library lookup should not find, so the dialog has to open with nothing
        // matched.
        unknown.count = 9999;
        // The plan list alone under the dialog's hidden key, so the dialog reads it.
        Bundle args = new Bundle();
        args.putParcelableArrayList(StringDecoder.decode("", ""), new ArrayList<>(Collections.singletonList(unknown)));
        ExerciseInfoDialog dialog = new ExerciseInfoDialog();
        dialog.setArguments(args);
        dialog.show(editor.getSupportFragmentManager(), StringDecoder.decode("", ""));
        idle();
        // idle() lets the show transaction commit; before that, getDialog() would still be null.
        assertTrue(dialog.getDialog().isShowing());
    }
}
