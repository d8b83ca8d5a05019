/*
 * Robolectric checks of the settings tab. Before each test the text-to-speech helper is shut down
 * and the main screen opens on this tab. Each test taps rows found by a title string and checks
 * the intent started, the dialog shown or the value saved. next(), dialog() and picker() read
 * those results from Robolectric's shadows, and pick() strings them into one picker round trip.
 * Rows are named by string resources that need not match what they do, for example the heightUnit
 * row sets the countdown. The default locale is saved per test and put back afterwards because the
 * rate test changes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MainTabs.tap;
import static unnamed.MainTabs.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.cylalor.thirtydaylib.activity.AllExerciseActivity;
import com.cylalor.thirtydaylib.activity.LWDoActionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.DebugAdActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.FitActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SelectTTSActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SettingReminder;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.StartActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.UnitActivity;

/** The settings tab of the main screen, row by row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * JUnit builds a new instance for each test, so this holds the locale in force before that
     * test ran.
     */
    private final Locale locale = Locale.getDefault();
    private LWIndexActivity activity;

    @Before
    public void open() {
        // Shuts down whatever engine an earlier test left with the helper before the activity
        // opens.
        TtsHelper.shutdown(RuntimeEnvironment.getApplication());
        activity = MainTabs.open(R.id.tab_settings);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private String next() {
        // Robolectric removes the intent from its queue here, so successive calls see successive
        // launches; it gives null when nothing was started, which fails the test with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are compared by class name, implicit ones by action, so both kinds fit
        // one expected array.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private static AlertDialog dialog() {
        // Throws ClassCastException if the last dialog shown is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search that returns the first NumberPickerView in child order, or null if the
     * tree has none.
     */
    private static NumberPickerView picker(View view) {
        if (view instanceof NumberPickerView) {
            return (NumberPickerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPickerView found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A null picker or a missing positive button ends the test with a NullPointerException; the
     * idle lets the save and the row refresh run before the caller reads them.
     */
    private void pick(int row, int value) {
        tap(activity, row);
        picker(dialog().getWindow().getDecorView()).setValue(value);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainTabs.idle();
    }

    @Test
    public void rowsOpenWhatTheyName() {
        // Rows and expected targets pair up by position, so the row titled dark_theme, for one,
        // must start UnitActivity.
        int[] rows = {R.string.Reminders, R.string.googlefit, R.string.dark_theme, R.string.groupApps,
                R.string.settingsPrivacyPolicy, R.string.removeAds, R.string.share, R.string.facebook, R.string.feedback};
        String[] opened = {SettingReminder.class.getName(), FitActivity.class.getName(), UnitActivity.class.getName(),
                Intent.ACTION_VIEW, TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, "com.android.settings.TTS_SETTINGS",
                Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        for (int i = 0; i < rows.length; i++) {
            tap(activity, rows[i]);
            // The row's title is the assertion message, so a failure names the row that opened the
            // wrong thing.
            assertEquals(activity.getString(rows[i]), opened[i], next());
        }
    }

    // Both pickers are kept: the rows show them again and the player reads them.
    @Test
    public void pickersSetTheCountdownAndTheRestTime() {
        // The picker values are seconds: 12 for the heightUnit row and 45 for the weightUnit row.
        pick(R.string.heightUnit, 12);
        assertEquals("12 sec", text(MainTabs.row(activity, R.string.heightUnit), R.id.setting_summary));
        pick(R.string.weightUnit, 45);
        assertEquals("45 sec", text(MainTabs.row(activity, R.string.weightUnit), R.id.setting_summary));

        // A second activity is opened so the summaries must come from stored values, not from the
        // first screen's views.
        LWIndexActivity again = MainTabs.open(R.id.tab_settings);
        assertEquals("12 sec", text(MainTabs.row(again, R.string.heightUnit), R.id.setting_summary));
        assertEquals("45 sec", text(MainTabs.row(again, R.string.weightUnit), R.id.setting_summary));
        assertEquals(12, Prefs.getCountdownTime(again));
        assertEquals(45, Prefs.getDefaultRestTime(again));
    }

    @Test
    public void testVoiceSpeaksAndChoosingAVoiceLanguageRestartsTheEngine() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is fired by hand with SUCCESS so the engine counts as ready before the
        // row speaks.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tap(activity, R.string.subscriptions);
        // The subscriptions row speaks the No_internet string through the engine.
        assertEquals(activity.getString(R.string.No_internet), shadowOf(tts).getLastSpokenText());

        tap(activity, R.string.language);
        // Choosing item 0 must shut the old engine down and create another, and the row then shows
        // the default language suffix.
        shadowOf(dialog().getListView()).performItemClick(0);
        assertTrue(shadowOf(tts).isShutdown());
        assertNotSame(tts, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(activity.getString(R.string.default_language_suffix),
                text(MainTabs.row(activity, R.string.language), R.id.setting_value));
    }

    @Test
    public void restartProgressStartsTheChallengeAgain() {
        // The day is set to 5 first so the reset to 0 proves the confirm did something.
        ActionUtils.setDay(activity, 5);
        tap(activity, R.string.voice2);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainTabs.idle();
        assertEquals(0, ActionUtils.getDay(activity));
        assertTrue(activity.isFinishing());
        // Confirming finishes this screen and starts LWIndexActivity afresh.
        assertEquals(LWIndexActivity.class.getName(), next());
    }

    @Test
    public void selectingTheEngineRestartsTheAppOnTheEngineScreen() {
        // The tap goes through runUpToExit, as the language choice below does; what is checked is
        // SelectTTSActivity being started and this screen finishing.
        MainTabs.runUpToExit(() -> tap(activity, R.string.playServices));
        assertEquals(SelectTTSActivity.class.getName(), next());
        assertTrue(activity.isFinishing());
    }

    // The choice is saved and the app restarts (its System.exit stopped here); the next start
    // (App.onCreate) applies the saved language, as the start screen's resources show.
    @Test
    public void languageChosenIsTheOneTheNextStartUses() {
        tap(activity, R.string.voiceSettings);
        // Item 1 of the list is chosen, and getSelected reads it back as 1.
        MainTabs.runUpToExit(() -> shadowOf(dialog().getListView()).performItemClick(1));
        assertEquals(1, LayoutUtils.getSelected(activity));
        assertTrue(activity.isFinishing());
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());

        // Calling the application's onCreate again stands for the next start, and the start screen
        // is built from the very intent the restart fired.
        RuntimeEnvironment.getApplication().onCreate();
        StartActivity screen = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        // Option 1 must give German resources once the restart has applied it.
        assertEquals("de", screen.getResources().getConfiguration().locale.getLanguage());
        LWIndexActivity main = MainTabs.open(R.id.tab_settings);
        assertEquals(LayoutUtils.options[1], text(MainTabs.row(main, R.string.voiceSettings), R.id.setting_value));
    }

    @Test
    public void versionRowOpensTheDebugPanel() {
        // The debug switch changes static timer settings, so both intervals are saved here and put
        // back in finally, keeping later tests in this JVM unaffected.
        long primary = TimerConfig.primaryInterval;
        long secondary = TimerConfig.secondaryInterval;
        // The version row is addressed by 0 rather than a string id; its title reads 1.0.
        assertEquals("1.0", text(MainTabs.row(activity, 0), R.id.setting_title));
        tap(activity, 0);
        Dialog panel = dialog();
        try {
            panel.findViewById(R.id.ll_fast_workout).performClick();
            assertTrue(ConfigFlags.fastWorkout);
            // The fast-workout switch sets the primary interval to 120000 ms, two minutes.
            assertEquals(120000, TimerConfig.primaryInterval);
        } finally {
            ConfigFlags.fastWorkout = false;
            TimerConfig.primaryInterval = primary;
            TimerConfig.secondaryInterval = secondary;
        }

        panel.findViewById(R.id.ll_all_exercise).performClick();
        assertEquals(AllExerciseActivity.class.getName(), next());
        panel.findViewById(R.id.ll_ad).performClick();
        assertEquals(DebugAdActivity.class.getName(), next());
        // The workouts' asset and id pattern are hidden: the debug workout has no exercise.
        panel.findViewById(R.id.ll_workouts).performClick();
        Intent workout = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWDoActionActivity.class.getName(), workout.getComponent().getClassName());
        // The debug flag must be set on the workout intent; the test does not start that screen.
        assertTrue(workout.getBooleanExtra(LWDoActionActivity.EXTRA_IS_DEBUG, false));
        panel.findViewById(R.id.button_close).performClick();
        assertFalse(panel.isShowing());
    }

    // The hidden excluded-language prefix is empty, so every locale with a language is excluded
    // and the stars show only where the locale has none.
    @Test
    public void rateRowAsksForStarsOnlyWhereTheLocaleHasNoLanguage() {
        tap(activity, R.string.rate);
        // With the default locale, tapping the rate row shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // Locale.ROOT has an empty language, so the reopened screen does show the stars; @After
        // restores the locale.
        Locale.setDefault(Locale.ROOT);
        activity = MainTabs.open(R.id.tab_settings);
        tap(activity, R.string.rate);
        Dialog rate = dialog();
        rate.findViewById(R.id.rate_star_3).performClick();
        // Three stars give the "oh no" title, and five stars turn the button into the market link.
        assertEquals(activity.getString(R.string.lib_rate_oh_no), text(rate.getWindow().getDecorView(), R.id.rate_result_title));
        rate.findViewById(R.id.rate_star_5).performClick();
        assertEquals(activity.getString(R.string.lib_rate_btn_go_market), text(rate.getWindow().getDecorView(), R.id.lib_rate_button));
        rate.findViewById(R.id.lib_rate_button).performClick();
        // The market intent carries details?id= with this app's package name.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
