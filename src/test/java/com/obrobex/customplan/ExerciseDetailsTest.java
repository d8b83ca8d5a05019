package com.obrobex.customplan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.StringDecoder;

/** An exercise's page from the picker: Add also adds its related exercises. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailsTest {

    // The Intent a picker row builds: the exercise id under the row's extra key.
    private static MyTrainingDetailsActivity open(int exerciseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTrainingDetailsActivity.class)
                .putExtra(StringDecoder.decode("", ""), exerciseId);
        return Robolectric.buildActivity(MyTrainingDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void addingAnExerciseAlsoAddsItsRelatedOnes() {
        MyTrainingActionIntroActivity.clearState();
        MyTrainingDetailsActivity details = open(3);
        details.findViewById(R.id.iv_minus).performClick();
        details.findViewById(R.id.btn_start).performClick();
        assertEquals("[3x15, 7x15, 8x15]", PlanScreens.describe(MyTrainingActionIntroActivity.planActions));
    }
}
