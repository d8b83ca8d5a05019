/*
 * Robolectric tests of the main screen: opening it with the guide's intent, switching its bottom
 * tabs, pressing Back, and checking three things after each step. Those are which single fragment
 * is visible, which tab label and icon are highlighted, and the action-bar title; the other tests
 * cover the home page's Start button and the screen SelectTTSActivity reopens. The first test
 * registers this instance on the default EventBus so onTab records each TabChangedEvent's tab
 * number in tabs. Every action is followed by draining the main looper, because fragment commits
 * and work posted from resume run there and not on the click.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.DayListActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SelectTTSActivity;
import unnamed.BmiFragment;
import unnamed.SettingsFragment;
import unnamed.StatsFragment;
import unnamed.StringDecoder;
import unnamed.TabChangedEvent;

/** The main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LWIndexActivityTest {
    /**
     * Tab numbers in arrival order; filled only while this instance is registered, so only the
     * first test sees entries, and it expects 9, 3, 9, 2 for home, settings, Back to home,
     * progress.
     */
    private final List<Integer> tabs = new ArrayList<>();

    @Subscribe
    public void onTab(TabChangedEvent event) {
        tabs.add(event.tab);
    }

    /**
     * Runs after every test; the check matters because only one test registers, and it unregisters
     * itself before its last assertion.
     */
    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // The intent GuideActivity.goToIndex builds.
    private static LWIndexActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LWIndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        // setup() drives create, start and resume in turn; the idle that follows runs what those
        // steps posted, such as the first page's fragment commit.
        LWIndexActivity activity = Robolectric.buildActivity(LWIndexActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the one visible fragment, or null if none is; the assertion inside fails the test as
     * soon as a second visible fragment appears, so a tab that does not hide the previous page is
     * caught here.
     */
    private static Fragment shown(LWIndexActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * The colour a selected tab's label takes, read from resources so the comparison follows the
     * theme's value.
     */
    private static int selected(LWIndexActivity activity) {
        return activity.getResources().getColor(R.color.report_today);
    }

    /**
     * The icon check compares the resource id Robolectric recorded when the ImageView's drawable
     * was loaded, so it names the exact selected-state drawable and not just any image.
     */
    private static void assertHighlighted(LWIndexActivity activity, int labelId, int iconId, int drawable) {
        assertEquals(selected(activity), ((TextView) activity.findViewById(labelId)).getCurrentTextColor());
        assertEquals(drawable, shadowOf(((ImageView) activity.findViewById(iconId)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tabsShowTheirPagesHighlightedAndBackReturnsHome() {
        EventBus.getDefault().register(this);
        LWIndexActivity activity = open();
        assertTrue(shown(activity) instanceof StatsFragment);
        assertHighlighted(activity, R.id.search_go_btn, R.id.btn_previous, R.drawable.ic_tab_home_selected);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());

        // The click only queues the fragment switch; idle commits it before shown() looks.
        activity.findViewById(R.id.tab_settings).performClick();
        idle();
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertHighlighted(activity, R.id.save_scale_type, R.id.iv_tab_settings, R.drawable.ic_tab_settings_selected);
        // The home label must have lost the selected colour, so at most one tab reads as
        // highlighted.
        assertNotEquals(selected(activity), ((TextView) activity.findViewById(R.id.search_go_btn)).getCurrentTextColor());
        assertEquals(activity.getString(R.string.index_title_settings), activity.getSupportActionBar().getTitle());

        // onKeyDown returning true means the screen consumed Back and stayed open, switching to
        // home instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertTrue(shown(activity) instanceof StatsFragment);
        assertHighlighted(activity, R.id.search_go_btn, R.id.btn_previous, R.drawable.ic_tab_home_selected);

        // The progress page's weight chart meets Color.parseColor of a hidden colour on resume
        // and throws; the tab is chosen and its page added before that.
        activity.findViewById(R.id.tab_progress).performClick();
        // Checked before idling: the label, icon and title change on the click itself, before the
        // queued work that throws.
        assertHighlighted(activity, R.id.tv_tab_progress, R.id.iv_tab_progress, R.drawable.ic_tab_progress_selected);
        assertEquals(activity.getString(R.string.index_title_report), activity.getSupportActionBar().getTitle());
        try {
            idle();
            // fail() makes the test fail if the queue drains without the expected exception.
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // idleFor moves the clock on by one second and runs the tasks still queued or due by
            // then, so the fragment work left over from the interrupted idle completes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        boolean added = false;
        // getFragments is searched directly instead of shown(), since the page only has to be
        // added here, not visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            added |= f instanceof BmiFragment;
        }
        assertTrue(added);
        // Unregistered before the assertion so nothing posted later can add to tabs; the @After
        // hook then finds nothing to undo.
        EventBus.getDefault().unregister(this);
        assertEquals(Arrays.asList(9, 3, 9, 2), tabs);
    }

    @Test
    public void homeLeadsToTheDayList() {
        LWIndexActivity activity = open();
        activity.findViewById(R.id.stats_start).performClick();
        // getNextStartedActivity returns the intent the shadow recorded; the day list is not
        // actually created.
        assertEquals(DayListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Its two extras share the one hidden name, so the flag overwrites the tab and the main
    // screen opens on its default (home) tab.
    @Test
    public void selectTtsReopensTheMainScreen() {
        // setup alone is enough: creating the TTS screen already records the next intent and marks
        // it finishing.
        SelectTTSActivity tts = Robolectric.buildActivity(SelectTTSActivity.class).setup().get();
        Intent next = shadowOf(tts).getNextStartedActivity();
        assertEquals(LWIndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tts.isFinishing());
        // Building from the recorded intent replays exactly the extras it carried.
        LWIndexActivity activity = Robolectric.buildActivity(LWIndexActivity.class, next).setup().get();
        idle();
        assertTrue(shown(activity) instanceof StatsFragment);
    }
}
