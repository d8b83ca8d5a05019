/*
 * Shows one exercise's detail page. The intent supplies the exercise parameters and counters, and
 * initData looks up the exercise record. It then finishes, auto-plays the video, or leaves the
 * native ad visible, before showPauseInfo and bindPauseView fill in the name, each-side timing,
 * description and image slideshow. The video button toggles between the image container and a
 * video loaded inline into webLayout. It instead opens the video externally when the platform is
 * older than Lollipop or the app config asks for that. videoUtil is created lazily, shared by
 * every video path, and released after external playback, after a load failure and on destroy.
 * Most actions are gated by isDataReady, which requires currentCount below totalCount.
 */
package com.obrobex.customplan;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrobex.customplan.utils.CPYoutubeVideoUtil;

import unnamed.AdHelper;
import unnamed.AppConfig;
import unnamed.ExerciseRepository;
import unnamed.AnalyticsLogger;
import unnamed.ExerciseInfo;
import unnamed.ExerciseInfoParams;
import unnamed.ImageSlideshow;
import unnamed.ItemList;
import unnamed.LayoutDirectionUtils;
import unnamed.LocaleHelper;
import unnamed.ReportHelper;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;

public class CPExerciseInfoActivity extends CPBaseActivity {

    /**
     * Intent extra keys: initData reads the exercise parameters as a Serializable, the three
     * counters as ints and the auto-play flag as a boolean.
     */
    public static final String EXTRA_EXERCISE_INFO = StringDecoder.decode("", "");

    public static final String EXTRA_INDEX = StringDecoder.decode("", "");
    public static final String EXTRA_TOTAL_COUNT = StringDecoder.decode("", "");
    public static final String EXTRA_CURRENT_COUNT = StringDecoder.decode("", "");

    public static final String EXTRA_AUTO_PLAY = StringDecoder.decode("", "");

    private RelativeLayout webLayout;
    private CPYoutubeVideoUtil videoUtil;
    private ExerciseInfoParams exerciseInfo;
    private ExerciseInfo exerciseData;
    /**
     * Counters read from the intent. totalCount and currentCount default to 0 when absent, which
     * makes isDataReady false.
     */
    private int index, totalCount, currentCount;

    private ScrollView pauseScrollView;

    private ImageView actionImageView;
    private TextView timeCountView, actionNameView, alternationView, videoTextView, introduceView;
    private ImageButton backButton;
    private RelativeLayout watchVideoLayout;
    /**
     * Created by bindPauseView and left null when no image list is found, which is why onBackClick
     * and onDestroy check it.
     */
    private ImageSlideshow pauseViewHelper;
    private FrameLayout nativeAdLayout;

    private LinearLayout videoButtonLayout;
    private RelativeLayout imageContainer;
    private ImageView videoIconView;
    /**
     * When true, opening the video externally through playVideo also finishes the activity.
     */
    private boolean autoPlay;

    /**
     * Releases and nulls the shared player so the next video action builds a new one; a second
     * call finds null and does nothing.
     */
    private void releaseVideoUtil() {
        if (videoUtil != null) {
            videoUtil.release();
            videoUtil = null;
        }
    }

    /**
     * Image mode: shows the image container and native ad and styles the button as a video button,
     * undoing showAnimationButton.
     */
    private void showVideoButton() {
        imageContainer.setVisibility(View.VISIBLE);
        nativeAdLayout.setVisibility(View.VISIBLE);
        videoButtonLayout.setBackgroundResource(R.drawable.cp_bg_video_btn);
        videoIconView.setImageResource(R.drawable.cp_ic_video_white);
        videoTextView.setText(getString(R.string.cp_video_text));
    }

