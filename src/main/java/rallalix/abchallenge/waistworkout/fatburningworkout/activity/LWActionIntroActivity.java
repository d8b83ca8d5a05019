/*
 * Shows one workout day's exercise list before it starts, and lets the user reorder, replace or
 * retime exercises, pick a round count and launch the exercising screen. setupScreen starts a
 * worker thread that reads the intent extras and picks the list from saved edits, the day's
 * defaults or ActionBuilder. That thread then computes totals and exercise infos and sends message
 * 0 to MyHandler, whose updateUi binds everything on the main thread. Edits change the actions
 * field, while originalActions holds the last loaded or saved copy that hasActionsChanged compares
 * against and the discard path restores. The start button goes through startWorkoutFlow, which may
 * show a full-screen ad first and defer the launch to onResume through pendingStart.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.activity.LWDoActionActivity;
import com.cylalor.thirtydaylib.base.BaseActivity;
import com.cylalor.thirtydaylib.views.RecyclerViewHeader;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.ActionIntroAdapter;
import unnamed.ActionBuilder;
import unnamed.ActionDataLoader;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.FullScreenAdManager;
import unnamed.AnalyticsLogger;
import unnamed.AppSettings;
import unnamed.DensityUtils;
import unnamed.ExerciseInfo;
import unnamed.ReminderStore;
import unnamed.GestureCallback;
import unnamed.ImagePreviewDialog;
import unnamed.SoundPlayer;
import unnamed.ItemTouchHelperCallback;
import unnamed.LocaleHelper;
import unnamed.Prefs;
import unnamed.ProgressRecord;
import unnamed.ResultCallback;
import unnamed.RoundSettings;
import unnamed.SettingsManager;
import unnamed.StringDecoder;
import unnamed.ThemeHelper;
import unnamed.ThrottledClickListener;
import unnamed.TimeUtils;
import unnamed.WorkoutAction;
import unnamed.WorkoutChangedEvent;
import unnamed.WorkoutLogger;
import unnamed.WorkoutRecord;
import unnamed.WorkoutStartedEvent;

/**
 * Implements the touch-helper listener so a finished drag reorder calls onItemMoved, which takes
 * the adapter's reordered list as the new actions.
 */
public class LWActionIntroActivity extends BaseActivity implements ItemTouchHelperCallback.ItemTouchListener {

