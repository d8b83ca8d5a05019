package com.obrobex.customplan;

import static com.obrobex.customplan.PlanScreens.describe;
import static com.obrobex.customplan.PlanScreens.follow;
import static com.obrobex.customplan.PlanScreens.idle;
import static com.obrobex.customplan.PlanScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.MyTrainingActivity;
import unnamed.StringDecoder;
import unnamed.SwipeTouchCallback;

/**
 * My training, as the home page opens it: a plan made from two body-part tabs, one count raised,
 * two exercises swapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTrainingPlanTest {

    @Test
    public void planIsMadeFromTwoTabsWithACountRaisedAndReordered() {
        // The home page (the intent GuideActivity.goToIndex builds) leads to My training.
        Intent index = new Intent(RuntimeEnvironment.getApplication(), LWIndexActivity.class)
                .putExtra(StringDecoder.decode("", ""), true);
        LWIndexActivity main = Robolectric.buildActivity(LWIndexActivity.class, index).setup().get();
        idle();
        main.findViewById(R.id.stats_my_training).performClick();
        ActivityController<MyTrainingActivity> home = follow(main, MyTrainingActivity.class);
        home.get().findViewById(R.id.training_add_btn).performClick();

        // Butt & leg: Leg Raises (id 6), raised by one step from its default 20.
        CPAllExerciseActivity picker = follow(home.get(), CPAllExerciseActivity.class).get();
        pickTab(picker, 1);
        RecyclerView rows = picker.findViewById(R.id.ly_actionlist);
        tapRow(rows, 1);
        MyTrainingDetailsActivity details = follow(picker, MyTrainingDetailsActivity.class).get();
        assertEquals("Leg Raises", ((TextView) details.findViewById(R.id.tv_action)).getText().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.iv_action_imgs_pause)).getDrawable());
        details.findViewById(R.id.iv_add).performClick();
        details.findViewById(R.id.btn_start).performClick();
        assertTrue(details.isFinishing() && picker.isFinishing());

        ActivityController<MyTrainingActionIntroActivity> editor = follow(details, MyTrainingActionIntroActivity.class);
        editor.pause();
        editor.get().findViewById(R.id.add_btn).performClick();

        // Abs: Abdominal Crunches (id 2) at its default.
        picker = follow(editor.get(), CPAllExerciseActivity.class).get();
        pickTab(picker, 2);
        tapRow((RecyclerView) picker.findViewById(R.id.ly_actionlist), 0);
        details = follow(picker, MyTrainingDetailsActivity.class).get();
        details.findViewById(R.id.btn_start).performClick();
        editor.resume();
        idle();

        RecyclerView list = editor.get().findViewById(R.id.ly_actionlist);
        assertEquals(2, list.getAdapter().getItemCount());
        // A drag of the first row below the second, as ItemTouchHelper reports it.
        ((SwipeTouchCallback.SwipeListener) list.getAdapter()).onMove(0, 1);
        editor.get().onClear();
        assertEquals("[2x20, 6x25]", describe(MyTrainingActionIntroActivity.planActions));

        // Saving it under a name (and so listing, renaming, starting and deleting it) stops in
        // ShortcutStore: its hidden prefs name and keys are one, so the id counter and the plan list
        // overwrite each other.
    }

    private static void pickTab(CPAllExerciseActivity picker, int tab) {
        LinearLayout tabs = picker.findViewById(R.id.ly_tab_container);
        assertEquals(6, tabs.getChildCount());
        tabs.getChildAt(tab).performClick();
        idle();
    }
}
