/*
 * Drives the all-exercise list in Robolectric. It waits for the list's adapter to fill, then taps
 * the first row. It then builds the preview screen from the Intent that tap started and checks the
 * title, the two coach-tip children and that Next moves to the second exercise.
 */
package com.obrobex.customplan;

import static com.obrobex.customplan.PlanScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalor.thirtydaylib.activity.ActionPreviewActivity;
import com.cylalor.thirtydaylib.activity.AllExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/** The list of every exercise (from the settings' debug dialog) and its preview with coach tips. */
@RunWith(RobolectricTestRunner.class)
public class AllExerciseTest {

    @Test
    public void listOpensAPreviewThatMovesThroughTheExercises() throws InterruptedException {
        AllExerciseActivity all = Robolectric.buildActivity(AllExerciseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllExerciseActivity.class)).setup().get();
        ListView list = all.findViewById(R.id.listView);
        // The rows may arrive after setup through work posted to the main looper, so this loop
        // sleeps and drains the looper up to 300 times, about three seconds in all, and stops as
        // soon as any row exists.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(10, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        // The click only records the started Intent; building the preview from that same Intent
        // makes it open on row 0.
        Intent preview = shadowOf(all).getNextStartedActivity();
        ActionPreviewActivity activity = Robolectric.buildActivity(ActionPreviewActivity.class, preview).setup().get();
        assertEquals("1_Jumping Jacks", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ly_action_container)).getChildCount());
        activity.findViewById(R.id.ly_next).performClick();
        assertEquals("2_Abdominal Crunches", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
