package com.obrobex.customplan;

import static com.obrobex.customplan.PlanScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.MyTrainingActivity;
import unnamed.ActionItem2;
import unnamed.WorkoutAction;

/** A random beginner plan opens in the editor, and Start runs it in the workout player. */
@RunWith(RobolectricTestRunner.class)
public class RandomExerciseTest {

    @Test
    public void beginnerPlanOpensInEditorAndStarts() {
        MyTrainingActivity home = Robolectric.buildActivity(MyTrainingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTrainingActivity.class)).setup().get();
        home.findViewById(R.id.training_random_ll).performClick();
        RandomExerciseActivity chooser = follow(home, RandomExerciseActivity.class).get();
        chooser.findViewById(R.id.card_level1).performClick();

        MyTrainingActionIntroActivity editor = follow(chooser, MyTrainingActionIntroActivity.class).get();
        assertEquals(4, MyTrainingActionIntroActivity.mode);
        assertEquals("Beginner", editor.getSupportActionBar().getTitle().toString());
        RecyclerView list = editor.findViewById(R.id.ly_actionlist);
        assertEquals(6, list.getAdapter().getItemCount());
        String plan = PlanScreens.describe(MyTrainingActionIntroActivity.planActions);

        editor.findViewById(R.id.btn_start).performClick();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(LWDoActionActivity.class.getName(), started.getComponent().getClassName());
        ActionItem2 workout = (ActionItem2) started.getSerializableExtra(LWDoActionActivity.EXTRA_DATA);
        List<String> actions = new ArrayList<>();
        for (WorkoutAction action : workout.actions) {
            actions.add(action.actionId + "x" + action.time);
        }
        assertEquals(plan, actions.toString());
    }
}
