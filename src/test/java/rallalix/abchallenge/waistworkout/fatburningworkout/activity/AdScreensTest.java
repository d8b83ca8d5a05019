/*
 * Robolectric tests of ad screens and placements, driven by static state in AdRequestUtils. For
 * each kind (full-screen, card, banner) that state is an ad-list string, a keys array and a flags
 * array whose indexes match. Tests either set a list string and a flag directly, or supply a
 * Remote Config template file and let two app starts fill them. The checks cover the reward
 * screen's native card, the debug screen toggling a card flag, a rest card arriving through the
 * listener, the banner in the custom-plan exercise picker, and remote lists taking effect on the
 * next start. Because all of this is static and outlives a test, newProcess runs before each test
 * and tearDown empties lists and flags after it.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obrobex.customplan.CPAllExerciseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.WorkoutAdManager;
import unnamed.AdRequestUtils;
import unnamed.AppSettings;
import unnamed.FullScreenAdManager;
import unnamed.RemoteConfigHelper;

// The ad screens and placements, each through its adapter from the parsed ad list.
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Clears the two AppSettings singleton flags as a fresh process would have them; the
     * remote-config test also calls it between its two app starts to act as a relaunch.
     */
    @Before
    public void newProcess() {
        AppSettings.getInstance().splashHandled = false;
        AppSettings.getInstance().firstOpen = false;
    }

    @After
    public void tearDown() {
        newProcess();
        // An empty list, so the next test starts with no entries of any kind.
        AdRequestUtils.fullAdsConfig = "[]";
        AdRequestUtils.cardAdsConfig = "[]";
        AdRequestUtils.bannerAdsConfig = "[]";
        // Flags are cleared in place rather than replaced, because the arrays are shared static
        // fields indexed like their keys arrays.
        java.util.Arrays.fill(AdRequestUtils.fullAdsFlags, false);
        java.util.Arrays.fill(AdRequestUtils.cardAdsFlags, false);
        java.util.Arrays.fill(AdRequestUtils.bannerAdsFlags, false);
    }

    /**
     * Searches the log lines Robolectric captured under tag "FA" for one containing the text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rewardScreenShowsTheNativeCard() {
        ActivityRewardAd screen = Robolectric.buildActivity(ActivityRewardAd.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup container = screen.findViewById(R.id.reward_container);
        // Exactly one child, so the card was added once and nothing else went into the container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertTrue(logged("name=ad_loaded"));
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void debugScreenChoosesTheCardAdapters() {
        DebugAdActivity screen = Robolectric.buildActivity(DebugAdActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.debug_list);
        // Three rows; row 0 is the card list, as its second line shows once a card entry has been
        // chosen.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals(AdRequestUtils.cardAdsKeys.length, choices.getAdapter().getCount());
        // Choosing entry 1 sets cardAdsFlags[1]; the row is rebuilt with getView afterwards so its
        // second line shows the new choice, cardAdsKeys[1].
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertTrue(AdRequestUtils.cardAdsFlags[1]);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(AdRequestUtils.cardAdsKeys[1], ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    /**
     * Starts the app as the launcher does, advances three simulated seconds so StartActivity's
     * delayed start runs, and returns the intent it recorded, which feeds GuideActivity in the
     * tests below.
     */
    private static Intent splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void restCardArrivesThroughTheListener() {
        // A one-entry card list, enabled through its flag at index 0.
        AdRequestUtils.cardAdsConfig = "[\"NativeCardAd:card-1\"]";
        AdRequestUtils.cardAdsFlags[0] = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        final int[] loaded = {0};
        WorkoutAdManager.getInstance().setListener(() -> loaded[0]++);
        // The first showAd returns false because nothing has loaded yet. Idling lets the load
        // finish, and the listener must have run exactly once; the second call then returns true
        // and puts the NativeAdView into card.
        assertFalse(WorkoutAdManager.getInstance().showAd(activity, card));
        ShadowLooper.idleMainLooper();
        assertEquals(1, loaded[0]);
        assertTrue(WorkoutAdManager.getInstance().showAd(activity, card));
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
        WorkoutAdManager.getInstance().destroy(activity);
    }

    @Test
    public void customPlanScreensShowTheBanner() {
        // A one-entry banner list with its flag on; the picker's ad_layout should then hold one
        // view, the banner.
        AdRequestUtils.bannerAdsConfig = "[\"BannerAdController:banner-1\"]";
        AdRequestUtils.bannerAdsFlags[0] = true;
        Robolectric.buildActivity(MyTrainingActivity.class).setup();
        CPAllExerciseActivity picker = Robolectric.buildActivity(CPAllExerciseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) picker.findViewById(R.id.ad_layout)).getChildCount());
    }

    // Remote Config's template (a file here) brings the three ad lists; they are kept at the first
    // start, which loads no ad, and used from the next: the full-screen ad loaded at start shows on
    // the main screen that the guide opens and closes, and the exercise picker shows the banner.
    @Test
    public void remoteAdListsServeTheNextStart() throws Exception {
        // The template's three parameters each hold a JSON array as a string, so the quotes are
        // escaped twice: once for Java and once inside the JSON.
        File template = File.createTempFile("template", ".json");
        Files.write(template.toPath(), ("{\"parameters\": {"
                + "\"card_ads_config\": {\"defaultValue\": {\"value\": \"[\\\"NativeCardAd:card-1\\\"]\"}},"
                + "\"banner_ads_config\": {\"defaultValue\": {\"value\": \"[\\\"BannerAdController:banner-1\\\"]\"}},"
                + "\"full_ads_config\": {\"defaultValue\": {\"value\": \"[\\\"InterstitialAdController:full-1\\\"]\"}}}}").getBytes());
        // Read during app start; it is cleared in finally so later tests do not pick the file up
        // even if a start throws.
        System.setProperty("remoteconfig.template", template.getPath());
        Application app = RuntimeEnvironment.getApplication();
        ComponentName engine = new ComponentName("tts.engine", "tts.engine.Service");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(app.getPackageManager()).addIntentFilterForService(engine, new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE));
        // Nulls the static singleton field of both RemoteConfigHelper and FirebaseRemoteConfig
        // through reflection, so the next onCreate builds new instances that read the template.
        for (Class<?> type : new Class<?>[]{RemoteConfigHelper.class, FirebaseRemoteConfig.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The helper's static last-fetch time is set to -1 before the first start.
        Field lastFetch = RemoteConfigHelper.class.getDeclaredField("lastFetchTime");
        lastFetch.setAccessible(true);
        lastFetch.set(null, -1L);
        try {
            app.onCreate();
            Robolectric.buildActivity(GuideActivity.class, splash()).setup();
            // The OR fails the test if either a full-screen ad has loaded or the banner flag is
            // already on after the first run.
            assertFalse(FullScreenAdManager.getInstance().isAdLoaded() || AdRequestUtils.bannerAdsFlags[0]);
            newProcess();
            // The second start after newProcess is the one expected to turn the stored lists into
            // enabled flags.
            app.onCreate();
        } finally {
            System.clearProperty("remoteconfig.template");
        }
        // The full-screen entry is expected at flag index 1, while card and banner use index 0.
        assertTrue(AdRequestUtils.bannerAdsFlags[0] && AdRequestUtils.cardAdsFlags[0] && AdRequestUtils.fullAdsFlags[1]);

        // Static on the main screen, so it is reset here so that the main screen goes through its
        // ad request again in this run.
        LWIndexActivity.sAdRequested = false;
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, splash()).setup().get();
        assertTrue(FullScreenAdManager.getInstance().isAdLoaded());
        guide.findViewById(R.id.btnJump).performClick();
        Robolectric.buildActivity(LWIndexActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        // A dialog is showing as soon as the main screen is created; after three simulated seconds
        // it is gone and the ad is no longer loaded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(FullScreenAdManager.getInstance().isAdLoaded());

        // Same banner check as the direct test, now fed by the remote lists.
        Robolectric.buildActivity(MyTrainingActivity.class).setup();
        CPAllExerciseActivity picker = Robolectric.buildActivity(CPAllExerciseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) picker.findViewById(R.id.ad_layout)).getChildCount());
    }
}
