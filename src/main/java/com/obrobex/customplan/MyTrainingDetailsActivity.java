/*
 * Shows one exercise with its images, description and an adjustable count, and either adds it to
 * the plan list held statically in MyTrainingActionIntroActivity or edits an entry already there.
 * setupData picks the mode from intent extras, sets the unit's step, minimum and default, and
 * wires the plus, minus, reset, video, back and start controls around the shared currentRecord.
 * The steppers change the record's width in place. Start commits it, doubling each-side values and
 * appending related exercises in add mode, while back restores the width captured on load.
 * onCreate needs findViews before setupData, and the lifecycle methods pause, resume and stop the
 * slideshow.
 */
package com.obrobex.customplan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrobex.customplan.utils.CPYoutubeVideoUtil;
import com.obrobex.customplan.view.CPLongClickButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CountFormatter;
import unnamed.AnalyticsLogger;
import unnamed.ExerciseInfo;
import unnamed.ExerciseInfoParams;
import unnamed.ExerciseRepository;
import unnamed.ImageEntry;
import unnamed.ImageSlideshow;
import unnamed.PostSetupCheck;
import unnamed.PostSetupHook;
import unnamed.PreSetupCheck;
import unnamed.PreSetupHook;
import unnamed.ScreenUtils;
import unnamed.StringDecoder;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class MyTrainingDetailsActivity extends CPToolbarActivity {

    /**
     * Static handle to the all-exercise screen; when it is set, the start button finishes that
     * screen and clears this reference.
     */
    public static CPAllExerciseActivity allExerciseActivity;

    /**
     * In the record, count holds the exercise id, width the value being edited, url the unit and
     * title the name. In edit mode it is the very object stored in the shared plan list.
     */
    private ImageEntry currentRecord;     // 当前练习实体
    private FrameLayout nativeAdLayout;
    private LinearLayout editLayout;
    private ImageView backButton;
    private CPLongClickButton addButton;
    private TextView timeCountText;
    private LinearLayout watchVideoButton;
    private ImageSlideshow imagePlayer;
    private ImageView actionImage;
    private LinearLayout startButton;
    private TextView numText;
    private TextView startText;
    private CPLongClickButton minusButton;
    private TextView actionNameText;
    private TextView introduceText;
    private TextView videoText;
    private TextView eachSideText;
    Map<Integer, ExerciseInfo> exerciseMapCache;

    /**
     * Per-unit tuning set in setupData: the stepper moves width by step and never below minCount,
     * and the reset text restores defaultCount. originalCount stays -1 outside edit mode, which
     * turns off the restore in cancelAndFinish.
     */
    private int step = 5;      // 每步增加多少值
    private int defaultCount = 10;  // 默认值
    private int minCount = 1;       // 最小值
    private int originalCount = -1;  // 原始值

    private boolean showEdit;

    /**
     * Mode values: 1 adds a new record to the plan and 2 edits an existing one; mode starts as
     * add.
     */
    private int modeAdd = 1;
    private int modeEdit = 2;
    private ExerciseInfo exerciseInfo;
    private int mode = 1;
    private Map<Integer, ExerciseInfo> exerciseMap;

    /**
     * Steps down only when width exceeds step, then clamps to minCount. With step 5 and min 10,
     * width 12 becomes 7 and is clamped to 10, while width 5 stays at 5.
     */
    private void decreaseCount() {
        if (currentRecord != null && currentRecord.width > step) {
            currentRecord.width -= step;
            if (currentRecord.width < minCount) {
                currentRecord.width = minCount;
            }
            refreshCountText();
        }
    }

    private void updatePauseButton() {
        if (timeCountText != null && currentRecord != null) {
            // The reset text is shown only while the value differs from defaultCount, so a tap on
            // it has something to restore.
            if (defaultCount == currentRecord.width) {
                timeCountText.setVisibility(View.GONE);
            } else {
                timeCountText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshCountText() {
        if (numText != null) {
            if (exerciseInfo != null) {
                // Units equal to the decoded marker are shown through CountFormatter and others as
                // the plain number; nothing is drawn until exerciseInfo is known.
                if (StringDecoder.decode("", "").equals(exerciseInfo.unit)) {
                    numText.setText("" + CountFormatter.format(currentRecord.width));
                } else {
                    numText.setText("" + this.currentRecord.width);
                }
                updatePauseButton();
            }
        }
    }

    /**
     * There is no upper bound; the minimum clamp matters only when width started below minCount.
     */
    private void increaseCount() {
        if (currentRecord != null) {
            currentRecord.width += step;
            if (currentRecord.width < minCount) {
                currentRecord.width = minCount;
            }
            refreshCountText();
        }
    }

    private void cancelAndFinish() {
        // In edit mode the record lives in the shared plan list and is changed in place, so
        // leaving without saving puts back the width captured on load. That is the stored value
        // from before any each-side halving: stored 20, shown as 10 and edited to 12, returns to
        // 20.
        if (exerciseInfo != null && currentRecord != null && originalCount > 0) {
            // 恢复修改之前的值
            currentRecord.width = originalCount;
        }
        finish();
    }

    private ImageEntry copyRecord(int exerciseID) {
        try {
            // Builds a companion record for a related exercise, reusing the current width and unit
            // with that exercise's own images and name. Any exception, such as an id missing from
            // exerciseMap, yields null.
            ImageEntry record = new ImageEntry();
            record.count = exerciseID;
            record.width = currentRecord.width;
            record.url = currentRecord.url;
            // 取默认图片
            record.info = ExerciseRepository.getActionImages(this, exerciseID);
            ExerciseInfo info = exerciseMap.get(exerciseID);
            record.title = info.name;
            return record;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getPageName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cp_activity_mytraining_details;
    }

    public void findViews() {
        editLayout = findViewById(R.id.ly_edit);
        backButton = findViewById(R.id.td_btn_back_pause);
        timeCountText = findViewById(R.id.td_time_count_pause);
        actionImage = findViewById(R.id.iv_action_imgs_pause);
        actionNameText = findViewById(R.id.tv_action);
        watchVideoButton = findViewById(R.id.btn_watch_info_video);
        introduceText = findViewById(R.id.tv_introduce);
        minusButton = findViewById(R.id.iv_minus);
        addButton = findViewById(R.id.iv_add);
        numText = findViewById(R.id.tv_num);
        startButton = findViewById(R.id.btn_start);
        startText = findViewById(R.id.text_start);
        nativeAdLayout = findViewById(R.id.native_ad_layout);
        eachSideText = findViewById(R.id.each_side_tv);
        videoText = findViewById(R.id.text_video);
    }

    public void setupData() {
        // A valid index into the shared plan list means edit mode. A negative, missing or
        // out-of-range index, or no list at all, falls back to add mode, which reads an exercise
        // id from a second extra.
        int exe = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
        if (exe < 0 || MyTrainingActionIntroActivity.planActions == null || MyTrainingActionIntroActivity.planActions.size() <= exe) {
            // add
            exe = getIntent().getIntExtra(StringDecoder.decode("", ""), -1);
            if (exe < 0) {
                finish();
            }
            currentRecord = new ImageEntry();
            currentRecord.count = exe;
            mode = modeAdd;
        } else {
            // modify
            currentRecord = MyTrainingActionIntroActivity.planActions.get(exe);
            originalCount = currentRecord.width;
            mode = modeEdit;
        }

        exerciseMap = ExerciseRepository.getExerciseMap(this);
        exerciseInfo = exerciseMap.get(currentRecord.count);
        if (exerciseInfo != null) {
            currentRecord.url = exerciseInfo.unit;
            // Marker units count in steps of 5 from a default of 20 with a floor of 10. All other
            // units step by 1 from a floor of 1 and default to 10, or to 5 for each-side
            // exercises.
            if (StringDecoder.decode("", "").equals(currentRecord.url)) {
                defaultCount = 20;
                step = 5;
                minCount = 10;
            } else {
                defaultCount = 10;
                if (exerciseInfo.eachSide) {
                    defaultCount = 5;
                }
                step = 1;
                minCount = 1;
            }

            if (mode == modeAdd) {
                currentRecord.width = defaultCount;
            }
            // Each-side exercises are stored as the total for both sides, so editing shows half;
            // integer division makes a stored 7 show as 3.
            if (mode == modeEdit && !StringDecoder.decode("", "").equals(currentRecord.url) && exerciseInfo.eachSide) {
                currentRecord.width /= 2;
            }
            currentRecord.title = exerciseInfo.name;

            actionNameText.setText(currentRecord.title);

            if (!StringDecoder.decode("", "").equals(currentRecord.url) && exerciseInfo.eachSide) {
                eachSideText.setVisibility(View.VISIBLE);
            } else {
                eachSideText.setVisibility(View.GONE);
            }
        }

        refreshCountText();

        // In edit mode the reset target becomes the value just loaded, and the reset text is
        // hidden after the refresh above may have shown it.
        if (mode == modeEdit) {
            timeCountText.setVisibility(View.GONE);
            defaultCount = currentRecord.width;
        }
        timeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRecord.width = defaultCount;
                refreshCountText();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseCount();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreaseCount();
            }
        });

        // Holding either button keeps stepping through the same methods a single tap uses.
        minusButton.setRepeatListener(new CPLongClickButton.RepeatListener() {
            @Override
            public void onRepeat() {
                decreaseCount();
            }
        }, 100L);
        addButton.setRepeatListener(new CPLongClickButton.RepeatListener() {
            @Override
            public void onRepeat() {
                increaseCount();
            }
        }, 100L);

        // Does nothing until exerciseInfo is known. The tap is logged before the video url is
        // checked, so taps on exercises without a video are still counted.
        watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exerciseInfo == null) {
                    return;
                }
                AnalyticsLogger.sendEvent(MyTrainingDetailsActivity.this, StringDecoder.decode("", ""));
                String url = exerciseInfo.videoUrl;
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                CPYoutubeVideoUtil util = new CPYoutubeVideoUtil(MyTrainingDetailsActivity.this,
                        exerciseInfo.id, url);
                // As CPYoutubeVideoUtil decides, either opens the exercise info screen or plays
                // the video directly. The info screen gets the current id, displayed count, unit
                // and name packed into params.
                if (util.shouldOpenInfoPage()) {
                    Intent intent = new Intent(MyTrainingDetailsActivity.this, CPExerciseInfoActivity.class);
                    ExerciseInfoParams params = new ExerciseInfoParams();
                    params.setId(currentRecord.count);
                    params.setCount(currentRecord.width);
                    params.setUnit(currentRecord.url);
                    params.setName(currentRecord.title);
                    intent.putExtra(StringDecoder.decode("", ""), params);
                    intent.putExtra(StringDecoder.decode("", ""), 2);
                    intent.putExtra(StringDecoder.decode("", ""), 1);
                    intent.putExtra(StringDecoder.decode("", ""), 0);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    startActivity(intent);
                } else {
                    util.play();
                }
            }
        });

        if (mode == modeAdd) {
            startText.setText(R.string.cp_add);
        } else if (mode == modeEdit) {
            startText.setText(R.string.cp_save);
        }

        if (exerciseInfo != null) {
            try {
                introduceText.setText(exerciseInfo.introduce);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        currentRecord.info = ExerciseRepository.getActionImages(MyTrainingDetailsActivity.this, currentRecord.count);
        // The slideshow is created only when images exist and none is running yet, sized from 276
        // by 242 dp converted to pixels.
        if (currentRecord.info != null && imagePlayer == null) {
            imagePlayer = new ImageSlideshow(MyTrainingDetailsActivity.this,
                    actionImage, ScreenUtils.dpToPx(this, 276.0F), ScreenUtils.dpToPx(this, 242.0F),
                    StringDecoder.decode("", ""));
            imagePlayer.setFrameSource(currentRecord.info);
            imagePlayer.start();
        }

        videoText.getPaint().setUnderlineText(true);

        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelAndFinish();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentRecord == null) {
                    return;
                }
                AnalyticsLogger.report(MyTrainingDetailsActivity.this, StringDecoder.decode("",""), "" + currentRecord.count);
                AnalyticsLogger.sendEventWithLabel(MyTrainingDetailsActivity.this, StringDecoder.decode("",""),
                        StringDecoder.decode("","") + currentRecord.count);
                if (exerciseInfo != null) {
                    // Doubles each-side values back to the two-side total before the record is
                    // stored, undoing the halving shown while editing; 6 per side is saved as 12.
                    if (!StringDecoder.decode("", "").equals(currentRecord.url) && exerciseInfo.eachSide) {
                        currentRecord.width = currentRecord.width * 2;
                    }
                }
                if (mode == modeAdd) {
                    if (MyTrainingActionIntroActivity.planActions == null) {
                        MyTrainingActionIntroActivity.planActions = new ArrayList<>();
                    }

                    // Add mode appends the record, then each related exercise once. idList drops
                    // repeated related ids, and the related entries copy the width after doubling.
                    MyTrainingActionIntroActivity.planActions.add(currentRecord);

                    if (exerciseMapCache == null) {
                        exerciseMapCache = ExerciseRepository.getExerciseMap(MyTrainingDetailsActivity.this);
                    }

                    ExerciseInfo tempInfo = exerciseMapCache.get(currentRecord.count);

                    if (tempInfo != null) {
                        List<Integer> relationList = tempInfo.relatedIds;
                        if (relationList != null && relationList.size() > 0) {
                            List<Integer> idList = new ArrayList<>();

                            for (int i = 0; i < tempInfo.relatedIds.size(); i++) {
                                Integer id = tempInfo.relatedIds.get(i);
                                ExerciseInfo relationInfo = exerciseMapCache.get(id);
                                if (relationInfo != null && !idList.contains(relationInfo.id)) {
                                    ImageEntry relationRec = copyRecord(relationInfo.id);
                                    MyTrainingActionIntroActivity.planActions.add(relationRec);
                                    idList.add(relationInfo.id);
                                }
                            }
                        }
                    }
                }

                // The intro screen is reopened only when its mode is 0.
                if (MyTrainingActionIntroActivity.mode == 0) {
                    Intent intent = new Intent(MyTrainingDetailsActivity.this, MyTrainingActionIntroActivity.class);
                    startActivity(intent);
                }

                // The all-exercise screen closes along with this one, and the static reference is
                // cleared so the finished activity is not held.
                if (allExerciseActivity != null) {
                    allExerciseActivity.finish();
                    allExerciseActivity = null;
                }
                finish();
            }
        });

        // The edit extra defaults to true. False makes the page view-only by hiding the stepper,
        // the start button and the each-side note.
        showEdit = getIntent().getBooleanExtra(StringDecoder.decode("",""), true);
        if (!showEdit) {
            editLayout.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            eachSideText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupToolbarContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreSetupHook.run(this);
        PreSetupCheck.run(this);

        // findViews must run before setupData, which fills and wires the views it looks up; the
        // hook and check calls bracket that setup.
        findViews();
        setupData();
        PostSetupHook.run(this);
        PostSetupCheck.run(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping and clearing the slideshow ends its frame updates together with the page.
        if (imagePlayer != null) {
            imagePlayer.stop();
            imagePlayer = null;
        }

        if (exerciseMap != null) {
            exerciseMap = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like the on-screen back button: pending edits are undone before finishing,
        // and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The slideshow pauses while the page is hidden and resumes when the page returns.
        if (imagePlayer != null) {
            imagePlayer.pause(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (imagePlayer != null) {
            imagePlayer.pause(false);
        }
    }
}
