/*
 * Shows one exercise from a list passed in the arguments as a dialog, with an image slideshow, its
 * name and description, its place in the list and a video button when a video link exists.
 * onCreateView reads the arguments, sizes the dialog from the screen, binds the views and calls
 * bindExercise, which picks the exercise at position and sets it up in one of two modes. In edit
 * mode the user raises or lowers a count or a time between minValue and maxValue, and Save or
 * Replace hands the result to the OnSaveListener. Otherwise the previous and next buttons move
 * position and rebind the dialog. The position, the current exercise, its ExerciseInfo and
 * currentValue are shared by all these steps.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ExerciseInfoDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public static final String TAG = StringDecoder.decode("", "");
    private int dialogHeight;
    private int dialogWidth;
    /**
     * Holds the exercises to page through, read from the arguments, and position indexes into this
     * list.
     */
    private ArrayList<ParcelableAction> exercises;
    private TextView eachSideText;
    private ExerciseInfo exerciseInfo;
    private TextView resetButton;
    private TextView replaceButton;
    /**
     * Holds the index of the shown exercise, which updateNavButtons pulls back into the list
     * bounds.
     */
    private int position;
    private ImageView previousButton;
    private LinearLayout videoLayout;
    private OnSaveListener listener;
    private RelativeLayout editNumLayout;
    private View moreButton;
    private TextView detailText;
    /**
     * Holds the value at the start of an edit; reset restores it, and updateValueText colours the
     * number differently once currentValue no longer equals it.
     */
    private int initialValue;
    private LinearLayout editButtonLayout;
    /**
     * This bound and maxValue are set in setupExerciseView's follow-up setupEditMode: the minimum
     * is 1 or 2, and the maximum is one hour in seconds or 1000.
     */
    private int minValue = 1;
    private int maxValue;
    private int currentValue;
    private TextView saveButton;
    private TextView currentPosText;
    /**
     * A value of 0 shows the Replace button in edit mode and any other value shows Save instead;
     * both buttons reach the same save path in onClick.
     */
    private int mode;
    private LinearLayout preNextLayout;
    private TextView numText;
    private ImageSlideshow player;
    private View closeButton;
    private ParcelableAction currentExercise;
    private ParcelableAction displayedExercise;
    private TextView titleText;
    private ImageView nextButton;
    /**
     * When this is false outside edit mode, the previous and next buttons are shown but made
     * unclickable with disabled icons.
     */
    private boolean navigable;
    private boolean editMode;
    private boolean timeMode;
    private TextView totalPosText;
    private ScrollView scrollView;
    private ImageView exerciseImage;
    private View lessButton;

    /**
     * Steps currentValue by one, or by two for each-side exercises, then clamps the result. For
     * example, with eachSide and a maxValue of 1000, 999 + 2 = 1001 becomes 1000, and decreasing 2
     * by 2 gives 0, which is raised back to the minimum of 2. Nothing changes until exerciseInfo
     * has been loaded.
     */
    private void adjustValue(boolean increase) {
        ExerciseInfo info = this.exerciseInfo;
        if (info == null) {
            return;
        }
        if (increase) {
            if (info.eachSide) {
                this.currentValue += 2;
            } else {
                this.currentValue++;
            }
            int value = this.currentValue;
            int max = this.maxValue;
            if (value > max) {
                this.currentValue = max;
            }
        } else {
            if (info.eachSide) {
                this.currentValue -= 2;
            } else {
                this.currentValue--;
            }
            int value = this.currentValue;
            int min = this.minValue;
            if (value < min) {
                this.currentValue = min;
            }
        }
        updateValueText();
    }

    /**
     * Greys out previous at the first item and next at the last, restores the normal icons
     * otherwise, and pulls position back into range if it has gone outside.
     */
    private void updateNavButtons() {
        if (this.position <= 0) {
            this.position = 0;
            this.previousButton.setImageResource(R.drawable.cp_ic_pre_disable);
            this.previousButton.setBackgroundResource(android.R.color.transparent);
        } else {
            this.previousButton.setImageResource(R.drawable.cp_ic_pre);
        }
        if (this.position >= this.exercises.size() - 1) {
            this.position = this.exercises.size() - 1;
            this.nextButton.setImageResource(R.drawable.cp_ic_next_disable);
            this.nextButton.setBackgroundResource(android.R.color.transparent);
            return;
        }
        this.nextButton.setImageResource(R.drawable.cp_ic_next);
    }

    /**
     * Prints any exception from dismiss instead of letting it escape into the click handler.
     */
    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews(View rootView) {
        this.exerciseImage = (ImageView) rootView.findViewById(R.id.iv_exercise);
        this.titleText = (TextView) rootView.findViewById(R.id.tv_title);
        this.detailText = (TextView) rootView.findViewById(R.id.tv_detail);
        this.scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        this.videoLayout = (LinearLayout) rootView.findViewById(R.id.ly_video);
        this.lessButton = rootView.findViewById(R.id.iv_less);
        this.moreButton = rootView.findViewById(R.id.iv_more);
        this.numText = (TextView) rootView.findViewById(R.id.tv_num);
        this.saveButton = (TextView) rootView.findViewById(R.id.btn_save);
        this.resetButton = (TextView) rootView.findViewById(R.id.btn_reset);
        this.replaceButton = (TextView) rootView.findViewById(R.id.btn_replace);
        this.closeButton = rootView.findViewById(R.id.iv_close);
        this.editButtonLayout = (LinearLayout) rootView.findViewById(R.id.ly_edit_button);
        this.editNumLayout = (RelativeLayout) rootView.findViewById(R.id.ly_edit_num);
        this.preNextLayout = (LinearLayout) rootView.findViewById(R.id.ly_pre_next);
        this.currentPosText = (TextView) rootView.findViewById(R.id.tv_pos_curr);
        this.totalPosText = (TextView) rootView.findViewById(R.id.tv_pos_total);
        this.previousButton = (ImageView) rootView.findViewById(R.id.btn_previous);
        this.nextButton = (ImageView) rootView.findViewById(R.id.btn_next);
        this.eachSideText = (TextView) rootView.findViewById(R.id.tv_each_side);
    }

    /**
     * Prepares the less and more counter. It needs both the current exercise and its ExerciseInfo,
     * so it must run after setupExerciseView.
     */
    private void setupEditMode() {
        ExerciseInfo exerciseData;
        if (!isAdded()) {
            return;
        }
        ParcelableAction exercise = this.currentExercise;
        if (exercise == null || (exerciseData = this.exerciseInfo) == null) {
            return;
        }
        // exercises done on each side change in steps of two
        if (exerciseData.eachSide) {
            this.minValue = 2;
        } else {
            this.minValue = 1;
        }
        // The editable value starts from the exercise's width field and also becomes the target
        // that reset returns to.
        this.currentValue = exercise.width;
        this.initialValue = this.currentValue;
        // A single unit gets a ceiling of one hour, which TimeUnit gives as 3600 seconds; every
        // other unit is capped at 1000.
        if (TextUtils.equals(exerciseData.unit, StringDecoder.decode("", ""))) {
            this.maxValue = (int) TimeUnit.HOURS.toSeconds(1L);
        } else {
            this.maxValue = 1000;
        }
        updateValueText();
        // Both buttons pass their touches through RepeatTouchListener, which calls adjustValue
        // with false for less and true for more.
        this.lessButton.setOnTouchListener(new RepeatTouchListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExerciseInfoDialog.this.adjustValue(false);
            }
        }));
        this.moreButton.setOnTouchListener(new RepeatTouchListener(400, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExerciseInfoDialog.this.adjustValue(true);
            }
        }));
    }

    /**
     * Colours the number black when currentValue equals initialValue and in the primary colour
     * after an edit. Timed exercises, or timeMode, show a formatted time: 45 is passed as 45 *
     * 1000 = 45000 milliseconds. Otherwise the plain number is shown, and an empty text if
     * exerciseInfo is missing.
     */
    private void updateValueText() {
        if (this.currentValue == this.initialValue) {
            this.numText.setTextColor(getResources().getColor(R.color.cp_black));
        } else {
            this.numText.setTextColor(getResources().getColor(R.color.cp_colorPrimary));
        }
        String formattedTime;
        ExerciseInfo info = this.exerciseInfo;
        if (info != null) {
            if (info.isTimed() || this.timeMode) {
                formattedTime = ActionUtils.formatTime(this.currentValue * 1000);
            } else {
                formattedTime = this.currentValue + "";
            }
        } else {
            formattedTime = "";
        }
        this.numText.setText(formattedTime);
    }

    private void setupEditButtons() {
        if (!isAdded()) {
            return;
        }
        // Only one of Replace and Save is visible at a time, and all three buttons share this
        // class's onClick.
        if (this.mode == 0) {
            this.replaceButton.setVisibility(View.VISIBLE);
            this.saveButton.setVisibility(View.GONE);
        } else {
            this.replaceButton.setVisibility(View.GONE);
            this.saveButton.setVisibility(View.VISIBLE);
        }
        this.replaceButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    /**
     * Looks up the ExerciseInfo by the exercise's count. If none is found it returns, leaving
     * exerciseInfo null and the views unchanged.
     */
    private void setupExerciseView() {
        if (!isAdded()) {
            return;
        }
        if (this.currentExercise == null || (this.exerciseInfo = ExerciseRepository.getInstance(getActivity()).exercises.get(this.currentExercise.count)) == null) {
            return;
        }
        // Releases the old slideshow before a new one is built, so paging does not keep the
        // previous exercise's slideshow.
        ImageSlideshow imageSlideshow = this.player;
        if (imageSlideshow != null) {
            imageSlideshow.release(false);
        }
        // Sizes the image from the dialog width: a 960 px wide dialog gives a 384 px tall image
        // and a slideshow of 320 by 320.
        this.exerciseImage.getLayoutParams().height = this.dialogWidth * 4 / 10;
        ItemList streamsByLevel = ExerciseRepository.getActionImages(getActivity(), this.currentExercise.count);
        if (streamsByLevel != null) {
            this.player = new ImageSlideshow(getActivity(), this.exerciseImage,
                    streamsByLevel, this.dialogWidth / 3, this.dialogWidth / 3);
            this.player.start();
            this.player.pause(false);
        }
        ActionUtils.setText(this.titleText, this.exerciseInfo.name);
        ActionUtils.setText(this.detailText, this.exerciseInfo.introduce);
        // Positions are shown one-based, so index 0 reads as 1.
        ActionUtils.setText(this.currentPosText, "" + (this.position + 1));
        ActionUtils.setText(this.totalPosText, StringDecoder.decode("", "") + this.exercises.size());
        this.videoLayout.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.previousButton.setOnClickListener(this);
        // The video button appears only when the exercise has a non-empty video URL.
        if (TextUtils.isEmpty(this.exerciseInfo.videoUrl)) {
            this.videoLayout.setVisibility(View.GONE);
        } else {
            this.videoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String tag) {
        if (fragmentManager != null) {
            if (getDialog() == null || !getDialog().isShowing()) {
                try {
                    super.show(fragmentManager, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must run before bindExercise, which reads every field set here. Without arguments the fields
     * keep their defaults, and bindExercise then shows nothing because exercises stays null.
     */
    public void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        exercises = args.getParcelableArrayList(StringDecoder.decode("", ""));
        position = args.getInt(StringDecoder.decode("", ""));
        timeMode = args.getBoolean(StringDecoder.decode("", ""));
        mode = args.getInt(StringDecoder.decode("", ""));
        editMode = args.getBoolean(StringDecoder.decode("", ""));
        navigable = args.getBoolean(StringDecoder.decode("", ""));
    }

    /**
     * Rebuilds the dialog for the item at position. It is called on creation and after each
     * previous or next step, and a missing list or an out-of-range position leaves the views
     * untouched.
     */
    public void bindExercise() {
        if (!isAdded()) {
            return;
        }
        if (!(this.exercises == null || this.position >= this.exercises.size())) {
            this.displayedExercise = this.currentExercise = this.exercises.get(this.position);
            setupExerciseView();
            // Edit mode shows the counter and the action buttons and hides navigation, while the
            // other branch does the reverse.
            if (this.editMode) {
                setupEditMode();
                setupEditButtons();
                this.preNextLayout.setVisibility(View.GONE);
            } else {
                this.editButtonLayout.setVisibility(View.GONE);
                this.editNumLayout.setVisibility(View.GONE);
                this.preNextLayout.setVisibility(View.VISIBLE);
                if (!this.navigable) {
                    this.previousButton.setClickable(false);
                    this.previousButton.setImageResource(R.drawable.cp_ic_pre_disable);
                    this.nextButton.setClickable(false);
                    this.nextButton.setImageResource(R.drawable.cp_ic_next_disable);
                } else {
                    updateNavButtons();
                }
                this.scrollView.setBackgroundResource(R.drawable.cp_bg_exercise_info_bottom_white);
            }
            this.closeButton.setOnClickListener(this);
            // On screens 480 px wide or narrower, the scrollbar stays visible instead of fading
            // out.
            if (getResources().getDisplayMetrics().widthPixels <= 480) {
                this.scrollView.setScrollbarFadingEnabled(false);
            }
            // Each rebind scrolls the description back to the top.
            this.scrollView.scrollTo(0, 0);
            if (this.navigable) {
                updateNavButtons();
            }
            // The each-side label depends on the ExerciseInfo loaded in setupExerciseView.
            if (this.exerciseInfo != null && this.exerciseInfo.eachSide) {
                this.eachSideText.setVisibility(View.VISIBLE);
            } else {
                this.eachSideText.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored before the fragment is attached or while no exercise is bound.
        if (!isAdded()) {
            return;
        }
        if (this.exercises != null && this.currentExercise != null) {
            if (view.getId() == R.id.btn_previous) {
                // A step past either end is refused, so position never leaves the list through
                // these buttons.
                if (this.position == 0) {
                    return;
                }
                this.position--;
                updateNavButtons();
                bindExercise();
            } else if (view.getId() == R.id.btn_next) {
                if (this.position >= this.exercises.size() - 1) {
                    return;
                }
                this.position++;
                updateNavButtons();
                bindExercise();
            } else if (view.getId() == R.id.btn_replace || view.getId() == R.id.btn_save) {
                AnalyticsLogger.logEvent(getActivity(), StringDecoder.decode("", ""));
                if (this.listener != null) {
                    this.listener.onSave(this.position, this.currentExercise.count, this.currentValue);
                }
                dismiss();
            } else if (view.getId() == R.id.ly_video) {
                AnalyticsLogger.logEvent(getActivity(), StringDecoder.decode("", ""));
                if (this.exercises != null && this.currentExercise != null && this.exerciseInfo != null) {
                    ActionUtils.openVideo(getActivity(), 0, this.exerciseInfo.videoUrl);
                }
            } else if (view.getId() == R.id.btn_reset) {
                AnalyticsLogger.logEvent(getActivity(), StringDecoder.decode("", ""));
                // Reset returns the counter to the value the edit started from.
                this.currentValue = this.initialValue;
                updateValueText();
            } else if (view.getId() == R.id.iv_close) {
                try {
                    dismissSafely();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Order matters here: the arguments are read before sizing and binding, and the views are
        // bound before bindExercise uses them.
        readArguments();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The dialog takes 8/9 of the screen width and 70 percent of its height, so a 1080 x 1920
        // screen gives 960 x 1344.
        this.dialogWidth = widthPixels * 8 / 9;
        this.dialogHeight = heightPixels * 70 / 100;
        int cp_dialog_exercise_info = R.layout.cp_dialog_exercise_info;
        View rootView = LayoutInflater.from(getActivity()).inflate(cp_dialog_exercise_info, container);
        ((LinearLayout) rootView.findViewById(R.id.ly_root)).setLayoutParams(new RelativeLayout.LayoutParams(this.dialogWidth,
                this.dialogHeight));
        bindViews(rootView);
        bindExercise();
        // A transparent window background and no title bar leave only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops the slideshow when the fragment is destroyed, if one was ever created.
        if (this.player != null) {
            this.player.stop();
        }
        super.onDestroy();
    }

    /**
     * Every dismiss goes through dismissAllowingStateLoss, which closes the dialog only while it
     * is showing and prints any exception instead of throwing.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            if (getDialog() != null && getDialog().isShowing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the position, the exercise's count and the edited value when Save or Replace is
     * pressed.
     */
    public interface OnSaveListener {
        void onSave(int position, int actionModifyType, int delta);
    }
}