    /**
     * Intent extra keys; EXTRA_EXERCISE is the key under which the replaced exercise comes back in
     * onActivityResult.
     */
    public static final String EXTRA_EXERCISE = StringDecoder.decode("", "");
    public static String EXTRA_FROM_INTENT = StringDecoder.decode("", "");
    public static String EXTRA_WORKOUT_INFO = StringDecoder.decode("", "");
    public static String EXTRA_TAG = StringDecoder.decode("", "");
    public static String EXTRA_MODE = StringDecoder.decode("", "");
    public static String EXTRA_SOURCE = StringDecoder.decode("", "");
    public final long TIMEOUT_MS = 20 * 1000; // 20 seconds
    public final int DEFAULT_ROUNDS = 1;
    public final int DEFAULT_SELECTION = 0;
    /**
     * Set to true in onDestroy.
     */
    public boolean destroyed;
    private RecyclerView recyclerView;
    /**
     * Current, possibly edited list shown by the adapter. Several paths assign a new list to this
     * field (loader, discard, reset, drag) rather than changing it in place, so the adapter is
     * given it again after each change.
     */
    private ArrayList<WorkoutAction> actions = new ArrayList<>();
    /**
     * Receives message 0 from the loader thread, so updateUi runs on the main thread.
     */
    private Handler handler = new MyHandler();
    private WorkoutDay workoutInfo;
    /**
     * Infos for the exercises in actions, built by ActionDataLoader.getActionInfos. It stays null
     * until the loader thread has run, and later changes merge into it with putAll, so entries for
     * exercises no longer in the list remain.
     */
    private Map<Integer, ExerciseInfo> actionInfos;
    private ActionIntroAdapter actionAdapter;
    private View startButton;
    private ViewGroup emptyContainer;
    private LinearLayout tipLayout;
    private TextView titleText;
    private TextView timeText;
    private TextView countText;
    private TextView roundText;
    private ImageView plusButton;
    private ImageView minusButton;
    private LinearLayout bottomLayout;
    private View startBottomView;
    private RecyclerViewHeader header;
    /**
     * Position of the last tapped row, read from the row's tag. replaceExerciseAt writes the
     * returned exercise back at this index.
     */
    private int selectedIndex;
    /**
     * Duration of the whole session across all rounds; updateSummaryText multiplies it by 1000
     * before formatting.
     */
    private int totalCount;
    /**
     * Kept at 1 or more by the minus button; setupRoundCounter overwrites it with the stored
     * value.
     */
    private int roundCount = 1;
    /**
     * A day's progress percent is compared against this to decide whether an empty workout still
     * needs a logged record.
     */
    private final int MAX_PROGRESS = 100;
    /**
     * Makes launchDoActivity start the exercising screen at most once per instance.
     */
    private boolean started = false;
    /**
     * Set while a full-screen ad is showing. It makes onResume start the workout and stops
     * startWorkoutFlow from requesting another ad.
     */
    private boolean pendingStart = false;
    /**
     * Cleared for empty workouts and for type 3 workouts; while false, onCreateOptionsMenu
     * inflates no items.
     */
    private boolean menuVisible = true;
    /**
     * Set by the reset menu action and cleared when editing starts; while set, confirmExit skips
     * the save prompt.
     */
    private boolean isReset;
    private boolean isEditing;
    private boolean isEmptyWorkout;
    /**
     * Copy of the list as last loaded or saved. hasActionsChanged compares against it and the
     * discard path restores it; every assignment makes a new list so edits to actions cannot
     * change it.
     */
    private ArrayList<WorkoutAction> originalActions = new ArrayList<>();
    /**
     * Set whenever edited or reset actions are written to storage.
     */
    private boolean dataChanged = false;
    /**
     * Read from EXTRA_FROM_INTENT on the loader thread. When true, finishing an empty day does not
     * write the category preference. It is also forwarded to the replace screen and the preview
     * dialog.
     */
    private boolean fromIntent;
    /**
     * Id of the exercise being replaced, logged together with the new id when the replacement
     * returns; -1 until a replacement is opened.
     */
    private int replacedExerciseId = -1;

    @Override
    public void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        startButton = findViewById(R.id.start_button);
        tipLayout = findViewById(R.id.tip_layout);

        // Shown only when the loaded day has no exercises.
        emptyContainer = findViewById(R.id.fragment_container);

        titleText = findViewById(R.id.title);
        timeText = findViewById(R.id.time_txt);
        countText = findViewById(R.id.count_txt);
        roundText = findViewById(R.id.txt_round_num);
        plusButton = findViewById(R.id.img_plus);
        minusButton = findViewById(R.id.img_minus);
        bottomLayout = findViewById(R.id.ll_bottom);
        startBottomView = findViewById(R.id.start_bottom);

        header = findViewById(R.id.header);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_intro;
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupScreen() {
        // The loader thread is started before the list is set up, so the adapter is first built
        // from whatever actions and actionInfos hold at that moment. updateUi gives it the loaded
        // values once the thread posts its message.
        loadWorkoutInBackground();
        setupRecyclerView();
    }

    /**
     * The first call while editing only leaves edit mode and restores the heading; any other call
     * closes the screen. Both back navigation and an empty-list start come through here.
     */
    private void exitEditMode() {
        if (actionAdapter != null && actionAdapter.isEditMode()) {
            // 取消编辑模式
            actionAdapter.setEditMode(false);
            isEditing = false;
            invalidateOptionsMenu();
            titleText.setText(getResources().getString(R.string.rest_workouts));
        } else {
            finish();
        }
    }

