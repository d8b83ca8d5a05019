/*
 * Shows the screen reached after a workout ends. It reads a WorkoutDay from the launching intent,
 * places a header fragment and a detail fragment built from it, and then celebrates with confetti
 * and a sound. setupScreen does the one-time work: a launch counter, the fragments, the wake lock,
 * analytics, a full-screen ad and a dialog. onResume and onPause hold the wake lock and the icon
 * animation only while the screen is in front. Several flags decide whether a resume may play the
 * confetti, and confettiShown keeps it to one play per instance. Back and up both lead to
 * LWHistoryActivity, and EventBus events can close the screen or refresh its menu.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.views.ScrollViewWithChangeListener;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.base.BaseActivity;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdStateHolder;
import unnamed.ActionDataLoader;
import unnamed.WorkoutDay;
import unnamed.ActionUtils;
import unnamed.ActivityInitializer;
import unnamed.AnimatorEndListener;
import unnamed.AppSettings;
import unnamed.ChoiceDialog;
import unnamed.AnalyticsLogger;
import unnamed.DensityUtils;
import unnamed.ReminderStore;
import unnamed.FinishEvent;
import unnamed.FullScreenAdManager;
import unnamed.SoundPlayer;
import unnamed.LocaleHelper;
import unnamed.OrientationHelper;
import unnamed.Prefs;
import unnamed.ResultCallback;
import unnamed.ResultEvent;
import unnamed.ResultFragment;
import unnamed.SettingsChangedEvent;
import unnamed.SettingsManager;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.ThemeHelper;
import unnamed.WorkoutResultFragment;

public class ExerciseResultActivity extends BaseActivity {
    private static Handler mainHandler = new Handler();
    private PowerManager.WakeLock wakeLock;
    private int planType;
    private int day;

    /**
     * Intent extra key under which the caller stores the serialized WorkoutDay; setupScreen reads
     * it back with getSerializableExtra.
     */
    public static final String EXTRA_RESULT = StringDecoder.decode("", "");
    /**
     * Null when the extra is missing, and then setupScreen stops before building fragments, the
     * wake lock, the ad or the dialog.
     */
    public WorkoutDay exerciseResult;

    protected WorkoutResultFragment resultFragment;
    protected ResultFragment detailFragment;

    private FrameLayout fragmentContainer;
    private ImageView scrollHint;
    private ScrollViewWithChangeListener scrollView;

    /**
     * Set before any other step in showConfetti, so the confetti and sound run at most once per
     * activity instance, even if that first attempt throws.
     */
    private boolean confettiShown = false;
    /**
     * Set when the full-screen ad reports success, so the resume that follows the ad skips the
     * confetti; onResume clears it afterwards.
     */
    private boolean ignoreResume = false;
    /**
     * True when the choice dialog is expected; onResume then never plays the confetti and leaves
     * it to the dialog's dismiss listener.
     */
    private boolean tutorialShown = false;

    private View emptyView = null;
    /**
     * onPause and onResume skip the pop animation entirely while this is null.
     */
    private ImageView animatedIcon = null;
    private ImageView secondaryIcon = null;
    private LinearLayout tipLayout;
    /**
     * Per-instance handler that holds only the delayed slide-out of the tip, so animateTip can
     * cancel a pending slide-out by clearing everything on it.
     */
    private Handler animHandler = new Handler();
    /**
     * One-shot flag: when true, the next onResume skips the confetti and then resets it to false.
     */
    private boolean skipConfettiOnResume = false;

    /**
     * The hint arrow stays visible until the user scrolls or taps it; both actions write true
     * under the same stored key, so the hint stays hidden on later visits. The tap handler is
     * attached even when the hint is already hidden.
     */
    private void setupScrollHint() {
        boolean hintViewed = Prefs.getBoolean(ExerciseResultActivity.this, StringDecoder.decode("", ""), false);
        if (!hintViewed) {
            scrollHint.setVisibility(View.VISIBLE);

            // Attached only while the hint has not been seen; any scroll at all counts as seen.
            scrollView.setOnScrollListener(new ScrollViewWithChangeListener.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {
                    Prefs.setBoolean(ExerciseResultActivity.this, StringDecoder.decode("", ""), true);
                    scrollHint.setVisibility(View.GONE);
                }
            });
        }
        scrollHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap jumps straight to the bottom of the results and also marks the hint as
                // seen.
                scrollView.fullScroll(View.FOCUS_DOWN);
                Prefs.setBoolean(ExerciseResultActivity.this, StringDecoder.decode("", ""), true);
                scrollHint.setVisibility(View.GONE);
            }
        });
    }

    private void showConfetti() {
        if (confettiShown)
            return;

        confettiShown = true;
        try {
            // Runs only on API levels above 14; on older devices only the sound plays.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                RelativeLayout kflContainer = findViewById(R.id.kfl_container);

                KonfettiView konfettiView = new KonfettiView(this);
                konfettiView.build()
                        .addColors(getResources().getColor(R.color.lw_result_confetti_color1), getResources().getColor(R.color.lw_result_confetti_color4), getResources().getColor(R.color.lw_result_confetti_color3), getResources().getColor(R.color.lw_result_confetti_color2))
                        .setDirection(0.0, 359.0)
                        .setSpeed(4.0F, 9.0F)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(1800L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 6.0F))
                        .setPosition(-50.0F, getResources().getDisplayMetrics().widthPixels + 50.0F, -50.0F, -50.0F)
                        .streamFor(getResources().getDisplayMetrics().widthPixels > 720 ? 200 : 100, 2000L);
                kflContainer.addView(konfettiView);

                // The params are changed after addView because the view only has layout params
                // once it has been added; both dimensions are then set to fill the container.
                konfettiView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                konfettiView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Plays on every API level, inside the same try, so a failure in the confetti setup
            // also skips the sound.
            SoundPlayer.getInstance(this).play(SoundPlayer.PLACE_RESULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_result;
    }

    /**
     * Slides the tip down from 60dp above its place over one second, holds it for 1.5 s, then
     * slides it back out and hides it. Pending callbacks, any running animation and the old
     * listener are cleared first, so a second call restarts the sequence instead of stacking a
     * second slide-out.
     */
    public void animateTip() {
        animHandler.removeCallbacksAndMessages(null);
        tipLayout.animate().cancel();
        tipLayout.animate().setListener(null);
        // 60dp is converted to pixels for the current screen density before the view is placed.
        tipLayout.setY(-DensityUtils.dpToPx(this, 60.0F));
        tipLayout.setVisibility(View.VISIBLE);
        tipLayout.animate().translationY(0).setDuration(1000).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // Slide the tip back out after a short pause
                    animHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The slide-out mirrors the slide-in, moving 60dp up over 1000 ms,
                                // and then sets GONE so the hidden tip no longer takes up layout
                                // space.
                                tipLayout.animate().translationY(-DensityUtils.dpToPx(ExerciseResultActivity.this, 60.0F)).setListener(new AnimatorEndListener() {
                                    @Override
                                    public void onEnd() {
                                        tipLayout.setVisibility(View.GONE);
                                    }
                                }).setDuration(1000).start();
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
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    @Override
    public void initViews() {
        scrollHint = findViewById(R.id.result_scroll_hint);
        scrollView = findViewById(R.id.scrollView);
        tipLayout = findViewById(R.id.tip_layout);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void updateActionBarTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitleText());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu stays empty while the home
        // button still reaches onOptionsItemSelected.
        return true;
    }

    @Override
    public void setupScreen() {
        // Plan type and day are cached here because getTitleText reads these fields.
        planType = ActionUtils.getPlanType(this);
        day = ActionUtils.getDay(this);

        ActivityInitializer.init(this);
        // The stored counter goes up by one on each setup; for example, a stored 0 becomes 1 and
        // is written back under the same key.
        int resultCount = Prefs.getInt(this, StringDecoder.decode("", ""), 0) + 1;
        Prefs.setInt(this, StringDecoder.decode("", ""), resultCount);

        fragmentContainer = findViewById(R.id.fragment_container);
        exerciseResult = (WorkoutDay) getIntent().getSerializableExtra(EXTRA_RESULT);
        if (exerciseResult == null)
            return;

        resultFragment = new WorkoutResultFragment();
        Bundle resultBundle = new Bundle();
        // The header fragment receives the whole WorkoutDay, while the detail fragment below gets
        // only its actions field.
        resultBundle.putSerializable(StringDecoder.decode("", ""), exerciseResult);
        resultFragment.setArguments(resultBundle);

        detailFragment = new ResultFragment();
        Bundle historyBundle = new Bundle();
        historyBundle.putSerializable(StringDecoder.decode("", ""), exerciseResult.actions);
        detailFragment.setArguments(historyBundle);

        // Both replacements go into one transaction, so the two fragments are attached together
        // when it commits asynchronously.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.result_header_container, resultFragment, StringDecoder.decode("", ""));
        transaction.replace(R.id.detail_container, detailFragment, StringDecoder.decode("", ""));
        transaction.commit();

        SettingsManager.getInstance(this).load();

        PowerManager pm = (PowerManager) getSystemService(StringDecoder.decode("", ""));
        // Created here but acquired only in onResume and released in onPause, so the screen is
        // kept bright only while this activity is in front.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, StringDecoder.decode("", ""));

        ReminderStore.getInstance().setActive(this, true);

        AnalyticsLogger.log(this, StringDecoder.decode("", ""), "" + ActionUtils.getDay(this));
        AnalyticsLogger.logEvent(this, ActionUtils.getPlanType(this) + StringDecoder.decode("", "") + ActionUtils.getDay(this));
        AnalyticsLogger.logSize(this, 0, ActionUtils.getPlanType(this), ActionUtils.getDay(this));
        // On success, ignoreResume keeps the return from the ad from firing the confetti; on
        // failure, the dismissal is recorded in the shared AdStateHolder instead.
        FullScreenAdManager.getInstance().showAd(this, new ResultCallback() {
            @Override
            public void onResult(boolean succeeded) {
                if (succeeded) {
                    ignoreResume = true;
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    AdStateHolder.getInstance().adDismissed = true;
                }
            }
        });

        // Decided up front so that onResume already knows it must leave the confetti to the
        // dismiss listener.
        boolean tutorialNeeded = ChoiceDialog.shouldShowDialog(this);
        if (tutorialNeeded)
            tutorialShown = true;

        // The confetti follows once the dialog has been dismissed
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread's queue, so the dialog is shown only after the current
                // setup step returns. Its dismiss listener plays the confetti and tells
                // subscribers that the dialog is gone.
                final ChoiceDialog dialog = new ChoiceDialog();
                dialog.showIfNeeded(ExerciseResultActivity.this, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        showConfetti();
                        EventBus.getDefault().post(new ResultEvent(ResultEvent.Type.DIALOG_DISMISSED));
                    }
                });
            }
        });

        setupScrollHint();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as early as possible and unregistered in onDestroy, so the subscriber methods
        // below receive events for the whole life of the activity.
        EventBus.getDefault().register(this);

        ThemeHelper.apply(this);
        LocaleHelper.apply(this);

        // Only a fresh launch resets the pending-history flag; a recreation from saved state keeps
        // its value.
        if (savedInstanceState == null) {
            AppSettings.getInstance().historyPending = false;
        }

        OrientationHelper.apply(this);

        StatusBarHelper.apply(this);
    }

    @Override
    protected void onDestroy() {
        // The shared sound player is released, the bus registration dropped and both shared result
        // flags cleared before the base class tears down.
        SoundPlayer.getInstance(this).release();
        EventBus.getDefault().unregister(this);

        AppSettings.getInstance().resultActive = false;
        AppSettings.getInstance().resultVisible = false;

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishEvent event) {
        // Any FinishEvent posted on the bus closes this screen on the main thread.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingsChangedEvent event) {
        // Only when Prefs reports that a refresh is needed is the menu rebuilt and the banner
        // hidden; detailFragment is null when no result was passed.
        if (Prefs.needsRefresh(ExerciseResultActivity.this)) {
            invalidateOptionsMenu();

            if (detailFragment != null)
                detailFragment.hideBanner();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and leads to the history screen, never back to the previous
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToHistory();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up also opens the history screen, but still falls through to the base class.
            goToHistory();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        try {
            // The try keeps a release failure from stopping the icon cleanup; when setup stopped
            // early, wakeLock is null and the exception is caught here.
            wakeLock.release();

            if (animatedIcon != null) {
                animatedIcon.setVisibility(View.GONE);
                animatedIcon.clearAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            wakeLock.acquire();

            if (animatedIcon != null) {
                animatedIcon.setVisibility(View.VISIBLE);
                // The pop animation is reloaded on each resume and repeats endlessly until onPause
                // clears it.
                Animation popAnim = AnimationUtils.loadAnimation(this, R.anim.pop_in);
                popAnim.setRepeatMode(Animation.RESTART);
                popAnim.setRepeatCount(Animation.INFINITE);
                animatedIcon.startAnimation(popAnim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Confetti on resume requires that none of the three flags is set; showConfetti's own
        // guard still limits it to one play.
        if (!ignoreResume && !tutorialShown && !skipConfettiOnResume)
            showConfetti();

        // Both flags are cleared only after the check, so each one suppresses exactly one resume.
        if (ignoreResume)
            ignoreResume = false;

        if (skipConfettiOnResume)
            skipConfettiOnResume = false;

        super.onResume();
    }

    protected String getTitleText() {
        return ActionDataLoader.getTitle(this,
                planType, day);
    }

    /**
     * Clears the pending-history flag, opens the history screen and finishes, so back from history
     * does not return to this result.
     */
    protected void goToHistory() {
        boolean historySkipped = AppSettings.getInstance().historyPending;
        if (historySkipped) {
            AppSettings.getInstance().historyPending = false;
        }

        Intent intent = new Intent(ExerciseResultActivity.this, LWHistoryActivity.class);
        startActivity(intent);
        finish();
    }
}
