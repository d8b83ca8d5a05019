/*
 * Main screen that hosts a bottom tab bar and swaps three fragments (stats, BMI and settings)
 * inside one container. onCreate reads launch flags from the Intent and runs initApp before
 * calling super.onCreate. setupScreen adds the first fragment and wires the tab clicks. Every tab
 * change goes through selectTab into switchFragment, which hides all fragments, shows or creates
 * the chosen one, updates the title and highlight, and posts a TabChangedEvent. Taps on the
 * progress and settings tabs go through navigateWithAd, which may show an interstitial or
 * full-screen ad first. The static flags sIsRunning, sFromIntent and sAdRequested are shared with
 * other code and last as long as the process.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentTransaction;

import com.cylalor.thirtydaylib.activity.MediaPermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SettingsFragment;
import unnamed.AppSettings;
import unnamed.TtsSpeaker;
import unnamed.TimerConfig;
import unnamed.AdStateHolder;
import unnamed.ResultCallback;
import unnamed.ReminderStore;
import unnamed.InterstitialAdManager;
import unnamed.FullScreenAdManager;
import unnamed.AppFlags;
import unnamed.SettingsManager;
import unnamed.StartupChecker;
import unnamed.LayoutUtils;
import unnamed.AnalyticsLogger;
import unnamed.ActivityResultHelper;
import unnamed.StringDecoder;
import unnamed.ActionDataLoader;
import unnamed.ConnectionChecker;
import unnamed.TabChangedEvent;
import unnamed.DeviceFlags;
import unnamed.AdPreloader;
import unnamed.StartupInitializer;
import unnamed.Prefs;
import unnamed.VipStatusEvent;
import unnamed.StatsFragment;
import unnamed.BmiFragment;

public class LWIndexActivity extends MediaPermissionActivity {
    public static final String EXTRA_AUTO_OPEN = StringDecoder.decode("", "");
    public static final String EXTRA_FLAG_D = StringDecoder.decode("", "");
    public static final String EXTRA_TAB = StringDecoder.decode("", "");
    private static final int TAB_HOME = 9;
    private static final int TAB_PROGRESS = 2;
    private static final int TAB_SETTINGS = 3;
    private static final int TAB_ABOUT = 6;
    public static final String EXTRA_SOURCE = StringDecoder.decode("", "");
    public static final String EXTRA_FROM_NOTIFICATION = StringDecoder.decode("", "");
    /**
     * Set true in setupScreen and cleared in onDestroy, so other code can check whether this
     * screen exists.
     */
    public static boolean sIsRunning = false;
    public static String KEY_ACTION = StringDecoder.decode("", "");

    private View badgeView;
    /**
     * Boxed flag that onResume recomputes from the launch Intent each time; the static block gives
     * it false before first use.
     */
    public static Boolean sFromIntent;
    private final int timeoutMs;
    private boolean fromLink;
    private boolean isVip;
    public boolean isForeground;

    private ImageView animatedIcon;
    private ImageView badgeImage;
    public StatsFragment statsFragment;
    private boolean isLoading;
    private int lastRequestCode;
    /**
     * Set once a full-screen ad has been requested at resume or during tab navigation, so onResume
     * does not request another for the rest of the process.
     */
    public static Boolean sAdRequested;
    public static String EXTRA_SHOW_AD = StringDecoder.decode("", "");
    private int originalTab;

    private boolean isPaused;
    private boolean isStarted;
    public boolean fromNotification;
    private SettingsFragment settingsFragment;
    private BmiFragment progressFragment;
    private Handler mainHandler;
    private FrameLayout frameLayout;
    private ImageView logoView;
    private View homeTabView;
    private View tab6View;
    private View progressTabView;
    private View settingsTabView;
    private ImageView homeIcon;
    private ImageView extraIcon;
    private ImageView progressIcon;
    private ImageView settingsIcon;
    private TextView homeLabel;
    private TextView tab6Label;
    private TextView progressLabel;
    private TextView settingsLabel;
    /**
     * Tab codes in use are 9 (home), 2 (progress), 3 (settings) and 6; switchFragment only maps 2,
     * 3 and 9 to fragments.
     */
    private int currentTab = 0;
    /**
     * Starts at -1 so the first switchFragment call never matches currentTab and always runs; it
     * then holds the tab last applied.
     */
    private int lastTab = -1;

    /**
     * Taken from EXTRA_AUTO_OPEN and cleared the first time the settings tab is shown, so
     * settingsFragment.refresh runs at most once per launch.
     */
    private boolean pendingRefresh;
    /**
     * Set in onMenuOpened and cleared in onPanelClosed, so the menu is invalidated only after a
     * close that followed an open.
     */
    private boolean menuOpened;
    /**
     * Defaults to true when the Intent lacks EXTRA_SHOW_AD; it only gates AdPreloader.preload in
     * onCreate.
     */
    private boolean showAd = true;
    private int delayMs = 1000;

    public LWIndexActivity() {
        this.timeoutMs = 100;
        this.fromLink = false;
        this.isForeground = false;
        this.isLoading = false;
        this.originalTab = -1;
        this.badgeView = null;
        this.animatedIcon = null;
        this.badgeImage = null;
        this.lastRequestCode = -1;
        this.isPaused = false;
        this.isStarted = false;
        // A no-argument Handler binds to the looper of the constructing thread, the main thread
        // for an activity, so runnables posted here run on the UI thread.
        this.mainHandler = new Handler();
    }

    /**
     * Commits the stats fragment into the container first, then runs switchFragment in a separate
     * transaction to hide or show fragments for currentTab. Example: with currentTab 9,
     * switchFragment finds statsFragment set and just shows it instead of adding a second one.
     */
    private void initFragments() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        this.statsFragment = new StatsFragment();
        transaction.add(2131296579, this.statsFragment);
        try {
            // A commit failure is printed and ignored, so setup goes on even if the first add did
            // not go through.
            transaction.commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.switchFragment();
    }

    private void highlightTab(int tab) {
        // Resets all four labels to the inactive color and three icons to their inactive images
        // before one tab is marked active; the tab6 entry has no icon to swap.
        this.homeLabel.setTextColor(-4078394);
        this.tab6Label.setTextColor(-4078394);
        this.progressLabel.setTextColor(-4078394);
        this.settingsLabel.setTextColor(-4078394);
        this.homeIcon.setImageResource(2131231409);
        this.progressIcon.setImageResource(2131231411);
        this.settingsIcon.setImageResource(2131231407);
        // Any code other than 2, 6 or 9 falls to the final branch, so 3 and any unknown value both
        // highlight the settings entry.
        if (tab != 2) {
            if (tab != 6) {
                if (tab != 9) {
                    this.settingsLabel.setTextColor(this.getResources().getColor(2131099729));
                    this.settingsIcon.setImageResource(2131231408);
                } else {
                    this.homeLabel.setTextColor(this.getResources().getColor(2131099729));
                    this.homeIcon.setImageResource(2131231410);
                }
            } else {
                this.tab6Label.setTextColor(this.getResources().getColor(2131099729));
            }
        } else {
            this.progressLabel.setTextColor(this.getResources().getColor(2131099729));
            this.progressIcon.setImageResource(2131231412);
        }
    }

    private void releaseResources() {
        // Marks the app as exiting in the shared settings before the text-to-speech engine is
        // released with the application context.
        AppSettings.getInstance().isExiting = true;
        TtsSpeaker.getInstance().release(this.getApplicationContext());
    }

    private void initApp() {
        AppSettings.getInstance().needReload = false;
        // Runs before the flags below are built, and does its work only on a first open that has
        // not already been recorded.
        this.saveRegionSettings();

        final AppFlags.Builder builder = new AppFlags.Builder();
        builder.title = StringDecoder.decode("", "");
        builder.level = 11;
        builder.flags = DeviceFlags.get(this);
        // The flags are built enabled only when ConnectionChecker reports no connection.
        builder.enabled = !ConnectionChecker.isConnected();
        AppFlags.init(this, builder);
        new TimerConfig(this).init();

        // When this launch flag is set, the analytics event below is logged with the device
        // language and a stored preference value; any exception there is printed and skipped so
        // startup goes on.
        this.fromLink = this.getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);

        if (this.fromLink) {
            try {
                final String language = this.getResources().getConfiguration().locale.getLanguage();
                final String n = Prefs.getString(this, StringDecoder.decode("", ""), "");
                AnalyticsLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", "") + language, n);
                AnalyticsLogger.log(this);
            }
            catch (Exception obj) {
                obj.printStackTrace();
            }
        }
        ReminderStore.init(this);
        ActionDataLoader.load(this);
    }

    private void bindTabClicks() {
        // Home and tab6 switch straight away, while progress and settings go through
        // navigateWithAd, which may show an ad first.
        this.homeTabView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                LWIndexActivity.this.selectTab(9);
            }
        });
        this.tab6View.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                LWIndexActivity.this.selectTab(6);
            }
        });
        this.progressTabView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                LWIndexActivity.this.navigateWithAd(2);
            }
        });
        this.settingsTabView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                LWIndexActivity.this.navigateWithAd(3);
            }
        });
    }

    private void initAdSdk() {
        // Shows the interstitial and only logs when the callback reports true; no tab change
        // follows.
        InterstitialAdManager.getInstance().show(this, new ResultCallback() {
            @Override
            public void onResult(final boolean b) {
                if (b) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            }
        });
    }

    private void switchFragment() {
        // Repeated taps on the active tab do nothing, which also means a call with an unchanged
        // currentTab does not re-show or re-create any fragment.
        if (this.lastTab == this.currentTab) {
            return;
        }
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // All existing fragments are hidden first, so only the chosen one stays visible. For a
        // code such as 6 no branch below matches and every fragment stays hidden.
        if (this.statsFragment != null) {
            transaction.hide(this.statsFragment);
        }
        if (this.progressFragment != null) {
            transaction.hide(this.progressFragment);
        }
        if (this.settingsFragment != null) {
            transaction.hide(this.settingsFragment);
        }
        // Each branch creates and adds the fragment on first visit, or shows the kept instance
        // afterward, so fragment state lives across tab switches.
        final int currentTab = this.currentTab;
        if (currentTab != 2) {
            if (currentTab != 3) {
                if (currentTab == 9) {
                    if (this.statsFragment == null) {
                        this.statsFragment = new StatsFragment();
                        transaction.add(2131296579, this.statsFragment);
                    } else {
                        transaction.show(this.statsFragment);
                        this.invalidateOptionsMenu();
                    }
                    this.updateActionBarTitle();
                    this.highlightTab(9);
                }
            } else {
                if (this.settingsFragment == null) {
                    this.settingsFragment = new SettingsFragment();
                    transaction.add(2131296579, this.settingsFragment);
                } else {
                    transaction.show(this.settingsFragment);
                    this.invalidateOptionsMenu();
                }
                this.updateActionBarTitle();
                this.highlightTab(3);
                // The refresh is posted to mainHandler instead of called inline because
                // settingsFragment may only just have been added in this transaction, which is not
                // yet committed.
                if (this.pendingRefresh) {
                    this.pendingRefresh = false;
                    this.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LWIndexActivity.this.settingsFragment.refresh();
                        }
                    });
                }
            }
        } else {
            if (this.progressFragment == null) {
                this.progressFragment = new BmiFragment();
                transaction.add(2131296579, this.progressFragment);
            } else {
                transaction.show(this.progressFragment);
                this.invalidateOptionsMenu();
            }
            this.updateActionBarTitle();
            this.highlightTab(2);
        }
        // The event is posted before the commit, so subscribers learn the new tab code before the
        // fragment change is applied.
        EventBus.getDefault().post(new TabChangedEvent(this.currentTab));
        try {
            // commitAllowingStateLoss lets a switch happen after state is saved, for example from
            // an ad close callback, at the cost of that change not being restored.
            transaction.commitAllowingStateLoss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.invalidateOptionsMenu();
        // Recorded only at the end, so an early return or a failed commit still leaves lastTab
        // updated for the next call.
        this.lastTab = this.currentTab;
    }

    // Stores country-dependent defaults once, on the first open.
    private void saveRegionSettings() {
        if (!AppSettings.getInstance().isFirstOpen) {
            return;
        }
        // This stored flag stops the defaults from being written again on later first-open
        // launches.
        if (Prefs.getBoolean(this, StringDecoder.decode("", ""), false)) {
            return;
        }
        Prefs.putBoolean(this, StringDecoder.decode("", ""), true);
        Prefs.putBoolean(this, StringDecoder.decode("", ""), true);
        final String lowerCase = this.getResources().getConfiguration().locale.getCountry().toLowerCase();
        // The lowercased country is compared against a fixed list of ten codes; a match stores
        // option 3, and any other country stores 0.
        if (!lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", ""))) {
            Prefs.putInt(this, StringDecoder.decode("", ""), 0);
            Prefs.setPrimaryOption(this, 0);
        }
        else {
            Prefs.putInt(this, StringDecoder.decode("", ""), 3);
            Prefs.setPrimaryOption(this, 3);
        }
        // A second list of ten codes chooses the other option: a match stores 0, anything else
        // stores 1.
        if (!lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", "")) && !lowerCase.equals(StringDecoder.decode("", ""))) {
            Prefs.putInt(this, StringDecoder.decode("", ""), 1);
            Prefs.setSecondaryOption(this, 1);
        }
        else {
            Prefs.putInt(this, StringDecoder.decode("", ""), 0);
            Prefs.setSecondaryOption(this, 0);
        }
        // Stores the time these defaults were written, in epoch milliseconds.
        Prefs.putLong(this, StringDecoder.decode("", ""), System.currentTimeMillis());
    }

    /**
     * Ads are tried only when leaving the home tab, since lastTab is 9 only then. The interstitial
     * is preferred when enabled and ready, the full-screen ad is next, and otherwise the tab
     * switches at once.
     */
    void navigateWithAd(final int tab) {
        if (this.lastTab == 9) {
            if (SettingsManager.getInstance(this).interstitialEnabled && InterstitialAdManager.getInstance().isReady()) {
                InterstitialAdManager.getInstance().show(this, new ResultCallback() {
                    @Override
                    public void onResult(final boolean b) {
                        // false means the ad was not shown, so the tab changes right away; on true
                        // the switch waits for the close listener set just below.
                        if (!b) {
                            LWIndexActivity.this.selectTab(tab);
                        }
                        else {
                            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        }
                    }
                });
                InterstitialAdManager.getInstance().setCloseListener(new InterstitialAdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        LWIndexActivity.this.selectTab(tab);
                    }
                });
            }
            else if (AdStateHolder.getInstance().fullScreenEnabled && FullScreenAdManager.getInstance().isReady()) {
                // Reached only when the interstitial is disabled or not ready, and needs the
                // full-screen flag set in AdStateHolder, which onResume can turn on.
                FullScreenAdManager.getInstance().show(this, new ResultCallback() {
                    @Override
                    public void onResult(final boolean b) {
                        if (!b) {
                            LWIndexActivity.this.selectTab(tab);
                            return;
                        }
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        // Marks an ad as requested so onResume does not ask for another
                        // full-screen ad in this process.
                        LWIndexActivity.sAdRequested = true;
                    }
                });
                FullScreenAdManager.getInstance().setCloseListener(new FullScreenAdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        LWIndexActivity.this.selectTab(tab);
                    }
                });
            }
            else {
                this.selectTab(tab);
            }
        }
        else {
            this.selectTab(tab);
        }
    }

    @Override
    public void initViews() {
        // The widgets come from the layout given by getLayoutId; the tab views and labels must be
        // found before setupScreen binds clicks and highlightTab sets colors.
        this.frameLayout = this.findViewById(2131296780);
        this.logoView = this.findViewById(2131296617);
        this.homeTabView = this.findViewById(2131296742);
        this.tab6View = this.findViewById(2131296744);
        this.progressTabView = this.findViewById(2131296743);
        this.settingsTabView = this.findViewById(2131296741);
        this.homeIcon = this.findViewById(2131296690);
        this.extraIcon = this.findViewById(2131296707);
        this.progressIcon = this.findViewById(2131296698);
        this.settingsIcon = this.findViewById(2131296679);
        this.homeLabel = this.findViewById(2131297246);
        this.tab6Label = this.findViewById(2131297302);
        this.progressLabel = this.findViewById(2131297260);
        this.settingsLabel = this.findViewById(2131297233);
    }

    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void setupScreen() {
        // A missing EXTRA_TAB opens the home tab, code 9; onNewIntent later accepts the same extra
        // to switch tabs.
        this.currentTab = this.getIntent().getIntExtra(EXTRA_TAB, 9);
        LWIndexActivity.sIsRunning = true;
        this.initFragments();
        this.highlightTab(this.currentTab);
        this.bindTabClicks();
    }

    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The shared helper sees every result first; only the BMI fragment then gets a direct
        // call, and only while the progress tab is current.
        ActivityResultHelper.getInstance(this).onActivityResult(this, requestCode, resultCode, data);
        switch (this.currentTab) {
            case 2: {
                final BmiFragment progressFragment = this.progressFragment;
                if (progressFragment != null) {
                    progressFragment.handleActivityResult(requestCode, resultCode, data);
                    break;
                }
                break;
            }
        }
        // super is called last, after the helper and the fragment have handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate(final Bundle bundle) {
        // Read before super.onCreate so later screen setup sees the current VIP state.
        this.isVip = Prefs.isVip(this);
        if (this.getIntent() != null && this.getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            AppSettings.getInstance().isFirstOpen = true;
        }
        LayoutUtils.apply(this, Prefs.getInt(this, StringDecoder.decode("", ""), -1));
        this.fromNotification = this.getIntent().getBooleanExtra(LWIndexActivity.EXTRA_FROM_NOTIFICATION, false);
        this.showAd = this.getIntent().getBooleanExtra(LWIndexActivity.EXTRA_SHOW_AD, true);
        this.pendingRefresh = this.getIntent().getBooleanExtra(LWIndexActivity.EXTRA_AUTO_OPEN, false);
        // initApp runs before super.onCreate, so settings and region defaults exist before the
        // base activity builds its screen.
        this.initApp();
        super.onCreate(bundle);
        StartupInitializer.init(this);
        StartupChecker.check(this);
        // A non-null bundle means a restored instance, which is finished and replaced by a fresh
        // launch without saved state; the rest of this method still runs on the finishing
        // instance.
        if (bundle != null) {
            this.finish();
            this.startActivity(new Intent(this, LWIndexActivity.class));
        }
        ActivityResultHelper.getInstance(this).attach(this);
        ActivityResultHelper.getInstance(this).checkPending(this);
        if (this.showAd) {
            AdPreloader.preload(this);
        }
        if (this.getIntent() != null && this.getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)) {
            final Runnable runnable = () -> this.initAdSdk();
            // On one matching brand and model the ad call is posted with zero delay, so it runs
            // after onCreate returns on the main loop; otherwise it runs inline.
            if (StringDecoder.decode("", "").equalsIgnoreCase(Build.BRAND) && StringDecoder.decode("", "").equalsIgnoreCase(Build.MODEL)) {
                this.mainHandler.postDelayed(runnable, 0L);
            }
            else {
                runnable.run();
            }
        }
    }

    protected void onDestroy() {
        // Clears the flags that setupScreen and other code set while this screen was shown.
        LWIndexActivity.sIsRunning = false;
        AppSettings.getInstance().indexVisible = false;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final VipStatusEvent event) {
        this.isVip = Prefs.isVip(this);
        if (Prefs.isVip(this)) {
            // Dropping the reference makes switchFragment add a new StatsFragment the next time
            // home is applied; while home is current and lastTab already equals it, switchFragment
            // returns at once.
            this.statsFragment = null;
            this.switchFragment();
            this.invalidateOptionsMenu();
        }
    }

    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // From any other tab, Back returns to home instead of leaving.
            if (this.currentTab != 9) {
                this.currentTab = 9;
                this.switchFragment();
                return true;
            }
            // Back on the home tab ends the whole process.
            AppSettings.getInstance().isFirstOpen = false;
            AppSettings.getInstance().indexVisible = false;
            AppSettings.getInstance().sessionActive = false;
            AppSettings.getInstance().dialogShown = false;
            // Session state in the shared settings is reset first, since the process is killed
            // below and nothing after that can run.
            AppSettings.getInstance().pendingList.clear();
            this.releaseResources();
            this.finish();
            onAppExit();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onMenuOpened(final int featureId, final Menu menu) {
        this.menuOpened = true;
        return super.onMenuOpened(featureId, menu);
    }

    protected void onNewIntent(final Intent intent) {
        if (intent != null) {
            // Only an Intent carrying EXTRA_TAB switches tabs; -1 is the marker for a missing
            // extra.
            final int intExtra = intent.getIntExtra(LWIndexActivity.EXTRA_TAB, -1);
            if (intExtra != -1) {
                this.currentTab = intExtra;
                this.switchFragment();
            }
        }
        // Stored so later getIntent calls, such as the flag checks in onResume, read the newest
        // Intent.
        this.setIntent(intent);
        super.onNewIntent(intent);
    }

    public void onPanelClosed(final int featureId, final Menu menu) {
        super.onPanelClosed(featureId, menu);
        // Only the support action bar panel counts, and only after onMenuOpened set the flag, so
        // each open leads to one invalidate on close.
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR && menu != null && this.menuOpened) {
            this.invalidateOptionsMenu();
            this.menuOpened = false;
        }
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so other code sees the screen as not resumed from here on.
        AppSettings.getInstance().isResumed = false;
        try {
            // The icon is hidden and its animation stopped while paused; onResume restarts it.
            if (this.animatedIcon != null) {
                this.animatedIcon.setVisibility(View.GONE);
                this.animatedIcon.clearAnimation();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume from the current Intent, which onNewIntent may have replaced.
        LWIndexActivity.sFromIntent = (this.getIntent() != null && this.getIntent().getBooleanExtra(StringDecoder.decode("", ""), false));
        // The full-screen ad is requested at most once per process, because sAdRequested is set
        // right after the call whatever the outcome.
        if (LWIndexActivity.sFromIntent && !LWIndexActivity.sAdRequested) {
            FullScreenAdManager.getInstance().show(this, new ResultCallback() {
                @Override
                public void onResult(final boolean b) {
                    if (!b) {
                        // If the ad did not show, the full-screen path is turned on so
                        // navigateWithAd can try it later when leaving home.
                        AdStateHolder.getInstance().fullScreenEnabled = true;
                        return;
                    }
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
            });
            LWIndexActivity.sAdRequested = true;
        }
        try {
            // The badge animation repeats without end from its start until onPause clears it.
            if (this.animatedIcon != null) {
                this.animatedIcon.setVisibility(View.VISIBLE);
                final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.index_badge);
                loadAnimation.setRepeatMode(Animation.RESTART);
                loadAnimation.setRepeatCount(Animation.INFINITE);
                this.animatedIcon.startAnimation(loadAnimation);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true with no items inflated shows an empty options menu.
        return true;
    }

    @Override
    public void updateActionBarTitle() {
        final ActionBar supportActionBar = this.getSupportActionBar();
        // Both the support action bar and the inherited toolbarLayout must exist, or the title is
        // left as it is.
        if (supportActionBar == null) {
            return;
        }
        if (this.toolbarLayout == null) {
            return;
        }
        this.toolbarLayout.setVisibility(View.VISIBLE);
        // Code 4 has a title here even though no tab click sends it; any code without a case keeps
        // the previous title.
        switch (this.currentTab) {
            case TAB_PROGRESS: {
                supportActionBar.setTitle(this.getString(2131755448));
                break;
            }
            case TAB_SETTINGS: {
                supportActionBar.setTitle(this.getString(2131755352));
                break;
            }
            case 4: {
                supportActionBar.setTitle(this.getString(2131755436));
                break;
            }
            case TAB_ABOUT: {
                supportActionBar.setTitle(this.getString(2131755463));
                break;
            }
            case TAB_HOME: {
                supportActionBar.setTitle(this.getString(2131755067));
                break;
            }
        }
    }

    /**
     * The single entry point for a tab change: it stores the code and lets switchFragment apply
     * it, skipping the work when the tab has not changed.
     */
    public void selectTab(final int currentTab) {
        this.currentTab = currentTab;
        this.switchFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493075;
    }

    static {
        // The Boolean fields start as false instead of null, so the unboxing in onResume cannot
        // hit a null.
        LWIndexActivity.sFromIntent = false;
        LWIndexActivity.sAdRequested = false;
    }
}
