/*
 * Runs one workout session on a single screen. It swaps ready, rest and action fragments in one
 * container, and the fragments report back through onAction. Per-session data lives in the inner
 * ExerciseState: the exercise list, the current index, timing totals, coach tips and cached
 * images. It reads the outer activity's exerciseData, stretchMode and fromNotification, so
 * setupScreen must set those before calling initState. advanceStep moves the index, adds up work
 * time and saves progress after each exercise. When the index reaches the list size the workout
 * counts as finished: onAction saves the record and opens the result screen, and finish() also
 * saves the record at most once.
 */
package com.cylalor.thirtydaylib.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.ExerciseResultActivity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionDataLoader;
import unnamed.ActionFragment;
import unnamed.PlayerActionInfo;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.ActivityInitializer;
import unnamed.ActivityTracker;
import unnamed.TtsSpeaker;
import unnamed.WorkoutAdManager;
import unnamed.AnalyticsLogger;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.CalorieUtils;
import unnamed.DataInfo;
import unnamed.DensityUtils;
import unnamed.Exercise;
import unnamed.ExerciseRecord;
import unnamed.ExitDialog;
import unnamed.ExitEvent;
import unnamed.FullScreenAdManager;
import unnamed.SoundPlayer;
import unnamed.LocaleUtils;
import unnamed.NotificationHelper;
import unnamed.Prefs;
import unnamed.ReadyFragment;
import unnamed.RecordSaver;
import unnamed.RestFragment;
import unnamed.ResultChecker;
import unnamed.SettingsManager;
import unnamed.StretchFragment;
import unnamed.TimeUtils;
import unnamed.TimerConfig;
import unnamed.WorkoutAction;

public class LWDoActionActivity extends BaseActivity implements BaseFragment.ActionListener {
    /**
     * Mutable state for the running session, held in the outer field state. Its methods write
     * through LWDoActionActivity.this.state, which is this same object once state has been
     * assigned in onCreate.
     */
    public class ExerciseState
    {
        public ArrayList<WorkoutAction> exercises = new ArrayList<>();
        public String tipText = "";
        public String currentTip = "";
        /**
         * Tip lists keyed by action id. initState copies them from SettingsManager only when that
         * manager reports ready; otherwise the map stays empty and no tips are shown.
         */
        public Map<Integer, List<Exercise>> coachMap = new HashMap<>();
        /**
         * Coach tips already drawn this session, keyed by tip id. A tip found here is not shown
         * again, so a repeated random draw leaves tipText empty.
         */
        public HashMap<Integer, Exercise> coachTipMap;
        /**
         * Position in exercises, from 0 up to exercises.size(). The value size marks a finished
         * workout rather than a valid element.
         */
        public int index;
        /**
         * Display info keyed by action id, filled at the end of initState.
         */
        public HashMap<Integer, PlayerActionInfo> infoMap = new HashMap<>();
        public SettingsManager coachManager;
        public ArrayList<String> imagePaths;
        public ArrayList<String> tipTexts = new ArrayList<>();
        public ArrayList<Exercise> coachTips = new ArrayList<>();
        /**
         * Cached current action and info. The load methods hand back these cached values until
         * reloadCurrent forces a refresh after the index changes.
         */
        public WorkoutAction currentExercise;
        public PlayerActionInfo currentInfo;
        /**
         * Decoded images keyed by file path. Entries are recycled and dropped in recycleBitmaps
         * when the activity is destroyed.
         */
        private HashMap<String, Bitmap> bitmapCache;
        /**
         * Set when the launch intent carries a valid EXTRA_INDEX. Through isFirstOrSpecial it
         * stops coach tips for the whole session.
         */
        public boolean startedFromIndex;
        /**
         * Milliseconds of exercise time, added up in advanceStep and passed to the calorie
         * calculation and the saved record.
         */
        public long workTime;
        public long pauseTime;
        public long stepStartTime;
        public int completedCount;
        /**
         * Screen phase read in onPause: 0 finished, 1 rest or ready, 2 action. onPause also
         * handles 3.
         */
        public int stateType;
        public boolean resting;
        public ExerciseState() {
            coachTipMap = new HashMap<>();
            imagePaths = new ArrayList<>();
            bitmapCache = new HashMap<>();
            startedFromIndex = false;
            stepStartTime = 0;
            stateType = 0;
        }

        /**
         * Replaces the list with the one from ActionDataLoader only when that list is non-empty.
         * Otherwise it returns false and keeps the list taken from the intent.
         */
        private boolean loadExercises() {
            ArrayList<WorkoutAction> exercises = ActionDataLoader.loadWorkout(LWDoActionActivity.this);
            if (exercises != null && exercises.size() > 0) {
                ExerciseState state = LWDoActionActivity.this.state;
                if (state != null) {
                    state.exercises = exercises;
                    return true;
                }
            }
            return false;
        }

