/*
 * Test helpers that open the main activity through an intent, switch tabs by clicking the tab's
 * view, find settings rows in the RecyclerView and stop code that calls System.exit. Each helper
 * that acts on the UI idles the main looper afterwards, so posted work has run before the caller
 * checks anything.
 */
package unnamed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;

/** The main screen as the guide opens it (GuideActivity.goToIndex's intent), one tab tapped. */
public class MainTabs {
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static LWIndexActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LWIndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        // The activity is set up and idled before the tab click so its views exist. The second
        // idle lets the click's posted work finish.
        LWIndexActivity activity = Robolectric.buildActivity(LWIndexActivity.class, intent).setup().get();
        idle();
        activity.findViewById(tab).performClick();
        idle();
        return activity;
    }

    /** The settings row with this title, or the last row (the version) for 0. */
    public static View row(LWIndexActivity activity, int title) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int count = list.getAdapter().getItemCount();
        // For 0 the loop starts at the last row and returns on its first pass. Otherwise it walks
        // every row from the top.
        for (int p = title == 0 ? count - 1 : 0; p < count; p++) {
            // Scrolling, then measuring and laying out at 480 by 800, makes the RecyclerView bind
            // a view holder for p, so findViewHolderForAdapterPosition can return it.
            list.scrollToPosition(p);
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            View view = list.findViewHolderForAdapterPosition(p).itemView;
            TextView text = view.findViewById(R.id.setting_title);
            // Rows without a setting_title view are skipped. The title is compared with the
            // resolved string resource, not the resource id.
            if (title == 0 || text != null && text.getText().toString().equals(activity.getString(title))) {
                return view;
            }
        }
        // fail throws, so the return below is never reached.
        fail(activity.getString(title));
        return null;
    }

    public static void tap(LWIndexActivity activity, int title) {
        row(activity, title).performClick();
        idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs a step that ends in System.exit, stopping it there instead of ending the test JVM. */
    public static void runUpToExit(Runnable step) {
        // checkPermission allows everything, including the setSecurityManager(null) in finally.
        // Only checkExit throws, which turns System.exit into a SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            step.run();
            // fail throws AssertionError, which the catch below does not take, so a step that
            // returns normally fails the test.
            fail("no exit");
        } catch (SecurityException e) {
            // the process would end here
        } finally {
            System.setSecurityManager(null);
        }
    }
}
