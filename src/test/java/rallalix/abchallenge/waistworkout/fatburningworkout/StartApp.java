/*
 * Walks the launch chain as a JUnit test and prints what ends up on screen, with no assertions. It
 * builds StartActivity from a launcher intent, then for ten steps advances the main looper by one
 * simulated second. Whenever the front activity has recorded a started intent naming a component,
 * it builds that class from that intent and makes it the new front. Finally it prints the front
 * activity's class and, depth first, the text of every visible TextView in its window.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.StartActivity;

/** The start command (README): Robolectric creates App, launches StartActivity, runs the main looper and prints the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Ten one-second steps give ten seconds of simulated time, and the front can move forward
        // at most one screen per step.
        for (int step = 0; step < 10; step++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Intents without a component are skipped because classOf needs a class name to build
            // the activity.
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(next), next);
                activity = controller.setup().get();
            }
        }
        System.out.println("Activity in front: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE, whether invisible or gone, is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed; Button and EditText extend TextView, so their labels print
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
