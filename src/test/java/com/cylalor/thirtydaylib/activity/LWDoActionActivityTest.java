/*
 * Robolectric tests that drive the workout player through a day's exercises. Each test starts the
 * player with the first day of the current plan and fakes a successful text-to-speech start. After
 * each tap, the tests inspect the fragment in the player's container. Waits sleep in real time and
 * then run whatever was posted to the main looper. Assertions cover the screens shown, the phrases
 * spoken and the counter in currentStep. They also cover the saved history and score, the
 * activities started, the dialogs, and the background timers ending with the screen.
 */
package com.cylalor.thirtydaylib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.DayListActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.ExerciseResultActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.LWHistoryActivity;
import unnamed.ActionDataLoader;
import unnamed.ActionFragment;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.TtsSpeaker;
import unnamed.Prefs;
import unnamed.ReadyFragment;
import unnamed.ReminderScheduler;
import unnamed.RestFragment;
import unnamed.WorkoutHistory;

/** A day's workout in the player: ready, exercises and rests, the voice, +20 s, skip, previous, finish and quit. */
@RunWith(RobolectricTestRunner.class)
public class LWDoActionActivityTest {
    private Application app;
    private ActivityController<LWDoActionActivity> controller;
    private LWDoActionActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test begins at day 0 of the plan.
        ActionUtils.setDay(app, 0);
    }

    // The intro's Start: the day's exercises under EXTRA_DATA.
    private void start() {
        // The first day of the loaded plan is passed whole as EXTRA_DATA.
        start(ActionDataLoader.loadActions(app, ActionUtils.getPlanType(app)).get(0));
    }

    private void start(WorkoutDay day) {
        Intent intent = new Intent(app, LWDoActionActivity.class).putExtra(LWDoActionActivity.EXTRA_DATA, day);
        controller = Robolectric.buildActivity(LWDoActionActivity.class, intent).setup();
        activity = controller.get();
        // setup leaves the speech engine uninitialized; calling its init listener with SUCCESS
        // lets the player speak, so spoken() records its phrases.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    // Its fragments' timers stop working once the screen is gone.
    @After
    public void tearDown() {
        if (controller != null) {
            // A test that has already destroyed the screen sets controller to null so this step is
            // skipped.
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sleeps in real time, then runs the tasks waiting on the main looper, so progress made
     * meanwhile becomes visible.
     */
    private static void wait(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * Drains the looper first, so a pending fragment transaction is committed before the container
     * is read.
     */
    private Fragment shown() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fwh_pinned_header_listview);
    }

    private void tap(int id) {
        shown().getView().findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void dayRunsReadyExercisesAndRestsWithTheVoiceThenShowsTheResult() {
        start();
        assertTrue(shown() instanceof ReadyFragment);
        assertEquals("Ready to go", text(R.id.tv_title));
        assertEquals("Jumping Jacks", text(R.id.tv_subtitle));
        // 2.3 s gives the ready screen time to speak its opening phrases.
        wait(2300);
        assertTrue(spoken().toString(), spoken().contains("ready to go"));
        assertTrue(spoken().toString(), spoken().contains("jumping jacks"));

        // Skipping the ready screen starts the first exercise, which is timed, so the time layout
        // shows.
        tap(R.id.img_skip);
        assertTrue(shown() instanceof ActionFragment);
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.time_layout).getVisibility());
        wait(3400);
        assertTrue(spoken().toString(), spoken().contains("start"));

        // After one exercise of five, the rest screen shows progress 2/5 and previews the next
        // exercise with its count.
        tap(R.id.next_button);
        assertTrue(shown() instanceof RestFragment);
        assertEquals("Progress 2/5", text(R.id.search_bar));
        assertEquals("Abdominal Crunches", text(R.id.rest_action_name));
        assertEquals("x 10", text(R.id.rate_layout));
        wait(300);
        assertTrue(spoken().toString(), spoken().contains("rest"));

        tap(R.id.rest_skip_button);
        assertTrue(shown() instanceof ActionFragment);
        // The second exercise is counted, so the count layout shows instead of the timer.
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.count_layout).getVisibility());
        wait(2200);
        // The four taps finish exercises 2 to 5. The rests after the first three are skipped, and
        // the last tap ends the day.
        for (int i = 0; i < 4; i++) {
            tap(R.id.go_text_holder);
            if (i < 3) {
                assertTrue(shown() instanceof RestFragment);
                tap(R.id.rest_skip_button);
            }
        }
        // Finishing starts the result screen with its payload and closes the player. It records a
        // full score for day 0 and saves one workout with all five exercises and at least 2000 ms
        // of work.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseResultActivity.class.getName(), result.getComponent().getClassName());
        assertNotNull(result.getSerializableExtra(ExerciseResultActivity.EXTRA_RESULT));
        assertTrue(activity.isFinishing());
        assertEquals(100, ActionDataLoader.getDayScore(app, ActionUtils.getLevel(app), 0));
        assertEquals(1, WorkoutHistory.getSummary(app).count);
        assertEquals(5, WorkoutHistory.getRecords(app, 0, 1).get(0).completedCount);
        assertTrue(WorkoutHistory.getRecords(app, 0, 1).get(0).workTime >= 2000);

        DayListActivity days = Robolectric.buildActivity(DayListActivity.class, new Intent(app, DayListActivity.class))
                .setup().get();
        TextView done = null;
        // Polls up to 30 times, each with a real 100 ms sleep plus 100 ms of looper time, until
        // the progress text exists.
        for (int i = 0; i < 30 && done == null; i++) {
            wait(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            done = days.findViewById(R.id.tv_percent);
        }
        assertTrue(done.getText().toString().startsWith("1/"));

        LWHistoryActivity history = Robolectric.buildActivity(LWHistoryActivity.class,
                new Intent(app, LWHistoryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = history.findViewById(R.id.lw_history_list);
        // The third row of the list must show the saved workout as Day 1, with a duration
        // beginning 00:0.
        TextView day = list.getChildAt(2).findViewById(R.id.history_title);
        assertEquals("Day 1", day.getText().toString());
        String duration = ((TextView) list.getChildAt(2).findViewById(R.id.history_duration)).getText().toString();
        assertTrue(duration, duration.startsWith("00:0"));
    }

    @Test
    public void aPausedExerciseCountsNoTime() {
        WorkoutDay day = ActionDataLoader.loadActions(app, ActionUtils.getPlanType(app)).get(0);
        // Dropping the first exercise changes which exercise follows the ready screen.
        day.actions.remove(0);
        start(day);
        tap(R.id.img_skip);
        ActionFragment exercise = (ActionFragment) shown();
        wait(1300);
        // bottom_button pauses; the fragment's elapsed seconds and the activity's currentStep must
        // then stay unchanged through 2.2 s.
        tap(R.id.bottom_button);
        int elapsed = exercise.elapsedSeconds;
        wait(2200);
        assertEquals(elapsed, exercise.elapsedSeconds);
        assertEquals(elapsed, activity.currentStep);
    }

    @Test
    public void theReadyCountPausedByTheUserStaysPausedAfterTheSoundDialog() {
        start();
        wait(1300);
        tap(R.id.btn_pause);
        int left = activity.currentStep;
        // Opening and dismissing the sound dialog must not resume a count the user paused.
        tap(R.id.voice_button);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        wait(2200);
        assertEquals(left, activity.currentStep);
        // Pressing pause a second time resumes, and the count must drop within 1.3 s.
        tap(R.id.btn_pause);
        wait(1300);
        assertTrue("left " + activity.currentStep, activity.currentStep < left);
    }

    // Paused from the bottom, left and reopened, then resumed from the pause dialog.
    @Test
    public void theReadyAnimationKeepsItsPaceAfterTwoResumes() {
        start();
        tap(R.id.iv_bottom_tap_area);
        controller.pause().resume();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ImageView preview = shown().getView().findViewById(R.id.img_preview);
        Bitmap frame = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // A different bitmap after one second of looper time shows the animation is running again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotSame(frame, ((BitmapDrawable) preview.getDrawable()).getBitmap());
    }

    /**
     * Names starting with Timer- are the default names java.util.Timer gives its threads.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void aRestsTimerEndsWithTheScreen() throws InterruptedException {
        start();
        tap(R.id.img_skip);
        // The set difference isolates the threads started by the rest screen.
        Set<Thread> before = timerThreads();
        tap(R.id.next_button);
        Set<Thread> rest = timerThreads();
        rest.removeAll(before);
        assertFalse(rest.isEmpty());
        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy the activity a second time.
        controller = null;
        for (Thread timer : rest) {
            // Each rest timer thread gets 2.5 s to end after the screen is destroyed.
            timer.join(2500);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void theVideoButtonOpensTheExercisesVideo() {
        start();
        // The video button opens a web search for the current exercise's name; the exercise screen
        // also shows that button.
        tap(R.id.iv_video);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/results?search_query=Jumping+Jacks+exercise", video.getDataString());
        tap(R.id.img_skip);
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.video_button).getVisibility());
    }

    @Test
    public void restGetsTwentySecondsOnceAndPreviousGoesBack() {
        start();
        tap(R.id.img_skip);
        tap(R.id.next_button);
        View addTime = shown().getView().findViewById(R.id.nativeads_call_to_action);
        assertEquals(View.VISIBLE, addTime.getVisibility());
        // The add-time button hides after one use, so extra time can be added only once per rest.
        addTime.performClick();
        assertEquals(View.INVISIBLE, addTime.getVisibility());
        wait(1300);
        assertTrue("left " + activity.currentStep, activity.currentStep > 45 && activity.currentStep < 50);

        // Skipping the rest moves state.index to 1. Previous goes back to index 0 and to the rest
        // before it, with the add-time button offered again.
        tap(R.id.rest_skip_button);
        assertEquals(1, activity.state.index);
        tap(R.id.previous_button);
        assertEquals(0, activity.state.index);
        assertTrue(shown() instanceof RestFragment);
        assertEquals("Jumping Jacks", text(R.id.rest_action_name));
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.nativeads_call_to_action).getVisibility());
    }

    @Test
    public void anExercisesOwnRestTimeIsTheRestAfterIt() {
        WorkoutDay day = ActionDataLoader.loadActions(app, ActionUtils.getPlanType(app)).get(0);
        // The exercise's own 15 s rest is used instead of the setting; about 1.3 s later, 14 or 13
        // seconds remain, depending on tick timing.
        day.actions.get(0).setRestTime(15);
        start(day);
        tap(R.id.img_skip);
        tap(R.id.next_button);
        wait(1300);
        assertTrue("left " + activity.currentStep, activity.currentStep == 14 || activity.currentStep == 13);
        assertTrue(spoken().toString(), spoken().contains("take a rest"));
    }

    @Test
    public void quittingMidwayLeavesForTheMainScreenWithoutTheResult() {
        start();
        tap(R.id.img_skip);
        // Back opens the exit dialog, which is found by its fragment tag.
        activity.onBackPressed();
        idle();
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogExit");
        exit.getView().findViewById(R.id.btn_exit_quit).performClick();
        idle();
        // Quit starts only the main screen: a second getNextStartedActivity is null, so no result
        // screen opened, and the day's score stays below 100.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWIndexActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertTrue(ActionDataLoader.getDayScore(app, ActionUtils.getLevel(app), 0) < 100);
    }

    @Test
    public void snoozeSchedulesAReminder() {
        start();
        activity.onBackPressed();
        idle();
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogExit");
        exit.getView().findViewById(R.id.btn_exit_snooze).performClick();
        idle();
        // Snooze leaves a pending job under the snooze id and stores a snooze index of 0.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(ReminderScheduler.SNOOZE_JOB_ID));
        assertEquals(0, Prefs.getInt(app, "snooze_index", -1));
    }

    @Test
    public void muteSilencesVoiceAndCoachUntilItIsTurnedOff() {
        start();
        tap(R.id.img_skip);
        tap(R.id.sound_button);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SwitchCompat mute = dialog.findViewById(R.id.mute_switch);
        SwitchCompat voice = dialog.findViewById(R.id.voice_switch);
        SwitchCompat coach = dialog.findViewById(R.id.coach_switch);
        assertTrue(voice.isChecked() && coach.isChecked() && !mute.isChecked());

        // Turning mute on clears voice and coach and stores the coach tip flag as false; turning
        // it off restores both.
        mute.setChecked(true);
        assertFalse(voice.isChecked() || coach.isChecked());
        assertTrue(TtsSpeaker.getInstance().isMuted(app));
        assertFalse(Prefs.getBoolean(app, "enable_coach_tip", true));
        mute.setChecked(false);
        assertTrue(voice.isChecked() && coach.isChecked());
        assertFalse(TtsSpeaker.getInstance().isMuted(app));

        mute.setChecked(true);
        // Re-enabling the voice while muted turns mute off again.
        voice.setChecked(true);
        assertFalse(mute.isChecked());
        assertFalse(TtsSpeaker.getInstance().isMuted(app));
    }

    @Test
    public void voiceOffBeepsTheLastSecondsOfARest() {
        // A 4 s rest with the voice disabled must pass 2.3 s with no new spoken phrase, yet tones
        // must have played.
        Prefs.setRestTime(app, 4);
        start();
        TtsSpeaker.getInstance().setEnabled(app, false);
        tap(R.id.img_skip);
        tap(R.id.next_button);
        int before = spoken().size();
        wait(2300);
        assertEquals(before, spoken().size());
        assertFalse(ShadowToneGenerator.getPlayedTones().isEmpty());
    }
}