    private void onVideoButtonClick() {
        if (exerciseData == null || exerciseData.videoUrl == null)
            return;

        // The image container's visibility acts as the mode flag. Visible means images are
        // showing, so the click starts video; hidden means the inline video is showing, so the
        // click returns to images and pauses it.
        if (imageContainer.getVisibility() == View.VISIBLE) {
            // Before Lollipop, or when config selects the external app, the video opens outside
            // and the page stays in image mode.
            if (!isLollipopOrAbove() || AppConfig.getInstance().useYoutubeApp) {
                try {
                    playVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when playVideo threw or returned early, so no player is kept after an
                // external launch attempt.
                releaseVideoUtil();

                showVideoButton();
            } else {
                // Otherwise the page switches to video mode first, then the player loads inline
                // into webLayout.
                showAnimationButton();
                startVideoPlayback();
            }
        } else {
            showVideoButton();
            if (videoUtil != null) {
                videoUtil.pause();
            }
        }
    }

    private boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns without opening anything while isDataReady is false. Otherwise it reuses or creates
     * the player, opens the video externally and logs an analytics event.
     */
    private void playVideo() {
        if (!isDataReady())
            return;

        if (videoUtil == null) {
            videoUtil = new CPYoutubeVideoUtil(this, exerciseData.id, exerciseData.videoUrl);
        }
        videoUtil.openInYoutube();
        AnalyticsLogger.logEvent(this, getEventPageName(), StringDecoder.decode("", ""));

        // In auto-play mode the page closes right after launching the video, without setting a
        // result.
        if (autoPlay) {
            finish();
        }
    }

    /**
     * Used by the back key, the home item and onBackClick, so those paths hand RESULT_OK to the
     * caller.
     */
    private void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Video mode: restyles the button to switch back to the animation and hides the image
     * container and native ad.
     */
    private void showAnimationButton() {
        videoButtonLayout.setBackgroundResource(R.drawable.cp_bg_video_btn_2);
        videoIconView.setImageResource(R.drawable.cp_ic_animation);
        videoTextView.setText(getString(R.string.cp_animation));

        imageContainer.setVisibility(View.GONE);

        nativeAdLayout.setVisibility(View.GONE);
    }

    /**
     * The player is loaded only once; if one already exists, this just switches to video mode
     * without reloading.
     */
    private void startVideoPlayback() {
        if (videoUtil == null) {
            videoUtil = new CPYoutubeVideoUtil(this, exerciseData.id, exerciseData.videoUrl);
            videoUtil.loadVideo(webLayout, new CPYoutubeVideoUtil.LoadCallback() {
                @Override
                public void onLoaded() {
                    // The callback can arrive after state has changed. It re-checks data readiness
                    // and whether the player was released meanwhile (for example by onDestroy)
                    // before switching modes.
                    if (!isDataReady())
                        return;

                    if (videoUtil != null) {
                        showAnimationButton();
                    }
                }

                @Override
                public void onFailed() {
                    // Inline loading failed: falls back to opening the video externally with the
                    // same player, then drops it and returns to image mode.
                    try {
                        playVideo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    releaseVideoUtil();

                    showVideoButton();
                }
            });
        } else {
            showAnimationButton();
        }
    }

    public void showPauseInfo() {
        if (!isDataReady())
            return;

        if (exerciseData == null)
            return;

        // Nothing is bound or shown if the current layout has no view with this id.
        pauseScrollView = findViewById(R.id.td_sl_pause);
        if (pauseScrollView != null) {
            //pause页信息
            bindPauseView();

            pauseScrollView.setVisibility(View.VISIBLE);
            // The title is the exercise name, a separator and the time value. For the exercise
            // type matched below, the time follows a space and a suffix is added instead.
            String nameText = exerciseData.name + StringDecoder.decode("", "") + exerciseInfo.getTime();
            if (TextUtils.equals(StringDecoder.decode("", ""), exerciseInfo.getType())) {
                nameText = exerciseData.name + " " + exerciseInfo.getTime() + StringDecoder.decode("", "");
            }
            actionNameView.setText(nameText);
            // Resets the scroll position to the top after the content is filled.
            pauseScrollView.fullScroll(ScrollView.FOCUS_UP);

        }

    }

    protected void bindPauseView() {
        if (!isDataReady())
            return;

        // Images are looked up by exercise id. Without them the whole binding is skipped, leaving
        // listeners, texts and visibilities as the layout set them.
        ItemList itemList = ExerciseRepository.getActionImages(this, exerciseInfo.getId());
        if (itemList == null || exerciseData == null || exerciseInfo == null)
            return;
        // Frames are shown in actionImageView at 276 by 242 dp, converted to pixels.
        pauseViewHelper = new ImageSlideshow(this, actionImageView, itemList,
                ScreenUtils.dpToPx(this, 276f), ScreenUtils.dpToPx(this, 242f));
        pauseViewHelper.start();
        pauseViewHelper.pause(false);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        String timer;
        // The each-side line is hidden for the matched type and for exercises not flagged
        // eachSide.
        if (TextUtils.equals(StringDecoder.decode("", ""), exerciseInfo.getType()) || !exerciseData.eachSide) {
            alternationView.setVisibility(View.GONE);
        } else {
            alternationView.setVisibility(View.VISIBLE);
            // Half the time, using integer division: a time of 30 shows 15, and 25 shows 12.
            timer = getString(R.string.cp_td_each_side) + StringDecoder.decode("", "") + exerciseInfo.getTime() / 2;
            // In right-to-left layouts the number comes first and the text is right-aligned.
            if (LayoutDirectionUtils.isRtl(this)) {
                alternationView.setGravity(Gravity.RIGHT);
                timer = exerciseInfo.getTime() / 2 + StringDecoder.decode("", "") + getString(R.string.cp_td_each_side);
            }
            alternationView.setText(timer);
        }
        videoTextView.getPaint().setUnderlineText(true);
        introduceView.setText(exerciseData.introduce);
        // The watch-video entry appears only when the exercise has a non-empty video URL.
        if (!TextUtils.isEmpty(exerciseData.videoUrl))
            watchVideoLayout.setVisibility(View.VISIBLE);
        else
            watchVideoLayout.setVisibility(View.GONE);
        // Tapping the image closes the page the same way as the back button.
        actionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.attach(this);

        LocaleHelper.attach(this);
        setContentView(getLayoutResId());
        WindowUtils.setFullScreen(this, false);
        initViews();

        initData();

        AdHelper.attach(this);
        ReportHelper.attach(this);
    }

    @Override
    public void onDestroy() {
        releaseVideoUtil();

        if (pauseViewHelper != null)
            pauseViewHelper.stop();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithOk();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finishWithOk();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoUtil != null) {
            videoUtil.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Needs both exercise objects and currentCount strictly below totalCount. For example, total 5
     * and current 2 is ready. With the count extras missing, both are 0, so every method that
     * checks this does nothing.
     */
    protected boolean isDataReady() {
        return (exerciseData != null) && (exerciseInfo != null) && (currentCount < totalCount);
    }

    /**
     * Looks up views from the layout returned by getLayoutResId; other methods use these fields
     * without null checks.
     */
    public void initViews() {
        actionImageView = findViewById(R.id.iv_action_imgs_pause);
        timeCountView = findViewById(R.id.td_time_count_pause);
        backButton = findViewById(R.id.td_btn_back_pause);
        actionNameView = findViewById(R.id.tv_action_pause);
        alternationView = findViewById(R.id.tv_alternation_pause);
        watchVideoLayout = findViewById(R.id.btn_watch_info_video_pause);
        videoTextView = findViewById(R.id.text_video_pause);
        introduceView = findViewById(R.id.tv_introduce_pause);
        nativeAdLayout = findViewById(R.id.native_ad_layout_pause);
        videoButtonLayout = findViewById(R.id.ly_video_btn);
        imageContainer = findViewById(R.id.ly_img_container);
        videoIconView = findViewById(R.id.iv_video);

        webLayout = findViewById(R.id.web_rl);
    }


    public int getLayoutResId() {
        return R.layout.cp_td_exercise_pause;
    }


    public String getEventPageName() {
        return StringDecoder.decode("", "");
    }

    public void initData() {
        // The activity finishes early if the parameters extra is missing or its id has no exercise
        // record; onCreate still continues afterwards.
        exerciseInfo = (ExerciseInfoParams) getIntent().getSerializableExtra(EXTRA_EXERCISE_INFO);
        if (exerciseInfo == null) {
            finish();
            return;
        }

        exerciseData = ExerciseRepository.getExerciseMap(this).get(exerciseInfo.getId());
        if (exerciseData == null) {
            finish();
            return;
        }

        index = getIntent().getIntExtra(EXTRA_INDEX, -1);
        totalCount = getIntent().getIntExtra(EXTRA_TOTAL_COUNT, 0);
        currentCount = getIntent().getIntExtra(EXTRA_CURRENT_COUNT, 0);

        autoPlay = getIntent().getBooleanExtra(EXTRA_AUTO_PLAY, false);
        // Auto-play chooses external or inline playback from the config flag alone, without the
        // Lollipop check that the button applies.
        if (autoPlay) {
            if (AppConfig.getInstance().useYoutubeApp) {
                try {
                    playVideo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showAnimationButton();
                startVideoPlayback();
            }
        } else {
            // The native ad is shown only without auto-play; in the inline auto-play branch,
            // showAnimationButton has hidden it.
            nativeAdLayout.setVisibility(View.VISIBLE);
        }

        showPauseInfo();

        //video按钮
        videoButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoButtonClick();

                // Logged after every click, whether or not any video could be played.
                AnalyticsLogger.logEvent(CPExerciseInfoActivity.this, getEventPageName(), StringDecoder.decode("", ""));
            }
        });
    }


    /**
     * Does nothing while isDataReady is false, so back-button and image taps are ignored then.
     * Otherwise it pauses the slideshow and finishes with RESULT_OK.
     */
    public void onBackClick() {
        if (!isDataReady())
            return;

        if (pauseViewHelper != null)
            pauseViewHelper.pause(true);
        finishWithOk();
    }
}
