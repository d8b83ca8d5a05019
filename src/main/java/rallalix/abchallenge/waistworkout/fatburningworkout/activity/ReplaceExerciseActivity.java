/*
 * Lets the user swap one exercise of a day's plan for another and returns the choice to the
 * caller. start launches it for a result with the exercise id, value, type and day. setupScreen
 * reads these, looks the exercise up in ExerciseRepository, builds candidates from the day's plan
 * items, shows an animated preview and drops the current exercise from the list. A candidate tap
 * or the replace button opens ImagePreviewDialog; a selection finishes with RESULT_OK and a
 * WorkoutAction. Back and Up finish with RESULT_CANCELED, and the lifecycle callbacks pause,
 * resume and release the list's and preview's animations.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;

import com.cylalor.thirtydaylib.base.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionDataLoader;
import unnamed.AnalyticsLogger;
import unnamed.ActionUtils;
import unnamed.DensityUtils;
import unnamed.ExerciseInfo;
import unnamed.ExerciseListAdapter;
import unnamed.ExerciseRepository;
import unnamed.ImagePreviewDialog;
import unnamed.ImageSlideshow;
import unnamed.ItemList;
import unnamed.PlanExercise;
import unnamed.StringDecoder;
import unnamed.WorkoutAction;

public class ReplaceExerciseActivity extends BaseActivity {

    /**
     * The caller receives the outcome in onActivityResult under request code 101.
     */
    public static void start(Activity activity, int actionId, int value, String type, int day) {
        Intent intent = new Intent(activity, ReplaceExerciseActivity.class);
        intent.putExtra(EXTRA_EXERCISE_ID, actionId);
        intent.putExtra(EXTRA_VALUE, value);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DAY, day);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Extra keys are decoded once, at class initialization, and must match between start and
     * setupScreen.
     */
    public static final String EXTRA_DAY = StringDecoder.decode("", "");
    public static final String EXTRA_EXERCISE_ID = StringDecoder.decode("", "");
    public static final String EXTRA_VALUE = StringDecoder.decode("", "");
    public static final String EXTRA_TYPE = StringDecoder.decode("", "");


    private TextView nameView;
    private TextView valueView;
    private ImageView imageView;
    private LinearLayout replaceButton;
    private ListView listView;
    private ArrayList<WorkoutAction> items;
    private ExerciseListAdapter adapter;

    private ImageSlideshow animator;

    private int originalId;
    private int originalValue;
    public int day;

    /**
     * value starts as the caller's value and is overwritten by the dialog's selection before the
     * result is built.
     */
    private int exerciseId;
    private int value;
    private String type;
    private boolean isTimeBased = false;
    private ExerciseInfo exercise;

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Both analytics calls run before the result is set; a null item yields RESULT_CANCELED
     * instead of RESULT_OK.
     */
    private void finishWithResult(WorkoutAction item) {
        AnalyticsLogger.logEvent(this, getScreenName(), StringDecoder.decode("", ""), "");
        AnalyticsLogger.log(this, StringDecoder.decode("", ""));
        if (item != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(StringDecoder.decode("", ""), (Serializable) item));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }

    /**
     * Removes only the first entry whose actionId equals exerciseId, skipping null entries; with
     * no match the list is left unchanged. It must run after buildItems has filled items.
     */
    private void removeCurrentItem() {
        int curIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            WorkoutAction item = items.get(i);
            if (item == null || item.actionId != exerciseId) {
                continue;
            }
            curIndex = i;
            break;
        }

        if (curIndex != -1)
            items.remove(curIndex);
    }

    /**
     * Animations stop while the screen is hidden; both references are null-checked because either
     * may not have been created yet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopAll();
        }
        if (animator != null) {
            animator.pause(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resetAll();
        }
        if (animator != null) {
            animator.start();
            animator.pause(false);
        }
    }

    /**
     * Resources are released before super.onDestroy, and animator is cleared so no later call
     * reaches a released slideshow.
     */
    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.releaseAll();
        }
        if (animator != null) {
            animator.release(false);
            animator = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing until exercise has been looked up, so the name, value and animation stay empty
     * for an unknown id.
     */
    private void refreshPreview() {
        if (exercise == null) {
            return;
        }
        nameView.setText(exercise.name);
        // The time branch treats value as seconds and passes milliseconds, e.g. 30 becomes
        // formatTime(30000); otherwise a decoded prefix is followed by the number.
        String valueText = TextUtils.equals(type, StringDecoder.decode("", "")) || isTimeBased ?
                ActionUtils.formatTime(value * 1000) : StringDecoder.decode("", "") + value;
        valueView.setText(valueText);

        // The previous slideshow is released before a new one is built, so repeated refreshes do
        // not leave an old animation running on the same ImageView.
        if (animator != null) {
            animator.release(false);
        }
        animator = new ImageSlideshow(this, imageView, DensityUtils.dpToPx(this, 30.0F), DensityUtils.dpToPx(this, 30.0F), StringDecoder.decode("", ""));
        ItemList actionInfo = ActionDataLoader.loadFrames(this, exerciseId);
        // Without frame data, the new slideshow is created but never started.
        if (actionInfo != null) {
            animator.setFrameSource(actionInfo);
            animator.start();
            animator.pause(false);
        }
    }

    /**
     * Leaves items empty when the day has no plan items or the current exercise is unknown.
     */
    private void buildItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();

        ArrayList<PlanExercise> planExercises = ActionDataLoader.getPlanItems(this, day);

        if (planExercises == null || planExercises.size() <= 0) {
            return;
        }
        if (exercise == null) {
            return;
        }
        String excludeType = exercise.unit;

        for (PlanExercise planExercise : planExercises) {
            if (planExercise == null) {
                continue;
            }
            // Plan items whose exercise id is missing from the repository are skipped.
            ExerciseInfo info = ExerciseRepository.getInstance(this).exercises.get(planExercise.exerciseId);
            if (info == null) {
                continue;
            }

            WorkoutAction item = new WorkoutAction();
            item.actionId = planExercise.exerciseId;

            // value defaults to 30. The caller's value is carried over when neither the current
            // unit nor the candidate's unit matches the first check, or when both units match the
            // paired second check. Otherwise a candidate whose unit fails the else-if check gets
            // its range midpoint, and any other candidate keeps 30.
            boolean excludeMatches = TextUtils.equals(excludeType, StringDecoder.decode("", ""));
            int value = 30;
            if (!excludeMatches && !TextUtils.equals(info.unit, StringDecoder.decode("", ""))
                    || TextUtils.equals(excludeType, StringDecoder.decode("", ""))
                    && TextUtils.equals(info.unit, StringDecoder.decode("", ""))) {
                value = this.value;
            } else if (!TextUtils.equals(info.unit, StringDecoder.decode("", ""))) {
                // midpoint of the plan item's range, kept within 10..30
                int currentValue = planExercise.minValue
                        + (planExercise.maxValue - planExercise.minValue)
                        / 2;
                if (currentValue < 10) {
                    currentValue = 10;
                }
                if (currentValue > 30) {
                    currentValue = 30;
                }
                value = currentValue;
            }

            // Odd positive values round up to even, e.g. 15 becomes 16; a carried-over 31 would
            // become 32, above the 30 cap.
            if (value % 2 == 1) {
                value++;
            }

            item.time = value;
            items.add(item);
        }
    }

    /**
     * The dialog receives the candidate list, the initially shown position, the time flag and
     * fixed options under decoded bundle keys.
     */
    private void showReplaceDialog(ArrayList<WorkoutAction> items, int defaultPos) {
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), 0);
        bundle.putParcelableArrayList(StringDecoder.decode("", ""), items);
        bundle.putInt(StringDecoder.decode("", ""), defaultPos);
        bundle.putBoolean(StringDecoder.decode("", ""), isTimeBased);
        bundle.putInt(StringDecoder.decode("", ""), 0);
        bundle.putBoolean(StringDecoder.decode("", ""), true);
        bundle.putBoolean(StringDecoder.decode("", ""), true);
        dialog.setArguments(bundle);
        dialog.setListener(new ImagePreviewDialog.OnSelectionListener() {
            @Override
            public void onSelected(int index, int actionId, int value) {
                // Only the value is stored; exerciseId is unchanged, so the refreshed preview
                // shows the original exercise with the new value.
                ReplaceExerciseActivity.this.value = value;
                refreshPreview();
                ExerciseInfo info = ExerciseRepository.getInstance(ReplaceExerciseActivity.this).exercises.get(actionId);
                // If the repository does not know the chosen id, the activity stays open with no
                // result set.
                if (info != null) {
                    finishWithResult(new WorkoutAction(actionId, ReplaceExerciseActivity.this.value, info.unit));
                }
            }
        });
        dialog.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.lw_replace_exercise;
    }

    @Override
    public void updateActionBarTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.lwp_change_title);
        }
    }

    @Override
    public void initViews() {
        this.listView = findViewById(R.id.list_view);
        this.nameView = findViewById(R.id.text_view_name);
        this.valueView = findViewById(R.id.text_view_value);
        this.imageView = findViewById(R.id.image_view_frame);
        this.replaceButton = findViewById(R.id.button_replace);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    /**
     * Order matters: exercise must be looked up before buildItems, which returns early without it,
     * and removeCurrentItem needs the built list. Missing extras default to 0.
     */
    @Override
    public void setupScreen() {
        this.originalId = exerciseId = getIntent().getIntExtra(EXTRA_EXERCISE_ID, 0);
        this.originalValue = value = getIntent().getIntExtra(EXTRA_VALUE, 0);
        this.type = getIntent().getStringExtra(EXTRA_TYPE);
        this.day = getIntent().getIntExtra(EXTRA_DAY, 0);

        this.exercise = ExerciseRepository.getInstance(this).exercises.get(exerciseId);
        buildItems();

        refreshPreview();
        removeCurrentItem();

        adapter = new ExerciseListAdapter(this, items, isTimeBased);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is marked selected and redrawn before the dialog opens on the
                // full candidate list at that position.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                showReplaceDialog(items, position);
            }
        });

        replaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-entry list holding the current exercise and value lets the user keep the
                // exercise while changing its value.
                ArrayList<WorkoutAction> items = new ArrayList<>();
                items.add(new WorkoutAction(exerciseId, value));
                showReplaceDialog(items, 0);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and reported as a cancellation instead of running the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                cancel();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
