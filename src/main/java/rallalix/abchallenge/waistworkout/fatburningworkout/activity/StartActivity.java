/*
 * Runs the launch splash and decides where the app goes next. onCreate may stop early behind a
 * blocking dialog. Otherwise it records first-open state, starts loading the splash ad if needed,
 * and posts scheduleNext, which queues handler message 0 and, a second later,
 * checkStartConditions. Message 0 navigates once per run, gated by the shared splashHandled flag
 * in AppSettings and by canProceed, which on some devices stays false until the FocusDelayTask
 * coroutines set it after a minimum wait. navigateToNext either opens GuideActivity once or
 * launches LWIndexActivity, then finishes this screen; the enter button forces the same step when
 * the first-open flow holds it back.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.base.BaseApp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.concurrent.CancellationException;

import unnamed.ActivityInitializer;
import unnamed.TtsSpeaker;
import unnamed.AnalyticsLogger;
import unnamed.AppInitializer;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.ConsentManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import unnamed.LayoutUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.LocaleUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PermissionHelper;
import unnamed.Prefs;
import kotlin.ResultKt;
import unnamed.SettingsManager;
import unnamed.ShowState;
import unnamed.SplashAdLoader;
import unnamed.SplashConfig;
import unnamed.StartupMetric;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StartActivity extends AppCompatActivity {
    private ImageView logoView;
    private TextView startTextView;
    private TextView enterButton;
    private TextView footerText;
    /**
     * Coroutine started by the latest focus gain; it is cancelled before a new one is launched, so
     * a new focus event drops the pending FocusDelayTask.
     */
    private Job focusJob;
    /**
     * Gates handler message 0. onCreate clears it on devices matching needsVendorWorkaround, and
     * only the focus-delay coroutines set it back to true; while it is false, message 0 is dropped
     * without touching splashHandled.
     */
    private boolean canProceed = true;
    /**
     * Set only by checkStartConditions, about one second after scheduleNext runs; until then it is
     * false, so an early navigateToNext(false, ...) is not held back by the first-open check.
     */
    private boolean permissionGranted;
    /**
     * elapsedRealtime taken in onCreate; onWindowFocusChanged subtracts it to get how much time
     * has already passed since the splash started.
     */
    private long startTime;
    /**
     * Message what == 0 means the splash wait is over. The fade and scheduling runnables are
     * posted here too, so onDestroy's removeCallbacksAndMessages clears all of them at once.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode("", ""));
            int what = message.what;
            if (what == 0) {
                // splashHandled lives in the AppSettings singleton, so a message already acted on,
                // or a splash skipped in onCreate, is not acted on again.
                if (AppSettings.getInstance().splashHandled) {
                    return;
                }
                if (!StartActivity.getCanProceed(StartActivity.this)) {
                    return;
                }

                // Set before navigating so a second queued message 0, such as one from
                // scheduleNext and another from a focus task, becomes a no-op.
                AppSettings.getInstance().splashHandled = true;
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AppSettings.getInstance().firstOpen);
                // The ad path is taken only if the ad is loaded at the moment the message fires;
                // otherwise navigation goes ahead without it. isAdsAllowed returns true, so the
                // choice rests on SplashConfig and SplashAdLoader.
                if (StartActivity.this.isAdsAllowed()
                        && SplashConfig.getInstance().isAdEnabled(StartActivity.this)
                        && SplashAdLoader.getInstance().isLoaded()) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    StartActivity.this.setAdFlag(true);
                    // Not forced: if firstOpen and permissionGranted are both true, navigateToNext
                    // returns without navigating and the user has to tap the enter button.
                    StartActivity.navigateWith(StartActivity.this, false, true);
                } else {
                    StartActivity.this.setAdFlag(false);
                    StartActivity.navigateWith(StartActivity.this, false, false);
                }
            }
        }
    };

    /**
     * Runs one second after scheduleNext. With permission granted and the stored flag unset, it
     * reveals the start text and enter button and leaves firstOpen as is, so automatic navigation
     * stays blocked; otherwise it clears firstOpen so message 0 can navigate.
     */
    private static final void checkStartConditions(StartActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        activity.permissionGranted = PermissionHelper.hasPermission(activity);
        if (activity.permissionGranted && !Prefs.getBoolean(activity, StringDecoder.decode("", ""), false)) {
            activity.startFadeSequence();
        } else {
            AppSettings.getInstance().firstOpen = false;
        }

    }

    /**
     * Enter-button handler; force bypasses the first-open hold in navigateToNext.
     */
    private static final void onEnterClick(StartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        activity.navigateToNext(true, false);
    }

    /**
     * True only on API 30 (R) or later when the lowercased manufacturer equals one of four fixed
     * names. onCreate then clears canProceed, and onWindowFocusChanged drives the delayed release.
     */
    private final boolean needsVendorWorkaround() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, StringDecoder.decode("", ""));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode("", ""));
        String lowerName = manufacturer.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, StringDecoder.decode("", ""));
        boolean result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && (Intrinsics.areEqual(lowerName, StringDecoder.decode("", ""))
                || Intrinsics.areEqual(lowerName, StringDecoder.decode("", ""))
                || Intrinsics.areEqual(lowerName, StringDecoder.decode("", ""))
                || Intrinsics.areEqual(lowerName, StringDecoder.decode("", "")))) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Compares the lowercased manufacturer with a single fixed name; FocusDelayTask uses it to
     * pick the 2500 ms wait over the 1000 ms one.
     */
    private final boolean isVendorMatch() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, StringDecoder.decode("", ""));
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode("", ""));
        String lowerName = manufacturer.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, StringDecoder.decode("", ""));
        return Intrinsics.areEqual(lowerName, StringDecoder.decode("", ""));
    }

    /**
     * Posted at the end of onCreate. When the feature check passes, it attaches the TTS helper,
     * resolves a locale from the stored int (-1 if unset), and starts it with a callback that
     * forwards events to trackEvent.
     */
    private static final void applyLocale(StartActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        if (AppUtils.isFeatureEnabled(activity)) {
            TtsSpeaker.getInstance().attach(activity);
            Locale locale = LayoutUtils.getLocale(activity, Prefs.getInt(activity, StringDecoder.decode("", ""), -1));
            TtsSpeaker.getInstance().start(LocaleUtils.applyLocale(activity), locale, StartActivity.class,
                    (event, value) -> trackEvent(activity, event, value));
        }

    }

    private static final void trackEvent(StartActivity activity, String event, String value) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        AnalyticsLogger.logEvent(activity, event, value);
    }

    /**
     * Returns true when a non-cancelable dialog is shown, which makes onCreate stop before any
     * setup; confirming the dialog finishes the activity. Values above 10 skip the dialog. The
     * value is rounded to two decimals, e.g. 3.14159 gives round(314.159) = 314, then 3.14. Any
     * exception while building the dialog returns false, and onCreate carries on normally.
     */
    private final boolean showDialogIfNeeded() {
        Float value = StartupMetric.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode("", ""));
        String prefix = "";
        if (value > 10.0F) {
            return false;
        } else {
            try {
                // The layout is set before the dialog is built, so the screen behind the dialog
                // shows the splash layout.
                this.setContentView(this.getLayoutId());
                StatusBarUtils.apply(this, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                StringBuilder text = new StringBuilder();
                text.append(prefix);
                text.append(Math.round(value * 100F) / 100F);
                builder.setMessage(this.getString(2131755398, new Object[]{text.toString()}));
                builder.setCancelable(false);
                builder.setPositiveButton(2131755718, (dialog, which) -> onDialogConfirm(StartActivity.this, dialog, which));
                builder.show();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private static final void onDialogConfirm(StartActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        activity.finish();
    }

    /**
     * The view starts fully transparent but visible, then animates to opaque over 1000 ms. The
     * null check fails fast if bindViews has not run.
     */
    private final void fadeIn(View view) {
        Intrinsics.checkNotNull(view);
        view.setAlpha(0.0F);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0F).setDuration(1000L).start();
    }

    private final void startFadeSequence() {
        this.fadeIn(this.startTextView);
        // The button fades in 1000 ms later, when the text's 1000 ms fade ends, so the two appear
        // one after the other.
        this.handler.postDelayed(() -> showEnterButton(this), 1000L);
    }

    private static final void showEnterButton(StartActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        activity.fadeIn(activity.enterButton);
    }

    /**
     * Without force, it returns while firstOpen is set and permission was granted. Otherwise the
     * first call ever, with the stored flag false, sets that flag and opens GuideActivity, and
     * later calls open LWIndexActivity. In both cases this activity finishes.
     */
    private final synchronized void navigateToNext(boolean force, boolean startWithAd) {
        if (!force && AppSettings.getInstance().firstOpen && this.permissionGranted) {
            return;
        }

        if (!Prefs.getBoolean(this, StringDecoder.decode("", ""), false)) {
            Prefs.putBoolean(this, StringDecoder.decode("", ""), true);
            GuideActivity.start(this);
        } else {
            Intent intent = this.createLaunchIntent();
            // The ad extra is added only when this is not a first open; on a first open the target
            // gets only the extras from createLaunchIntent.
            if (!AppSettings.getInstance().firstOpen) {
                intent.putExtra(StringDecoder.decode("", ""), startWithAd);
            }

            this.startActivity(intent);
        }

        this.finish();
    }

    /**
     * These static accessors let the handler and the coroutine classes read and change private
     * state.
     */
    public static final boolean getCanProceed(StartActivity activity) {
        return activity.canProceed;
    }

    public static final Handler getHandler(StartActivity activity) {
        return activity.handler;
    }

    public static final boolean checkVendor(StartActivity activity) {
        return activity.isVendorMatch();
    }

    public static final void setCanProceed(StartActivity activity, boolean value) {
        activity.canProceed = value;
    }

    public static final void navigateWith(StartActivity activity, boolean force, boolean startWithAd) {
        activity.navigateToNext(force, startWithAd);
    }

    /**
     * Fixed IDs from the layout returned by getLayoutId. This must run after setContentView, or
     * every field stays null.
     */
    private final void bindViews() {
        this.logoView = this.findViewById(2131296668);
        this.startTextView = this.findViewById(2131297186);
        this.enterButton = this.findViewById(2131297242);
        this.footerText = this.findViewById(2131297287);
    }

    private final void setupListeners() {
        // Posted rather than called, so scheduleNext runs after onCreate has returned.
        this.handler.post(() -> scheduleNext(this));
        // The start event is logged only when the intent explicitly carries EXTRA_SHOW_AD false; a
        // missing extra counts as true.
        if (!this.getIntent().getBooleanExtra(LWIndexActivity.EXTRA_SHOW_AD, true)) {
            AnalyticsLogger.logStart(this);
        }

        TextView button = this.enterButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(view -> onEnterClick(this, view));
    }

    /**
     * Queues message 0 after 1000 ms when an ad is already loaded, and otherwise after
     * SplashConfig's splash delay. Message 0 checks isLoaded again when it fires, so an ad that
     * finishes loading during that delay is still used. A separate post checks permission after
     * 1000 ms in every case.
     */
    private static final void scheduleNext(StartActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        if (activity.isAdsAllowed() && SplashConfig.getInstance().isAdEnabled(activity)) {
            if (SplashAdLoader.getInstance().isLoaded()) {
                activity.handler.sendEmptyMessageDelayed(0, 1000L);
            } else {
                activity.handler.sendEmptyMessageDelayed(0, SplashConfig.getInstance().getSplashDelay(activity));
            }
        } else {
            activity.handler.sendEmptyMessageDelayed(0, SplashConfig.getInstance().getSplashDelay(activity));
        }

        activity.handler.postDelayed(() -> checkStartConditions(activity), 1000L);
    }

    public final void setAdFlag(boolean isReady) {
        // Stores the inverse: a ready ad means the ad is not skipped.
        SettingsManager.splashAdSkipped = !isReady;
    }

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, StringDecoder.decode("", ""));
        // Runs before onCreate. The context wrapped with the stored int (default -1) becomes this
        // activity's base context.
        super.attachBaseContext(LayoutUtils.wrapContext(base, Prefs.getInt(base, StringDecoder.decode("", ""), -1)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shown dialog takes over the screen; nothing else in onCreate runs, including the
        // splash timers.
        if (this.showDialogIfNeeded()) {
            return;
        }

        PermissionHelper.init(this);
        LayoutUtils.getLocale(this, Prefs.getInt(this, StringDecoder.decode("", ""), -1));
        AppInitializer.init(this);
        ActivityInitializer.init(this);
        DensityUtils.init(this);
        AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        AnalyticsLogger.logScreen(this, this.getClass().getSimpleName());
        Context context = this;
        // On the first launch, clear the stored first-open flag and set the in-memory
        // AppSettings.firstOpen. On later launches the stored flag is set again whenever the
        // stored level differs from 11, and is left alone if reading the level throws.
        if (Prefs.isFirstOpen(context)) {
            Prefs.setFirstOpen(context, false);
            AppSettings.getInstance().firstOpen = true;
        } else {
            boolean shouldSet;
            try {
                shouldSet = Prefs.getStoredLevel(context) != 11;
            } catch (Throwable e) {
                e.printStackTrace();
                shouldSet = false;
            }

            if (shouldSet) {
                Prefs.setFirstOpen(context, true);
            }
        }

        // On matching devices message 0 is ignored until a focus coroutine sets canProceed.
        if (this.needsVendorWorkaround()) {
            this.canProceed = false;
        }

        this.startTime = SystemClock.elapsedRealtime();
        // With the splash off, splashHandled is set so any later message 0 is ignored, and
        // navigation happens at once. permissionGranted is still false here, so the first-open
        // hold cannot apply.
        if (!SplashConfig.getInstance().shouldShowSplash(this)) {
            AppSettings.getInstance().splashHandled = true;
            this.navigateToNext(false, false);
        } else {
            try {
                // Both Exceptions and Errors are caught and printed, so a failure here does not
                // stop the splash from being laid out.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View decorView = this.getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, StringDecoder.decode("", ""));
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }

            this.setContentView(this.getLayoutId());
            this.bindViews();
            this.setupListeners();
            // Loading starts only when ads are enabled, this is not a first open, and no ad is
            // loaded yet; the other branches only log.
            if (SplashConfig.getInstance().isAdEnabled(this) && !AppSettings.getInstance().firstOpen) {
                if (SplashAdLoader.getInstance().isLoaded()) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    SplashAdLoader.getInstance().load(this);
                }
            } else {
                Log.e(StringDecoder.decode("", ""),
                        SplashConfig.getInstance().isAdEnabled(this) + StringDecoder.decode("", "") + AppSettings.getInstance().firstOpen);
            }
        }

        ConsentManager.getInstance().requestConsentInfo(this, ShowState.INSTANCE, null);
        Intent intent = this.getIntent();
        // BaseApp.isReady is true only when the intent's action and one of its categories equal
        // fixed strings. A null intent, a null action or a null or empty category set gives false.
        if (intent != null && intent.getAction() != null && Intrinsics.areEqual(StringDecoder.decode("", ""), intent.getAction())
                && intent.getCategories() != null && intent.getCategories().size() > 0
                && intent.getCategories().contains(StringDecoder.decode("", ""))) {
            BaseApp.isReady = true;
        } else {
            BaseApp.isReady = false;
        }

        // Set back to true in onDestroy.
        Prefs.putBoolean(this, StringDecoder.decode("", ""), false);
        this.handler.post(() -> applyLocale(this));
    }

    @Override
    protected void onDestroy() {
        Prefs.putBoolean(this, StringDecoder.decode("", ""), true);
        // Drops a pending message 0 and any posted runnables so none of them run after
        // destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode("", ""));
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears splashHandled so that message 0 is acted on again in a later splash run.
            AppSettings.getInstance().splashHandled = false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Does nothing unless needsVendorWorkaround holds.
        if (this.needsVendorWorkaround()) {
            super.onWindowFocusChanged(hasFocus);
            Job job = this.focusJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }

            // Each focus gain reopens splashHandled and starts a fresh wait measured from
            // startTime, run only while the activity is resumed. Losing focus only cancels the
            // pending wait.
            if (hasFocus) {
                AppSettings.getInstance().splashHandled = false;
                int delay = SplashConfig.getInstance().getSplashDelay(this);
                long duration = SystemClock.elapsedRealtime() - this.startTime;
                this.focusJob = LifecycleOwnerKt.getLifecycleScope(this)
                        .launchWhenResumed(new StartActivity.FocusDelayTask(this, delay, duration, null));
            }
        }

    }

    /**
     * Targets LWIndexActivity with one true extra, and adds a second true extra when the feature
     * check passes.
     */
    public final Intent createLaunchIntent() {
        Intent intent = new Intent(this, LWIndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        if (AppUtils.isFeatureEnabled(this)) {
            intent.putExtra(StringDecoder.decode("", ""), true);
        }

        return intent;
    }

    public final boolean isAdsAllowed() {
        return true;
    }

    public final int getLayoutId() {
        return 2131493141;
    }

    // Waits out the minimum splash time, then schedules the next step on the handler.
    static final class FocusDelayTask extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Resume point of the state machine: 0 on the first run, 1 after the 2500 ms wait, 2 after
         * the 1000 ms wait.
         */
        int label;
        final StartActivity activity;
        /**
         * delay is the splash delay to reach; duration is the time already passed since onCreate
         * when focus arrived.
         */
        final int delay;
        final long duration;

        FocusDelayTask(StartActivity activity, int delay, long duration, Continuation<? super FocusDelayTask> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
            this.delay = delay;
            this.duration = duration;
        }

        /**
         * Coroutine plumbing: create copies the captured values into a new instance bound to the
         * completion, and invoke runs that instance from label 0.
         */
        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new StartActivity.FocusDelayTask(this.activity, this.delay, this.duration, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
            return ((StartActivity.FocusDelayTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Matching vendor with under 2500 ms elapsed: wait 2500 ms, then launch
                    // LongDelayTask. If delay returns without suspending, control falls to the
                    // break and the same launch follows.
                    if (StartActivity.checkVendor(this.activity) && this.duration < 2500L) {
                        this.label = 1;
                        if (DelayKt.delay(2500L, this) == suspended) {
                            return suspended;
                        }
                    } else {
                        // Matching vendor with 2500 ms or more elapsed, or any device with at
                        // least 1000 ms elapsed: release at once and send message 0 after the rest
                        // of delay, e.g. delay 3000 and duration 1200 give 1800 ms.
                        if (StartActivity.checkVendor(this.activity) || this.duration >= 1000L) {
                            StartActivity.setCanProceed(this.activity, true);
                            StartActivity.getHandler(this.activity).sendEmptyMessageDelayed(0, this.delay - this.duration);
                            return Unit.INSTANCE;
                        }

                        // Remaining case, a non-matching device with under 1000 ms elapsed: wait
                        // 1000 ms, then launch ShortDelayTask.
                        this.label = 2;
                        if (DelayKt.delay(1000L, this) == suspended) {
                            return suspended;
                        }
                        LifecycleOwnerKt.getLifecycleScope(this.activity)
                                .launchWhenResumed(new ShortDelayTask(this.activity, this.delay, this.duration, null));
                        return Unit.INSTANCE;
                    }
                    break;
                // Resumed after the 2500 ms wait; falls through to the LongDelayTask launch below.
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                // Resumed after the 1000 ms wait.
                case 2:
                    ResultKt.throwOnFailure(result);
                    LifecycleOwnerKt.getLifecycleScope(this.activity)
                            .launchWhenResumed(new ShortDelayTask(this.activity, this.delay, this.duration, null));
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException(StringDecoder.decode("", ""));
            }

            LifecycleOwnerKt.getLifecycleScope(this.activity)
                    .launchWhenResumed(new LongDelayTask(this.activity, this.delay, this.duration, null));
            return Unit.INSTANCE;
        }

        // Runs after the 2500 ms wait.
        static final class LongDelayTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            final StartActivity activity;
            final int delay;
            final long duration;

            LongDelayTask(StartActivity activity, int delay, long duration, Continuation<? super LongDelayTask> completion) {
                super(2, (Continuation) completion);
                this.activity = activity;
                this.delay = delay;
                this.duration = duration;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The body never suspends, so label 0 is the only valid state.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                ResultKt.throwOnFailure(result);
                StartActivity.setCanProceed(this.activity, true);
                // The 2500 ms wait is subtracted too, e.g. delay 3000 and duration 400 give 3000 −
                // 2900 = 100 ms. A negative result is sent with no delay, because Handler clamps
                // it to zero.
                StartActivity.getHandler(this.activity).sendEmptyMessageDelayed(0, this.delay - (2500 + this.duration));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LongDelayTask(this.activity, this.delay, this.duration, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LongDelayTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Runs after the 1000 ms wait.
        static final class ShortDelayTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            final StartActivity activity;
            final int delay;
            final long duration;

            ShortDelayTask(StartActivity activity, int delay, long duration, Continuation<? super ShortDelayTask> completion) {
                super(2, (Continuation) completion);
                this.activity = activity;
                this.delay = delay;
                this.duration = duration;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode("", ""));
                }
                ResultKt.throwOnFailure(result);
                StartActivity.setCanProceed(this.activity, true);
                // For example, delay 3000 and duration 400 give 3000 − 1400 = 1600 ms, so message
                // 0 fires about 3000 ms after startTime.
                StartActivity.getHandler(this.activity).sendEmptyMessageDelayed(0, this.delay - (1000 + this.duration));
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ShortDelayTask(this.activity, this.delay, this.duration, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ShortDelayTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