        /**
         * Synchronized together with getBitmap, so a bitmap cannot be recycled while another call
         * is caching it. Clearing the map afterwards makes any later getBitmap decode a fresh
         * image.
         */
        private synchronized void recycleBitmaps() {
            try {
                for (String path : this.bitmapCache.keySet()) {
                    Bitmap bmp = this.bitmapCache.get(path);
                    if (bmp != null) {
                        bmp.recycle();
                    }
                }
                this.bitmapCache.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Splits the current action's entries in coachMap into coachTips and plain tipTexts. Both
         * lists are cleared first, so they stay empty when the manager is not ready or the action
         * has no entry.
         */
        private void loadCoachTips() {
            try {
                tipTexts.clear();
                coachTips.clear();
                WorkoutAction exercise = getCurrentExercise();
                if (SettingsManager.getInstance(LWDoActionActivity.this).isReady()) {
                    List<Exercise> tips = coachMap.get(exercise.actionId);
                    if (tips != null) {
                        for (Exercise tip : tips) {
                            if (Exercise.isCoachTip(tip.getId())) {
                                coachTips.add(tip);
                            } else {
                                tipTexts.add(tip.getTip());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Rebuilds both tip strings for the current exercise. tipText gets one random coach tip,
         * but only after the first exercise and only the first time that tip id is drawn. For
         * example, with 3 coach tips a draw of position 1 whose id is already in coachTipMap
         * leaves tipText as "". currentTip rotates through the plain tips through pickCoachTip,
         * which is called only when there is at least one.
         */
        private void prepareNextTip() {
            loadCoachTips();
            tipText = "";
            currentTip = "";
            if (!this.isFirstOrSpecial() && coachTips.size() > 0) {
                int index = ActionUtils.randomIndex(coachTips.size());
                Exercise tip = coachTips.get(index);
                if (tip != null && this.coachTipMap.get(tip.getId()) == null) {
                    tipText = tip.getTip();
                    this.coachTipMap.put(tip.getId(), tip);
                }
            }
            if (tipTexts.size() > 0) {
                currentTip = this.pickCoachTip();
            }
        }

        public boolean isCoachTipEnabled() {
            return Prefs.getBoolean(LWDoActionActivity.this, "enable_coach_tip", true);
        }

        /**
         * i indexes imagePaths, so a value past its end throws from ArrayList.get. A cache miss or
         * a recycled bitmap triggers a new decode that replaces the cache entry.
         */
        public synchronized Bitmap getBitmap(Context context, int i) {
            String imgPath = this.imagePaths.get(i);
            Bitmap bitmap = this.bitmapCache.get(imgPath);
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = ActionUtils.loadBitmap(context, imgPath);
                this.bitmapCache.put(imgPath, bitmap);
            }
            return bitmap;
        }

        public WorkoutAction getCurrentExercise() {
            return this.loadCurrentExercise(false);
        }

        /**
         * With reload set, reads exercises[index] again. When the index is past the end, as after
         * the last exercise, the previously loaded action is kept. An empty WorkoutAction is the
         * fallback when nothing was ever loaded.
         */
        public WorkoutAction loadCurrentExercise(boolean reload) {
            try {
                if (currentExercise == null || reload) {
                    if (exercises != null && this.index < exercises.size()) {
                        currentExercise = exercises.get(this.index);
                    }
                    if (currentExercise == null) {
                        currentExercise = new WorkoutAction();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return currentExercise;
        }


        public PlayerActionInfo getCurrentInfo() {
            return this.loadCurrentInfo(false);
        }

        /**
         * The lookup uses the current action's actionId. Without reload it returns the cached info
         * even after the index has moved, which is why reloadCurrent passes true.
         */
        public PlayerActionInfo loadCurrentInfo(boolean reload) {
            if (this.infoMap != null && (currentInfo == null || reload)) {
                currentInfo = this.infoMap.get(getCurrentExercise().actionId);
            }
            // Never returns null: when no info exists for the action id, an empty PlayerActionInfo is
            // returned.
            if (currentInfo == null) {
                currentInfo = new PlayerActionInfo();
            }
            return currentInfo;
        }

        public ArrayList<String> getCurrentImages(Context context) {
            return this.loadCurrentImages(context, false);
        }

        /**
         * Fetches the image list for the current action when forced or when the cached list is
         * null or empty.
         */
        public ArrayList<String> loadCurrentImages(Context context, boolean reload) {
            if (reload || this.imagePaths == null || this.imagePaths.size() == 0) {
                this.imagePaths = ActionUtils.getWorkoutImages(context,
                        getCurrentExercise().actionId);
            }
            return this.imagePaths;
        }

        /**
         * Rotates through tipTexts per exercise position. The last choice is stored in
         * coachManager.tipIndex, keyed by index rather than by action id. A first visit picks at
         * random. Later visits step forward and wrap, so with 3 tips a stored 2 becomes 3 and
         * wraps to 0. Any exception yields "".
         */
        public String pickCoachTip() {
            try {
                int nextIndex;
                if (coachManager.tipIndex.containsKey(index)) {
                    nextIndex = coachManager.tipIndex.get(index);
                    nextIndex = nextIndex + 1;
                    if (nextIndex >= tipTexts.size()) {
                        nextIndex = 0;
                    }
                } else {
                    nextIndex = ActionUtils.randomIndex(tipTexts.size());
                }
                coachManager.tipIndex.put(index, nextIndex);
                return tipTexts.get(nextIndex).trim();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * The rest before the current exercise comes from the previous action. At index 3 it is
         * exercises[2].getRestTime. Index 0, an out-of-range index or a stored 0 all fall back to
         * the default from Prefs.
         */
        public int getRestTime() {
            if (index >= 1 && exercises != null
                    && exercises.size() > 0
                    && index - 1 >= 0
                    && index - 1 < exercises.size()) {
                int time = exercises.get(index - 1).getRestTime(LWDoActionActivity.this);
                if (time == 0) {
                    return Prefs.getDefaultRestTime(LWDoActionActivity.this);
                }
                return time;
            }
            return Prefs.getDefaultRestTime(LWDoActionActivity.this);
        }

        /**
         * Compares the resolved rest time with the default. A custom value equal to the default
         * therefore counts as default, and hasCustomRest is simply its negation.
         */
        public boolean isDefaultRest() {
            return getRestTime() == Prefs.getDefaultRestTime(LWDoActionActivity.this);
        }

        public boolean hasRestTime() {
            return getRestTime() > 0;
        }

        public boolean hasCustomRest() {
            return !isDefaultRest();
        }

        public WorkoutDay getWorkout() {
            return LWDoActionActivity.this.exerciseData;
        }

        public String getCurrentVideoUrl(Context context) {
            return ActionUtils.getVideoUrl(context, getCurrentExercise().actionId);
        }

        /**
         * Order matters here. Coach tips come first, then the intent's WorkoutDay, returning early
         * with the constructor's empty list when there is none. Next come the stretch bookkeeping,
         * an optional reload when opened from a notification, and the start index. prepareNextTip
         * runs before infoMap is loaded from SettingsManager.
         */
        public void initState() {
            this.coachManager = SettingsManager.getInstance(LWDoActionActivity.this);
            if (this.coachManager.isReady()) {
                LWDoActionActivity.this.state.coachMap = this.coachManager.coachMap;
            }
            LWDoActionActivity.this.exerciseData = (WorkoutDay) getIntent().getSerializableExtra(EXTRA_DATA);
            int startIndex = getIntent().getIntExtra(EXTRA_INDEX, -1);

            if (LWDoActionActivity.this.exerciseData == null) {
                return;
            }

            if (LWDoActionActivity.this.stretchMode) {
                Prefs.putInt(LWDoActionActivity.this, "last_stretch", LWDoActionActivity.this.exerciseData.extra);
                Prefs.putLong(LWDoActionActivity.this, "last_stretch_lmt", System.currentTimeMillis());
            }
            LWDoActionActivity.this.state.exercises = LWDoActionActivity.this.exerciseData.actions;
            if (LWDoActionActivity.this.state.exercises == null) {
                LWDoActionActivity.this.state.exercises = new ArrayList<>();
            }
            if (LWDoActionActivity.this.fromNotification) {
                this.loadExercises();
            }
            // -1 means the extra was absent. An out-of-range start resets to 0, so index 5 with 4
            // exercises starts at the first exercise, but startedFromIndex stays true.
            if (startIndex != -1) {
                this.index = startIndex;
                this.startedFromIndex = true;
                if (this.index >= this.exercises.size()) {
                    this.index = 0;
                }
            }
            LWDoActionActivity.this.state.prepareNextTip();

            SettingsManager sm = SettingsManager.getInstance(LWDoActionActivity.this);
            sm.needsReload = false;
            LWDoActionActivity.this.state.infoMap = SettingsManager.getInstance(getApplicationContext()).getInfoMap();
        }

        public boolean isSkippable() {
            return false;
        }

        public boolean isSpecialType() {
            return LWDoActionActivity.this.exerciseData != null && LWDoActionActivity.this.exerciseData.type == 3;
        }

        /**
         * True on the first exercise or for any session launched at an explicit index.
         * prepareNextTip uses it to skip coach tips.
         */
        public boolean isFirstOrSpecial() {
            return LWDoActionActivity.this.state.index == 0 || LWDoActionActivity.this.state.startedFromIndex;
        }

        public boolean isStretch() {
            return LWDoActionActivity.this.stretchMode;
        }

        /**
         * Delegates to the action's isSkipUnit and treats a missing action as true.
         */
        public boolean isCurrentTimed() {
            WorkoutAction exercise = this.getCurrentExercise();
            if (exercise != null) {
                return exercise.isSkipUnit();
            }
            return true;
        }

        public boolean isSoundEnabled() {
            return Prefs.isSoundOn(LWDoActionActivity.this);
        }

        /**
         * The action must be reloaded first, because info and images are both looked up by its
         * actionId.
         */
        public void reloadCurrent(Context context) {
            this.loadCurrentExercise(true);
            this.loadCurrentInfo(true);
            this.loadCurrentImages(context, true);
        }
    }
    /**
     * Created in onCreate, acquired in every onResume and released in every onPause.
     */
    private PowerManager.WakeLock wakeLock;
    public static String EXTRA_LIST = "list";
    public static String EXTRA_IS_DEBUG = "isDebug";
    public static String EXTRA_DATA = "data";
    public static String EXTRA_INDEX = "index";
    public static String EXTRA_TOTAL_TIME = "TAG_TOTAL_EXERCISE_TIME";
    private int counter;
    /**
     * Set by the exit dialog's confirm or snooze. The onBackPressed that follows then skips the
     * dialog and goes to goToIndex.
     */
    private boolean exitConfirmed;
    /**
     * Set in onPause so that onResume resumes the fragment only after a real pause, not on the
     * first resume.
     */
    private boolean paused;
    public ExerciseState state;
    private ActionFragment actionFragment;
    private RestFragment restFragment;
    private ReadyFragment readyFragment;
    private FrameLayout fragmentContainer;
    private BaseFragment currentFragment;
    private LinearLayout bottomBar;
    private ProgressBar progressBar;
    private LinearLayout indicatorLayout;
    private boolean fromNotification;
    private boolean isDebugMode = false;
    private boolean stretchMode;
    /**
     * Makes reportExerciseResult save at most once, even though both onAction and finish() call
     * it.
     */
    private boolean resultSaved;
    private StretchFragment stretchFragment;
    private WorkoutDay exerciseData;
    private int fragmentPhase = 0;
    /**
     * Position handed to the fragment by showCurrentFragment. It is reset to 0 whenever onAction
     * starts an action.
     */
    public int currentStep;
    /**
     * While true, onResume does not call the fragment's onActivityResume.
     */
    private boolean resumeLocked = false;

    public LWDoActionActivity() {
        this.counter = 0;
        this.exitConfirmed = false;
        this.paused = false;
    }

    /**
     * Does nothing without workout data. finish() runs first and saves the record. Debug launches
     * then stop without opening the result screen.
     */
    private void openResultAndFinish() {
        if (this.exerciseData == null) {
            return;
        }
        finish();
        if (isDebugMode) {
            return;
        }
        Intent intent = new Intent(this, ExerciseResultActivity.class);
        intent.putExtra(EXTRA_TOTAL_TIME, this.calculateTotalTime());

        intent.putExtra(ExerciseResultActivity.EXTRA_RESULT, this.exerciseData);
        startActivity(intent);
    }

    /**
     * n is the offset from the current index: 0 while resting, 1 during an action. With 5
     * exercises, index 4 and n 1, 5 >= 5 gives the finish label. A missing info entry also lands
     * in the catch and shows the finish label.
     */
    private String buildNextText(int n) {
        try {
            if (this.state.index + n >= this.state.exercises.size()) {
                return getString(R.string.next) + ":" + this.getResources().getString(R.string.fwh_finish);
            }
            return getString(R.string.next) + ":" + this.state.infoMap.get(this.state.exercises.get(this.state.index + n).actionId).name;
        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.next) + ":" + this.getResources().getString(R.string.fwh_finish);
        }
    }

    /**
     * Estimated session length in milliseconds. In stretch mode each action adds its time.
     * Otherwise an action whose info type is "s" adds its time, and any other action adds four
     * times it. Then gaps of 30 (stretch: 10) between exercises plus 10 are added. Example, not
     * stretch: time 30 with type "s" plus two others of time 10 gives 30+40+40 = 110, plus 2*30+10
     * = 180, so 180000. An empty list gives 0.
     */
    private long calculateTotalTime() {
        long total = 0;
        try {
            if (this.state != null) {
                ArrayList<WorkoutAction> exercises = this.state.exercises;
                if (exercises != null && exercises.size() > 0) {
                    total = 0;
                    for (WorkoutAction e : exercises) {
                        PlayerActionInfo info = this.state.infoMap.get(e.actionId);
                        total += stretchMode ? e.time : (info != null && TextUtils.equals("s", info.type) ? e.time : e.time * 4);
                    }
                    total += (this.state.exercises.size() - 1) * (stretchMode ? 10 : 30) + 10;
                    total = total * 1000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * Percent is integer division, so index 3 of 8 exercises saves 37. The level saved is 1000
     * unless category is 100 and the day is valid; in that case a levelId of 2 is replaced by the
     * plan type.
     */
    private void saveProgress() {
        if (!this.isStateValid()) {
            return;
        }
        if (!this.state.isStretch()) {
            Prefs.putInt(this, ActionUtils.getCategoryKey(this), ActionUtils.getDay(this));
        }
        Prefs.putLong(this, "last_exercise_time", System.currentTimeMillis());
        int day = ActionUtils.getDay(this);
        int category = ActionUtils.getLevel(this);
        if (this.state.exercises != null
                && category != -1
                && day != -1
                && this.state.exercises.size() > 0
                && this.state.index <= this.state.exercises.size()) {
            int exerciseCount = this.state.exercises.size();
            int percent = 100 * this.state.index / exerciseCount;
            int level = exerciseData.levelId;
            if (category != 100 || ActionDataLoader.isInvalid(day))
                level = 1000;
            else if (level == 2)
                level = ActionUtils.getPlanType(this);
            ActionUtils.saveRecord(this, category, day, level, percent);

        }

        Log.e("--progress--", Prefs.getString(this, "exercise_progress", ""));
    }

    /**
     * resultSaved is set before anything is computed, so even a failed save is not retried.
     * Seconds is the sum of every action's time, whether completed or not, and unitCalorie stays 0
     * when no DataInfo exists for the level.
     */
    private void reportExerciseResult() {
        if (this.state == null)
            return;
        if (this.state.exercises == null) {
            return;
        }
        if (resultSaved) {
            return;
        }
        resultSaved = true;
        long todayDay = TimeUtils.startOfDay(System.currentTimeMillis());
        long time = TimeUtils.today();
        int step = 1;
        if (this.state.exercises != null) {
            step = this.state.exercises.size();
        }
        long workTime = this.state.workTime;
        long pauseTime = this.state.pauseTime;
        int completedCount = this.state.completedCount;
        int seconds = 0;
        for (WorkoutAction ex : this.state.exercises) {
            seconds += ex.time;
        }
        double calories = CalorieUtils.calculate(this, workTime, seconds);
        DataInfo info = ActionDataLoader.getInfo(this, exerciseData.levelId);
        double unitCalorie = 0;
        if (info != null) {
            unitCalorie = info.value;
        }

        RecordSaver.save(this, new ExerciseRecord(todayDay,
                time,
                workTime,
                pauseTime,
                ActionUtils.getPlanType(this),
                ActionUtils.getLevel(this),
                ActionUtils.getDay(this),
                exerciseData.levelId,
                exerciseData.dayId, this.state.index, completedCount, seconds, calories, unitCalorie));
    }

    /**
     * Debug sessions just close. Otherwise the index screen opens only for TYPE_WORKOUT days or
     * days with an invalid extra: tab 6 for the latter, tab 9 when the plan tab is enabled.
     */
    private void goToIndex() {
        if (isDebugMode) {
            finish();
            return;
        }
        if (this.exerciseData != null && (this.exerciseData.type == WorkoutDay.TYPE_WORKOUT || ActionDataLoader.isInvalid(this.exerciseData.extra))) {
            Intent intent = new Intent(this, LWIndexActivity.class);
            if (ActionDataLoader.isInvalid(this.exerciseData.extra)) {
                intent.putExtra(LWIndexActivity.EXTRA_TAB, 6);
            } else if (Prefs.isPlanTabEnabled(this)) {
                intent.putExtra(LWIndexActivity.EXTRA_TAB, 9);
            }
            if (ResultChecker.shouldShowFullResult(this)) {
                intent.putExtra("show_result_full", true);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when a step ends. back counts one second fewer of the fragment's elapsed time, so 25
     * elapsed seconds adds 24000 ms instead of 25000. Work time and completedCount grow only when
     * an action or stretch fragment was showing. advanceToNext false steps back, clamped at 0.
     */
    public void advanceStep(boolean back, boolean advanceToNext) {
        if (!this.isStateValid()) {
            return;
        }
        // Records the first time any exercise is done. Both flags are written only once.
        if (!Prefs.getBoolean(this, "has_do_exercise", false)) {
            Prefs.putBoolean(this, "has_do_exercise", true);
            Prefs.putBoolean(this, "first_exercise", true);
        }
        if (this.state.exercises.size() == 0) {
            return;
        }
        if ((this.currentFragment instanceof ActionFragment) || (this.currentFragment instanceof StretchFragment)) {
            if (back) {
                this.state.workTime += ((actionFragment.elapsedSeconds - 1) * 1000);
            } else {
                this.state.workTime += actionFragment.elapsedSeconds * 1000;
            }
            this.state.completedCount++;
        }
        this.state.stepStartTime = 0;
        if (advanceToNext) {
            // Index may reach exercises.size(). That value means the workout is finished, and
            // onAction checks for it to open the result screen.
            this.state.index++;
        } else if (--this.state.index < 0) {
            this.state.index = 0;
        }
        // Refreshes the cached action, info and images for the new index before the finished check
        // and the progress save.
        this.state.reloadCurrent(this);
        // Reached once the last exercise is passed. It stores the last plan position, marks the
        // day completed and saves the settings manager.
        if (this.state.index == this.state.exercises.size()) {
            Prefs.putInt(this, "tag_category_last_pos", ActionUtils.getPlanType(this));
            Prefs.putInt(this, "tag_level_last_pos", ActionUtils.getLevel(this));
            Prefs.putLong(this, "last_exercise_time", System.currentTimeMillis());
            AnalyticsLogger.logEvent(this, "DoActions\u9875\u9762", "\u8fd0\u52a8\u7ed3\u675f", "");
            String exsteps = (ActionUtils.getDay(this) + 1) + "";
            AnalyticsLogger.logEvent(this, ActionUtils.getPlanType(this) + "", ActionUtils.getLevel(this) + "", exsteps);
            ActionUtils.markCompleted(this);
            SettingsManager.getInstance(this).save();
            TtsSpeaker.getInstance().speak(this, "", true);
        }
        this.saveProgress();
    }

    /**
     * Counts the current action as done and moves on before telling the action fragment to skip.
     */
    public void resumeExercise() {
        if (actionFragment != null) {
            nextStep(false);
            actionFragment.skipAction();
        }
    }

    // fragmentPhase: 0 action, 1 rest, 2 ready
    public void showCurrentFragment() {
        // Besides choosing the fragment, this pushes currentStep into it: a seek for an action,
        // remaining seconds for rest or ready. The default branch shows the action without
        // seeking.
        BaseFragment fragment;
        String fragmentTag;
        switch (this.fragmentPhase) {
            case 0:
                this.state.stateType = 2;
                fragment = actionFragment;
                actionFragment.seekTo(this.currentStep);
                fragmentTag = "ActionFragment";
                break;
            case 1:
                this.state.stateType = 1;
                fragment = restFragment;
                restFragment.setRemainingTime(this.currentStep);
                fragmentTag = "RestFragment";
                break;
            case 2:
                this.state.stateType = 1;
                fragment = readyFragment;
                readyFragment.setRemainingSeconds(this.currentStep);
                fragmentTag = "ReadyFragment";
                break;
            default:
                this.state.stateType = 2;
                fragment = actionFragment;
                fragmentTag = "ActionFragment";
                break;
        }
        currentFragment = fragment;
        switchFragment(currentFragment, fragmentTag);
    }

    /**
     * The primary progress is index*100 (see buildProgressIndicators), so n is an offset inside
     * the current exercise's 100-unit segment.
     */
    public void updateSecondaryProgress(int n) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(progressBar.getProgress() + n);
        }
    }

    /**
     * One progress segment per exercise, each 100 units long. Each view is screen width / n wide,
     * and the last view takes the leftover pixels. With 3 exercises on 1000 px: 333, 333, then
     * 1000-666 = 334. More than 20 exercises get a plain background instead of segments.
     */
    public void buildProgressIndicators() {
        if (!this.isStateValid()) {
            return;
        }
        int n = this.state.exercises.size();
        indicatorLayout.removeAllViews();
        progressBar.setMax(n * 100);
        progressBar.setProgress(this.state.index * 100);
        int w = (int) ((float) getResources().getDisplayMetrics().widthPixels / n);
        if (n <= 20) {
            for (int i = 0; i < n; ++i) {
                View v = LayoutInflater.from(this).inflate(R.layout.item_new_process, null);
                if (i == 0) {
                    // The first segment hides its divider because nothing lies to its left.
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
                    v.setLayoutParams(lp);
                    v.findViewById(R.id.view_divider).setVisibility(View.GONE);
                } else {
                    if (i == n - 1) {
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - (n - 1) * w, ViewGroup.LayoutParams.MATCH_PARENT);
                        v.setLayoutParams(lp);

                    } else {
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
                        v.setLayoutParams(lp);
                    }
                }
                indicatorLayout.addView(v);
            }

        } else {
            indicatorLayout.setBackgroundColor(0xd0d8d8d8);
        }
    }

    /**
     * Callback from the fragments. 1 means an action ended: a finished list saves the record and
     * opens results, otherwise a rest starts with fresh tips. 0 starts an action. 2 starts an
     * action after a rest and clears the added-rest flag.
     */
    @Override
    public void onAction(int n) {
        switch (n) {
            case 1:
                if (this.state.index == this.state.exercises.size()) {
                    this.state.stateType = 0;
                    this.reportExerciseResult();
                    openResultAndFinish();
                } else {
                    this.state.stateType = 1;
                    currentFragment = restFragment;
                    this.state.prepareNextTip();
                    this.switchFragment(currentFragment, "RestFragment");
                }
                // Shows the banner at positions 2, 5, 8 and so on.
                if (this.state.index % 3 == 2) {
                    WorkoutAdManager.getInstance().showBanner(this, bottomBar);
                }
                this.buildProgressIndicators();
                break;
            case 0:
                this.currentStep = 0;
                currentFragment = actionFragment;
                this.switchFragment(currentFragment, "ActionFragment");
                this.state.stateType = 2;
                break;
            case 2:
                this.currentStep = 0;
                currentFragment = actionFragment;
                this.switchFragment(currentFragment, "ActionFragment");
                this.state.stateType = 2;
                Prefs.putBoolean(this, "has_add_rest_time_curr_exercise", false);
                break;
        }
    }

    @Override
    public String getScreenName() {
        return "LWDoActionActivity";
    }

    /**
     * Every exit path, including ExitEvent and the back flow, saves the session record here unless
     * in debug mode. resultSaved keeps it to one save.
     */
    @Override
    public void finish() {
        if (!isDebugMode) {
            this.reportExerciseResult();
        }
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fwh_do_action_new;
    }

    @Override
    public void initViews() {
        fragmentContainer = findViewById(R.id.fwh_pinned_header_listview);
        bottomBar = findViewById(R.id.ll_bottom_bar);
        progressBar = findViewById(R.id.progress);
        indicatorLayout = findViewById(R.id.progress_indicators);
    }

    @Override
    public void updateActionBarTitle() {
    }

    /**
     * The intent flags and stretchMode must be set before state.initState, which reads them. The
     * first fragment shown is readyFragment, registered under the tag "RestFragment".
     */
    @Override
    public void setupScreen() {
        SettingsManager.getInstance(this).load();

        Prefs.putBoolean(this, "has_do_exercise", true);
        AppSettings.getInstance().adPending = false;
        AppSettings.getInstance().adShown = false;
        ActivityInitializer.init(this);
        Prefs.putBoolean(this, "has_add_rest_time_curr_exercise", false);
        Prefs.putInt(this, "cache_add_rest_time_count", 0);
        this.isDebugMode = this.getIntent().getBooleanExtra(EXTRA_IS_DEBUG, false);
        this.fromNotification = this.getIntent().getBooleanExtra("from_notification", false);
        if (this.fromNotification) {
            NotificationHelper.getInstance(this).cancelAll();
        }
        this.stretchMode = ActionDataLoader.isInvalid(ActionUtils.getDay(this));

        this.state.initState();
        this.actionFragment = new ActionFragment();
        this.actionFragment.attach(this);
        restFragment = new RestFragment();
        restFragment.attach(this);
        readyFragment = new ReadyFragment();
        readyFragment.attach(this);
        stretchFragment = new StretchFragment();
        currentFragment = readyFragment;
        this.switchFragment(currentFragment, "RestFragment");
        WorkoutAdManager.getInstance().loadBanner(this, bottomBar);

        // Posting to the handler runs the full-screen ad load after the current main-thread work
        // has finished.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                FullScreenAdManager.getInstance().loadAd(LWDoActionActivity.this);
                LWIndexActivity.sAdRequested = Boolean.FALSE;
            }
        });

        this.buildProgressIndicators();
        SoundPlayer.load(this);
    }

    /**
     * A fragment that handles back takes priority. Otherwise the first press shows the exit
     * dialog, and confirm or snooze set exitConfirmed and call this method again so it reaches
     * goToIndex.
     */
    @Override
    public void onBackPressed() {
        if (this.currentFragment != null && this.currentFragment.canHandleBack()) {
            this.currentFragment.handleBack();
            return;
        }
        if (!exitConfirmed) {
            try {
                ExitDialog dialog = new ExitDialog();
                dialog.setListener(new ExitDialog.Listener() {

                    @Override
                    public void onConfirm() {
                        try {
                            AnalyticsLogger.log(LWDoActionActivity.this, "action_back_window", (ActionUtils.getDay(LWDoActionActivity.this) + 1) + "-" + (state.index + 1) + "-" + state.currentExercise.actionId);
                            AnalyticsLogger.logSyncTime(LWDoActionActivity.this, ActionUtils.getLevel(LWDoActionActivity.this) + "-" + ActionUtils.getDay(LWDoActionActivity.this));
                            Prefs.putBoolean(LWDoActionActivity.this, "force_sync_data", true);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        exitConfirmed = true;
                        onBackPressed();
                    }

                    @Override
                    public void onSnooze() {
                        try {
                            AnalyticsLogger.log(LWDoActionActivity.this, "action_back_window_snooze", (ActionUtils.getDay(LWDoActionActivity.this) + 1) + "-" + (state.index + 1) + "-" + state.currentExercise.actionId);
                            AnalyticsLogger.logSnooze(LWDoActionActivity.this, ActionUtils.getLevel(LWDoActionActivity.this) + "-" + ActionUtils.getDay(LWDoActionActivity.this));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Snooze starts a TimerConfig and stores level, day, plan type and
                        // exercise index.
                        new TimerConfig(LWDoActionActivity.this).start();
                        Toast.makeText(LWDoActionActivity.this, getString(R.string.snoozing), Toast.LENGTH_LONG).show();
                        exitConfirmed = true;
                        Prefs.putInt(LWDoActionActivity.this, "snooze_level", ActionUtils.getLevel(LWDoActionActivity.this));
                        Prefs.putInt(LWDoActionActivity.this, "snooze_day", ActionUtils.getDay(LWDoActionActivity.this));
                        Prefs.putInt(LWDoActionActivity.this, "snooze_zone", ActionUtils.getPlanType(LWDoActionActivity.this));
                        Prefs.putInt(LWDoActionActivity.this, "snooze_index", state.index);
                        onBackPressed();
                        AnalyticsLogger.logEvent(LWDoActionActivity.this, "\u8fd0\u52a8\u7edf\u8ba1\u9000\u51fa", "snooze", "");
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                dialog.showDialog(getSupportFragmentManager(), "DialogExit");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            goToIndex();
        }
    }

    /**
     * The wake lock and state are created before super.onCreate, so state is non-null by the time
     * the base class's onCreate runs. EventBus registration here pairs with unregister in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE
                , "Exercise");
        this.state = new ExerciseState();
        this.state.stateType = 1;
        try {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(bundle);
        ActivityTracker.track(this);
        EventBus.getDefault().register(this);
        getIntent().getBooleanExtra("from_notification", false);
        TtsSpeaker.getInstance().init(LocaleUtils.applyLocale(this), LocaleUtils.resolveLocale(this), null, null);
    }

    /**
     * Releases image memory: bitmaps held in the state cache and Glide's memory cache.
     */
    @Override
    protected void onDestroy() {
        DensityUtils.reset(this, false);
        this.state.recycleBitmaps();
        Glide.get(this).clearMemory();
        WorkoutAdManager.getInstance().destroy(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any posted ExitEvent closes this screen on the main thread, which also saves the session
     * record through finish().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent e) {
        finish();
    }

    /**
     * Replaces the stored intent so later getIntent calls see the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * release is wrapped because PowerManager.WakeLock.release throws when the lock is not held.
     * The current fragment is paused before the switch on stateType.
     */
    @Override
    protected void onPause() {
        AppSettings.getInstance().inForeground = false;
        try {
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.paused = true;
        if (this.currentFragment != null) {
            this.currentFragment.onActivityPause();
        }
        if (this.state != null) {
            switch (this.state.stateType) {
                case 0:
                    break;
                case 1:
                    String restDelayText = getResources().getString(R.string.fwh_rest_delay);
                    String restNextText = buildNextText(0);
                    break;
                case 2:
                    String name = this.state.currentInfo.name;
                    String nextText = buildNextText(1);
                    break;
                case 3:
                    String title = getString(R.string.exercise_statistics_title);
                    String nextText1 = buildNextText(1);
                    break;
            }
        }
        super.onPause();

    }

    /**
     * The lock is acquired before the fragment resumes. The fragment is resumed only after an
     * earlier onPause and while resumeLocked is false.
     */
    @Override
    protected void onResume() {
        AppSettings.getInstance().inForeground = true;
        NotificationHelper.getInstance(this).cancelAll();
        wakeLock.acquire();
        if (!this.resumeLocked) {
            if (this.currentFragment != null && this.paused) {
                this.paused = false;
                this.currentFragment.onActivityResume();
            }
        }
        super.onResume();

    }

    /**
     * Replaces whatever is in the container. An exception, such as committing after the state has
     * been saved, is caught and printed, so that switch is lost.
     */
    public void switchFragment(Fragment fragment, String fragmentTag) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fwh_pinned_header_listview, fragment, fragmentTag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetSecondaryProgress() {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(0);
        }
    }

    /**
     * The exercise and info getters fall back to empty objects, so this check mostly comes down to
     * state and its exercise list being non-null. An empty list still passes.
     */
    protected boolean isStateValid() {
        return this.state != null
                && this.state.exercises != null
                && this.state.getCurrentExercise() != null
                && this.state.getCurrentInfo() != null;
    }

    /**
     * force is passed as advanceStep's back flag, so a forced step counts one second less of work
     * time.
     */
    public void nextStep(boolean force) {
        this.advanceStep(force, true);
    }
}
