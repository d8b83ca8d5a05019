/*
 * Follows a fresh install from the launcher. StartActivity starts GuideActivity after its delay,
 * and the guide shows a welcome page and then a reminder-time page in one fragment container
 * before starting LWIndexActivity. The splash's wait is passed by advancing the main looper three
 * seconds, and getNextStartedActivity reports where each screen went. Two AppSettings flags are
 * cleared before and after every test so that each start acts as a new process, and one test swaps
 * AppInitializer's context to report a nearly full disk.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.AppInitializer;
import unnamed.AppSettings;
import unnamed.TimePickerFragment;
import unnamed.WelcomeFragment;

/** Splash, guide and the way to the main screen, as a user meets them after installing. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * AppSettings is one instance shared by every test in the JVM, so both flags are reset around
     * each test, and the next start then behaves as a first start of a process.
     */
    @Before
    @After
    public void newProcess() {
        AppSettings.getInstance().splashHandled = false;
        AppSettings.getInstance().firstOpen = false;
    }

    private static Intent launcher() {
        // The intent a home-screen launcher sends, so the splash sees a normal start.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    // Runs the splash until it starts the next screen and returns that intent.
    private static Intent splash() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
        assertNotNull(start.findViewById(R.id.iv_start_logo));
        assertNotNull(start.findViewById(R.id.search_bar));
        // Three seconds of looper time let the splash's delayed step run; it must finish the
        // splash and start one screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    private static Fragment shownPage(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so the lookup finds the page now
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static String target(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees a later start or
        // null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsSplashThenGuideWelcomeThenReminderTimeThenMainScreen() {
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertTrue(shownPage(guide) instanceof WelcomeFragment);
        guide.findViewById(R.id.btn_welcome_next).performClick();
        Fragment page = shownPage(guide);
        assertTrue(page instanceof TimePickerFragment);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btnCancel).getVisibility());

        NumberPickerView hour = guide.findViewById(R.id.hourPicker);
        // The reminder page opens at hour 20, with the pickers bounded at 23 hours and 59 minutes.
        assertEquals(20, hour.getValue());
        assertEquals(23, hour.getMaxValue());
        assertEquals(59, ((NumberPickerView) guide.findViewById(R.id.minutePicker)).getMaxValue());
        hour.setValue(7);
        // Saving the chosen hour starts the main screen and finishes the guide.
        guide.findViewById(R.id.btnSave).performClick();
        assertEquals(LWIndexActivity.class.getName(), target(guide));
        assertTrue(guide.isFinishing());
    }

    // Enter before the splash's own delayed step: the next screen starts once, also after the splash closes.
    @Test
    public void enterBeforeTheDelayStartsTheNextScreenOnce() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launcher()).setup();
        StartActivity start = controller.get();
        // Clicking this view starts the next screen at once, before the splash's timer fires.
        start.findViewById(R.id.search_bar).performClick();
        assertEquals(GuideActivity.class.getName(), target(start));
        // Cleared so that the check after the timer sees only starts made after destroy.
        shadowOf(start).clearNextStartedActivities();
        controller.pause().stop().destroy();
        // The timer's time passes after the splash is destroyed; no second start may follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    private static void press(GuideActivity guide, int keyCode) {
        guide.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void backStepsFromTheReminderPageToTheWelcomePageAndOtherKeysStay() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, splash()).setup().get();
        guide.findViewById(R.id.btn_welcome_next).performClick();
        assertTrue(shownPage(guide) instanceof TimePickerFragment);
        // Keys other than Back leave the reminder page shown.
        press(guide, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(shownPage(guide) instanceof TimePickerFragment);
        // Back on the reminder page returns to the welcome page, and the guide stays open.
        press(guide, KeyEvent.KEYCODE_BACK);
        assertTrue(shownPage(guide) instanceof WelcomeFragment);
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btn_welcome_next).performClick();
        // The page's own cancel button has the same effect as Back.
        shownPage(guide).getView().findViewById(R.id.btnCancel).performClick();
        assertTrue(shownPage(guide) instanceof WelcomeFragment);
    }

    // The guide's flag and the splash's own flag are the same hidden key, which the splash clears
    // on every start: a later start comes back to the guide, now on its reminder page only, where
    // Skip leads to the main screen.
    @Test
    public void laterStartShowsTheReminderPageWhoseSkipReachesTheMainScreen() {
        // Only the guide's creation is needed from the first run; newProcess then clears the
        // in-memory flags before the second splash.
        Robolectric.buildActivity(GuideActivity.class, splash()).setup();
        newProcess();
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertTrue(shownPage(guide) instanceof TimePickerFragment);
        // Opened straight at the reminder page, the guide keeps cancel invisible.
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.btnCancel).getVisibility());
        guide.findViewById(R.id.btnJump).performClick();
        assertEquals(LWIndexActivity.class.getName(), target(guide));
    }

    // With 10 MB or less free the splash only says so, and OK closes the app.
    @Test
    public void lowStorageShowsTheDialogAndOkCloses() {
        // The wrapper reports 6 MB of usable space in the files directory, 6 × 1024 × 1024 =
        // 6,291,456 bytes, which is under the 10 MB limit, so the splash shows the low-storage
        // dialog instead of moving on.
        Context app = AppInitializer.appContext;
        AppInitializer.appContext = new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return new File(super.getFilesDir().getPath()) {
                    @Override
                    public long getUsableSpace() {
                        return 6L * 1024 * 1024;
                    }
                };
            }
        };
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher()).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The message carries the free space in megabytes with one decimal: 6,291,456 /
            // 1,048,576 = 6.0.
            assertEquals(start.getString(R.string.start_storage_low, "6.0"),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // After OK the splash closes and, even once its delay has passed, starts nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(start.isFinishing());
            assertEquals(null, shadowOf(start).getNextStartedActivity());
        } finally {
            // The app-wide context is put back even if an assertion fails, so later tests see real
            // storage.
            AppInitializer.appContext = app;
        }
    }
}
