package com.obrobex.customplan;

import static com.obrobex.customplan.PlanScreens.enterName;
import static com.obrobex.customplan.PlanScreens.idle;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.ExerciseResultActivity;
import unnamed.ActionItem2;
import unnamed.ShortcutRecord;
import unnamed.ShortcutStore;
import unnamed.WorkoutAction;

/** "Save as my plan" on a finished workout's result adds a named plan to My training. */
@RunWith(RobolectricTestRunner.class)
public class SavePlanFromResultTest {

    @Test
    public void resultIsSavedAsANamedPlan() {
        // The result Intent the workout player builds for a finished workout.
        ActionItem2 workout = new ActionItem2();
        workout.actions.add(new WorkoutAction(2, 20, ""));
        workout.actions.add(new WorkoutAction(5, 30, "s"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseResultActivity.class)
                .putExtra(ExerciseResultActivity.EXTRA_RESULT, workout);
        ExerciseResultActivity result = Robolectric.buildActivity(ExerciseResultActivity.class, intent).setup().get();
        idle();
        ShadowDialog.getLatestDialog().dismiss();

        result.findViewById(R.id.result_save_plan).performClick();
        enterName("Evening");

        List<String> names = new ArrayList<>();
        for (ShortcutRecord record : ShortcutStore.getRecordsOrEmpty(result)) {
            names.add(record.name);
        }
        assertTrue(names.toString(), names.contains("Evening"));
    }
}