    /**
     * Prompts only when the list differs from the snapshot and no reset has happened since editing
     * began. Save persists and then leaves edit mode; discard puts a copy of the snapshot back
     * into the adapter.
     */
    private void confirmExit() {
        if (!isReset && hasActionsChanged()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.save_changes));
            builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveEditedActions();
                    exitEditMode();
                }
            });
            builder.setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    actions = new ArrayList<>(originalActions);
                    if (actionAdapter != null) {
                        actionAdapter.setActions(actions);
                    }
                    exitEditMode();
                }
            });
            // A failure to show the dialog is only printed, and the screen stays in its current
            // state.
            try {
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            exitEditMode();
        }
    }

    /**
     * Returns true only for a non-empty stored list. An empty stored list, which the reset action
     * writes, counts as nothing saved, so the loader falls back to the day's defaults.
     */
    private boolean loadSavedActions() {
        ArrayList<WorkoutAction> actionIdTimes = ActionDataLoader.getSavedActions(this);
        if (actionIdTimes != null && actionIdTimes.size() > 0) {
            actions = actionIdTimes;
            return true;
        }

        return false;
    }

    /**
     * Either AppSettings flag skips the ad. Otherwise an ad is requested only when ads are
     * enabled, a start has already happened before (SettingsManager.hasStarted is a static flag
     * set at the end of this method) and no ad is pending. So the first start after the flag is
     * reset never shows an ad.
     */
    private void startWorkoutFlow() {
        if (AppSettings.getInstance().skipAds) {
            startOrFinish();
            return;
        }

        if (AppSettings.getInstance().adsRemoved) {
            startOrFinish();
            return;
        }

        if (SettingsManager.getInstance(this).adEnabled && SettingsManager.hasStarted && !pendingStart) {
            FullScreenAdManager.getInstance().showAd(this, new ResultCallback() {
                @Override
                public void onResult(boolean isShow) {
                    // If no ad was shown, the workout starts now. If one was shown, pendingStart
                    // makes onResume start it when this activity comes back to the foreground.
                    if (!isShow) {
                        startOrFinish();
                    } else {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        pendingStart = true;
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                }
            });
        } else {
            startOrFinish();
        }
        SettingsManager.hasStarted = true;
    }

    /**
     * Repeats the list roundCount times and asks the loader for the duration of the result. For
     * example, 3 exercises with 2 rounds pass 6 entries to getDuration. The value is also stored
     * in totalCount.
     */
    private int calculateTotalCount() {
        // 要乘以圈数
        ArrayList<WorkoutAction> totalActions = new ArrayList<>();
        for (int i = 0; i < roundCount; i++) {
            totalActions.addAll(actions);
        }
        totalCount = ActionDataLoader.getDuration(this, totalActions);
        return totalCount;
    }

    /**
     * Compares position by position over the snapshot's length, by exercise id and time, so a
     * reorder that swaps two different exercises counts as a change. Null entries are skipped. If
     * actions is shorter than the snapshot, get throws; the exception is printed and false is
     * returned.
     */
    private boolean hasActionsChanged() {
        try {
            int length = originalActions.size();
            for (int i = 0; i < length; i++) {
                final WorkoutAction oldAction = originalActions.get(i);
                final WorkoutAction newAction = actions.get(i);
                if (oldAction != null && newAction != null) {
                    if (oldAction.actionId != newAction.actionId || oldAction.time != newAction.time) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A non-empty list launches the workout. An empty list writes the day under the category key
     * unless the screen was opened with fromIntent, then calls exitEditMode, which closes the
     * screen unless editing is active. A null list does nothing.
     */
    private void startOrFinish() {

        try {
            if (actions != null && actions.size() > 0) {
                launchDoActivity();
            } else if (actions != null && actions.size() == 0) {
                if (!fromIntent) {
                    Prefs.putInt(this,
                            ActionUtils.getCategoryKey(this),
                            ActionUtils.getDay(this));
                }
                exitEditMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on selectedIndex still pointing at the row whose replacement was opened. The new
     * entry copies id, time and unit from the result and is marked silent only when the exercise
     * id actually changed. Nothing is written to storage here; saving happens through the usual
     * save paths.
     */
    private void replaceExerciseAt(WorkoutAction data) {
        if (actionAdapter == null || actions == null) {
            return;
        }

        WorkoutAction tmp = actions.get(selectedIndex);
        if (tmp == null) {
            return;
        }

        //replace the action
        actions.remove(selectedIndex);
        WorkoutAction action = new WorkoutAction(data.actionId, data.time, data.unit);
        if (tmp.actionId != data.actionId) {
            action.silent = true;
        }
        actions.add(selectedIndex, action);
        // Merges infos so the adapter can render the new exercise without losing existing entries.
        actionInfos.putAll(ActionDataLoader.getActionInfos(this, actions));

        actionAdapter.setActions(actions);
        showTipAnimation();
    }

    /**
     * Records a finished workout from the start of today until now, using the current plan type,
     * level, day and levelId plus fixed values. The loader thread calls it for an empty day that
     * is not already at full progress.
     */
    private void logWorkoutEvent() {
        // log workout data.
        long startTime = TimeUtils.getDayStart(System.currentTimeMillis());
        long endTime = TimeUtils.getCurrentTime();
        WorkoutRecord event = new WorkoutRecord(startTime, endTime, 0L, 0L, ActionUtils.getPlanType(this),
                ActionUtils.getLevel(this), ActionUtils.getDay(this), workoutInfo.levelId,
                1000, 0, 0, 0, 0.0, 100.0);
        WorkoutLogger.insert(this, event);
    }

    /**
     * Takes the snapshot first, so hasActionsChanged returns false after the save. It then
     * persists the list, refreshes the time and count texts and posts WorkoutChangedEvent to
     * EventBus subscribers.
     */
    private void saveEditedActions() {
        originalActions = new ArrayList<>(actions);
        ActionDataLoader.saveActions(this, actions);
        dataChanged = true;
        updateSummaryText();
        EventBus.getDefault().post(new WorkoutChangedEvent());
    }

    /**
     * Runs off the main thread and only writes fields; the views are touched later by updateUi
     * through the handler. If the intent carries no workout info, the thread returns without
     * sending the message, so updateUi never binds the screen.
     */
    private void loadWorkoutInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fromIntent = getIntent().getBooleanExtra(EXTRA_FROM_INTENT, false);

                workoutInfo = (WorkoutDay) getIntent().getSerializableExtra(EXTRA_WORKOUT_INFO);
                if (workoutInfo == null) {
                    return;
                }
                boolean loaded = loadSavedActions();
                if (!loaded) {
                    // Type 0, or a day the loader reports as invalid, uses a copy of the day's
                    // default list; type 3 builds the list from the workout's extra and levelId.
                    // Any other type keeps the current list, which is empty unless saved actions
                    // were loaded.
                    if (workoutInfo.type == 0 || ActionDataLoader.isInvalid(ActionUtils.getDay(LWActionIntroActivity.this))) {
                        final ArrayList<WorkoutAction> defaultActions = workoutInfo.actions;
                        // The copy keeps edits from changing workoutInfo.actions, which
                        // launchDoActivity clears and refills.
                        actions = new ArrayList<>(defaultActions);
                    } else if (workoutInfo.type == 3) {
                        actions = ActionBuilder.buildActions(
                                LWActionIntroActivity.this, workoutInfo.extra, workoutInfo.levelId);
                    }
                }

                originalActions = new ArrayList<>(actions);

                // A day with no exercises is treated as completed: the reminder state is set, the
                // day is marked done, and the options menu is hidden. A workout record is logged
                // only if stored progress is missing or below MAX_PROGRESS, and a record is saved
                // with fixed values.
                if (actions.size() == 0) {
                    isEmptyWorkout = true;
                    ReminderStore.getInstance().setState(LWActionIntroActivity.this, true);
                    ActionUtils.markCompleted(LWActionIntroActivity.this);
                    int day = ActionUtils.getDay(LWActionIntroActivity.this);
                    int stageId = ActionUtils.getLevel(LWActionIntroActivity.this);
                    ProgressRecord progress = ActionDataLoader.getProgress(
                            LWActionIntroActivity.this, stageId, day, workoutInfo.levelId);
                    if (progress == null || progress.percent != MAX_PROGRESS) {
                        logWorkoutEvent();
                    }

                    menuVisible = false;

                    ActionUtils.saveRecord(LWActionIntroActivity.this,
                            stageId, day, 1000, 100);
                }

                // The total, sound loading and exercise infos are prepared before the message, so
                // updateUi finds them ready.
                calculateTotalCount();
                SoundPlayer.load(LWActionIntroActivity.this);
                actionInfos = ActionDataLoader.getActionInfos(LWActionIntroActivity.this, actions);
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * The count text is the exercise count times the rounds, with the singular word for 1 or
     * fewer. For example, 5 exercises and 3 rounds show "15" followed by the lowercased plural
     * word. It touches views, so it runs only on the main thread.
     */
    private void updateSummaryText() {
        String time = ActionUtils.formatTime(this, calculateTotalCount() * 1000);
        timeText.setText(time);
        int count = actions.size() * roundCount;
        String unit = count <= 1 ? getString(R.string.round) : getString(R.string.rounds);
        countText.setText(count + " " + unit.toLowerCase());
    }

    /**
     * Loads the stored round count and wires the buttons. Plus has no upper limit, and minus
     * clamps at 1, so pressing minus at 1 leaves 1. The count is written back to RoundSettings
     * only when the workout launches.
     */
    private void setupRoundCounter() {
        roundCount = RoundSettings.getRounds(this);
        roundText.setText("" + roundCount);
        updateSummaryText();

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logClick(LWActionIntroActivity.this,
                        StringDecoder.decode("", ""));
                roundCount++;
                roundText.setText("" + roundCount);
                updateSummaryText();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logClick(LWActionIntroActivity.this,
                        StringDecoder.decode("", ""));
                roundCount--;
                if (roundCount < 1) {
                    roundCount = 1;
                }
                roundText.setText("" + roundCount);
                updateSummaryText();
            }
        });
    }

    /**
     * Drags go through ItemTouchHelper but are started only by the long-press handler below. Taps
     * either open the replace screen or show the preview dialog.
     */
    private void setupRecyclerView() {
        actionAdapter = new ActionIntroAdapter(this, actions, actionInfos);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        header.attachTo(recyclerView);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
        ItemTouchHelper helper = new ItemTouchHelper(
                new ItemTouchHelperCallback(actionAdapter)
                        .setListener(this)
        );
        helper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new GestureCallback(recyclerView) {

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder viewHolder, final float x, final float y) {
                // Long presses outside edit mode, off any row, or with x beyond the drag handle's
                // width do not start a drag.
                if (!actionAdapter.isEditMode()) {
                    return;
                }

                if (viewHolder == null) {
                    return;
                }

                ActionIntroAdapter.ActionViewHolder holder = (ActionIntroAdapter.ActionViewHolder) viewHolder;
                if (x > holder.dragHandle.getWidth()) {
                    return;
                }

                if (actions == null) {
                    return;
                }

                // 排序
                helper.startDrag(viewHolder);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, final float x, final float y) {
                try {
                    if (viewHolder instanceof ActionIntroAdapter.ActionViewHolder) {
                        ActionIntroAdapter.ActionViewHolder holder = (ActionIntroAdapter.ActionViewHolder) viewHolder;
                        // The ripple flash is only visual feedback; a failure there does not stop
                        // the tap handling below.
                        flashRipple(holder.itemContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (actionAdapter == null) {
                    return;
                }

                try {
                    if (viewHolder instanceof ActionIntroAdapter.ActionViewHolder) {
                        final ActionIntroAdapter.ActionViewHolder holder = (ActionIntroAdapter.ActionViewHolder) viewHolder;
                        final View image = holder.actionImageLayout;
                        // The row position is taken from the item view's tag, cast to int.
                        selectedIndex = (int) holder.itemView.getTag();
                        final WorkoutAction action = actions.get(selectedIndex);
                        if (action == null) {
                            return;
                        }


                        // The image's translation is added to its layout bounds so the hit test
                        // matches where the image is drawn. Only in edit mode does a tap inside
                        // that horizontal span open the replace screen.
                        float dx = ViewCompat.getTranslationX(image);
                        if (isEditing && x >= image.getLeft() + dx && x <= image.getRight() + dx) {
                            // Remembered for the analytics entry written when the replacement
                            // comes back.
                            replacedExerciseId = action.actionId;
                            ReplaceExerciseActivity.start(LWActionIntroActivity.this,
                                    action.actionId, action.time, action.unit, fromIntent ? 1 : 0);
                        } else {

                            // The preview gets the workout type, the whole list, the tapped index
                            // and the flags it needs to page through and edit exercises.
                            ImagePreviewDialog fragment = new ImagePreviewDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt(StringDecoder.decode("", ""), workoutInfo.type);
                            bundle.putParcelableArrayList(StringDecoder.decode("", ""), actions);
                            bundle.putInt(StringDecoder.decode("", ""), selectedIndex);
                            bundle.putBoolean(StringDecoder.decode("", ""), fromIntent);
                            bundle.putInt(StringDecoder.decode("", ""), 1);
                            bundle.putBoolean(StringDecoder.decode("", ""), isEditing);
                            bundle.putBoolean(StringDecoder.decode("", ""), true);
                            fragment.setArguments(bundle);

                            fragment.setListener(new ImagePreviewDialog.OnSelectionListener() {
                                @Override
                                public void onSelected(int index, int id, int time) {
                                    // A time changed in the dialog is saved at once, which also
                                    // moves the snapshot, so a later exit does not prompt about
                                    // it. Out-of-range indexes are ignored.
                                    if (actions != null && index < actions.size()) {
                                        actions.get(index).time = time;
                                        saveEditedActions();
                                        if (actionAdapter != null) {
                                            actionAdapter.setActions(actions);
                                        }
                                    }
                                }
                            });

                            fragment.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
                        }

                        // Also triggers the row view's own click listener, if it has one.
                        holder.itemView.callOnClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Slides the tip down from 60dp above its position over 1s, holds it for 1.5s, slides it back
     * over 1s, then hides it and rebinds the list, about 3.5s in total. A new replacement during
     * the sequence starts a new slide from the top.
     */
    private void showTipAnimation() {
        tipLayout.setY(-DensityUtils.dpToPx(this, 60));
        tipLayout.setVisibility(View.VISIBLE);
        tipLayout.animate().translationY(0).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Handler() here binds to the main looper, since animator callbacks run on the
                    // UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tipLayout.animate().translationY(-DensityUtils.dpToPx(LWActionIntroActivity.this, 60))
                                        .setDuration(1000).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        try {
                                            tipLayout.setVisibility(View.GONE);
                                            if (actionAdapter != null) {
                                                actionAdapter.setActions(actions);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                }).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    protected void startWorkoutClick() {
        startWorkoutFlow();
    }

    /**
     * Adds 80dp of space under the last row only; the first row gets topSpacing, which is 0, and
     * no other row gets any offset.
     */
    private static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int bottomSpacing;
        private final int topSpacing;

        public ItemSpacingDecoration(Context context) {
            bottomSpacing = DensityUtils.dpToPx(context, 80);
            topSpacing = 0;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            int count = adapter.getItemCount();
            // For example, with 5 rows, only position 4 gets the bottom space.
            outRect.top = pos == 0 ? topSpacing : 0;
            outRect.left = 0;
            outRect.right = 0;

            // Extra space below the last item only
            outRect.bottom = pos == count - 1 ? bottomSpacing : 0;
        }
    }

    @Override
    public void onItemMoved() {
        if (actionAdapter != null) {
            if (actions != null) {
                actions = actionAdapter.getActions();
                actionAdapter.setActions(actions);
            }
        }
    }

    /**
     * Dropping pending handler messages keeps a loader message that has not yet been handled from
     * reaching updateUi after destruction.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        recyclerView = null;
        if (actionAdapter != null) {
            actionAdapter.release();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Puts a ripple background into the pressed state for 200ms and then clears it. Backgrounds
     * that are not RippleDrawable, and devices below Lollipop, are left unchanged.
     */
    protected void flashRipple(final View view) {
        try {
            Drawable drawable = view.getBackground();
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                return;
            }

            if (drawable instanceof RippleDrawable) {
                final RippleDrawable rippleDrawable = (RippleDrawable) drawable;
                rippleDrawable.setState(new int[]{
                        android.R.attr.state_pressed, android.R.attr.state_enabled});
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            rippleDrawable.setState(new int[]{});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Measures the combined time of super.onCreate, the theme and the locale setup, and logs
        // it.
        long time = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        LocaleHelper.apply(this);
        long delta = System.currentTimeMillis() - time;
        Log.e(StringDecoder.decode("", ""),
                delta + StringDecoder.decode("", ""));
    }

    /**
     * Request 100 with result 301 passes the same result to the caller and closes this screen.
     * Request 101 with RESULT_OK carries the chosen exercise: the old and new ids are logged and
     * the exercise replaces the tapped row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == 301) {
                setResult(301);
                finish();
            }
        }

        if (requestCode == 101) {
            if (resultCode == RESULT_OK && data != null) {
                WorkoutAction action = (WorkoutAction) data.getSerializableExtra(EXTRA_EXERCISE);
                if (action != null) {

                    AnalyticsLogger.logEvent(this, getScreenName(), StringDecoder.decode("", ""), action.actionId + "");
                    AnalyticsLogger.logEvent(this,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    String value = replacedExerciseId + StringDecoder.decode("", "") + action.actionId;
                    AnalyticsLogger.log(this,
                            StringDecoder.decode("", ""),
                            value);
                    replaceExerciseAt(action);
                }
            }
        }
    }

    /**
     * In edit mode the action bar shows the done text and no items are inflated. An empty day gets
     * only the title. Otherwise the menu is inflated when menuVisible is true.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isEditing) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(getString(R.string.done));
            }

            return super.onCreateOptionsMenu(menu);
        }

        if (isEmptyWorkout) {
            updateActionBarTitle();
            return super.onCreateOptionsMenu(menu);
        }

        if (menuVisible) {
            getMenuInflater().inflate(R.menu.workout_intro, menu);
        }

        updateActionBarTitle();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Back is always consumed here, so the system never closes the screen directly; confirmExit
     * decides. A change event is also posted when the workout's extra is reported invalid.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AnalyticsLogger.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                confirmExit();
                if (workoutInfo != null && ActionDataLoader.isInvalid(workoutInfo.extra)) {
                    EventBus.getDefault().post(new WorkoutChangedEvent());
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Home behaves like back. Edit turns on drag and replace in the adapter.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                AnalyticsLogger.logEvent(this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                AnalyticsLogger.logClick(this,
                        StringDecoder.decode("", ""));
                confirmExit();
                if (workoutInfo != null && ActionDataLoader.isInvalid(workoutInfo.extra)) {
                    EventBus.getDefault().post(new WorkoutChangedEvent());
                }
                break;
            case R.id.action_edit:
                isReset = false;
                if (actionAdapter != null) {
                    actionAdapter.setEditMode(true);
                    isEditing = true;
                    invalidateOptionsMenu();
                    titleText.setText(getString(R.string.drag_to_change_workout));
                }

                AnalyticsLogger.log(this,
                        StringDecoder.decode("", ""),
                        "");
                break;
            // Reset stores an empty list, which loadSavedActions treats as nothing saved, and
            // reloads the day's default exercises. A negative day is clamped to 0, so day -1 loads
            // the first entry. The snapshot is set to a copy of the new list, so the exit prompt
            // is also skipped until editing starts again.
            case R.id.action_reset:
                if (actionAdapter != null) {

                    isReset = true;
                    ActionDataLoader.saveActions(this, new ArrayList<WorkoutAction>());
                    dataChanged = true;

                    ArrayList<WorkoutDay> workoutList = ActionDataLoader.getWorkouts(this);
                    if (workoutList != null) {
                        int day = ActionUtils.getDay(this);
                        day = day >= 0 ? day : 0;
                        WorkoutDay dayWorkout = workoutList.get(day);
                        if (dayWorkout != null) {
                            actions = dayWorkout.actions;
                            originalActions = new ArrayList<>(actions);
                            actionInfos.putAll(ActionDataLoader.getActionInfos(this, actions));
                            actionAdapter.setActions(actions);
                        }
                    }
                    updateSummaryText();
                    EventBus.getDefault().post(new WorkoutChangedEvent());
                }

                AnalyticsLogger.log(this,
                        StringDecoder.decode("", ""),
                        "");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the adapter before the activity pauses.
     */
    @Override
    protected void onPause() {
        if (actionAdapter != null) {
            actionAdapter.pause();
        }
        super.onPause();
    }

    /**
     * A start deferred by an ad runs before the adapter resumes.
     */
    @Override
    protected void onResume() {
        if (pendingStart) {
            startOrFinish();
        }
        if (actionAdapter != null) {
            actionAdapter.resume();
        }
        super.onResume();
    }

    /**
     * A purely numeric title is turned into a zero-based index for getDayTitle: "3" becomes 2, and
     * any other title uses 0. A null title leaves the bar unchanged, and an empty list shows the
     * completion text instead. The result is uppercased and the up arrow is enabled.
     */
    @Override
    public void updateActionBarTitle() {
        if (workoutInfo == null) {
            getSupportActionBar().setTitle("");
            return;
        }

        if (actions == null) {
            return;
        }

        String title = workoutInfo.title;
        if (title != null) {
            final int index = TextUtils.isDigitsOnly(title) ? Integer.parseInt(title) - 1 : 0;
            title = ActionUtils.getDayTitle(this, index);
        } else {
            return;
        }

        if (actions.size() == 0) {
            title = getString(R.string.today_workout_complete);
        }

        if (getSupportActionBar() == null) {
            return;
        }

        String out = title != null ? title.toUpperCase() : title;
        getSupportActionBar().setTitle(out);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Runs on the main thread once the loader finishes and binds the loaded data. It then shows
     * either the empty-day layout, with the start and bottom bars hidden, or the normal layout;
     * type 3 workouts also lose the menu.
     */
    private void updateUi() {

        if (workoutInfo == null) {
            return;
        }

        if (actions == null) {
            return;
        }

        if (actionAdapter != null) {
            actionAdapter.setActionInfos(actionInfos);
            actionAdapter.setActions(actions);
        }

        setupRoundCounter();
        updateActionBarTitle();


        if (isEmptyWorkout) {
            emptyContainer.setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.select_workout));
            invalidateOptionsMenu();

            toolbar.setTitle(getString(R.string.today_workout_complete));
            startBottomView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            startBottomView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            titleText.setText(getResources().getString(R.string.rest_workouts));

            if (workoutInfo.type == 3) {
                menuVisible = false;
                invalidateOptionsMenu();
            }
        }

        startButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                // While editing, the start button acts as done: it saves, leaves edit mode and
                // restores the heading, without starting anything.
                if (isEditing) {
                    saveEditedActions();
                    isEditing = false;
                    actionAdapter.setEditMode(false);
                    invalidateOptionsMenu();
                    if (actions != null) {
                        if (actions.size() == 0) {
                            titleText.setText(getResources().getString(R.string.select_workout));
                        } else {
                            titleText.setText(getResources().getString(R.string.rest_workouts));
                        }
                    }
                    return;
                }

                AnalyticsLogger.logEvent(LWActionIntroActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        ActionUtils.getPlanType(LWActionIntroActivity.this) + StringDecoder.decode("", "") + ActionUtils.getLevel(LWActionIntroActivity.this) + StringDecoder.decode("", "") + (ActionUtils.getDay(LWActionIntroActivity.this) + 1));

                if (isEmptyWorkout) {
                    startWorkoutClick();
                } else {
                    startWorkoutClick();
                }
            }
        });

    }

    /**
     * WorkoutStartedEvent is posted on every call, even when started has already been set. The
     * list is copied first because workoutInfo.actions is cleared and refilled with roundCount
     * copies; for example, 4 exercises and 2 rounds send 8 entries. The exercising screen gets the
     * whole workout info, and this screen closes.
     */
    private void launchDoActivity() {
        try {
            EventBus.getDefault().post(new WorkoutStartedEvent());
            if (started) {
                return;
            }
            started = true;

            AnalyticsLogger.log(this,
                    StringDecoder.decode("", ""),
                    ActionUtils.getDay(LWActionIntroActivity.this) + "");
            AnalyticsLogger.logStart(this,
                    ActionUtils.getLevel(LWActionIntroActivity.this)
                            + StringDecoder.decode("", "") + ActionUtils.getDay(LWActionIntroActivity.this));
            AnalyticsLogger.logWorkoutStart(this, 0,
                    ActionUtils.getLevel(LWActionIntroActivity.this), ActionUtils.getDay(LWActionIntroActivity.this));

            ReminderStore.getInstance().setState(LWActionIntroActivity.this, true);
            Intent intent = new Intent(this, LWDoActionActivity.class);

            // The round count is written both to this preference key and to RoundSettings.
            Prefs.putInt(this, StringDecoder.decode("", ""), roundCount);

            ArrayList<WorkoutAction> actionIdTimes = new ArrayList<>(actions);
            workoutInfo.actions.clear();
            RoundSettings.setRounds(this, roundCount);
            for (int i = 0; i < roundCount; i++) {
                workoutInfo.actions.addAll(actionIdTimes);
            }


            intent.putExtra(LWDoActionActivity.EXTRA_DATA, workoutInfo);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls updateUi for message 0, and only while isAlive() is true.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (isAlive()) {
                    updateUi();
                }
            }
        }
    }
}
