package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.obrobex.customplan.CPAllExerciseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.AdManager3;
import unnamed.AdRequestUtils;
import unnamed.AppSettings;
import unnamed.FullScreenAdManager;

// The ad screens and placements, each through its adapter from the parsed ad list.
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void newProcess() {
        AppSettings.getInstance().splashHandled = false;
        AppSettings.getInstance().firstOpen = false;
    }

    @After
    public void tearDown() {
        newProcess();
        AdRequestUtils.fullAdsConfig = "[]";
        AdRequestUtils.cardAdsConfig = "[]";
        AdRequestUtils.bannerAdsConfig = "[]";
        java.util.Arrays.fill(AdRequestUtils.fullAdsFlags, false);
        java.util.Arrays.fill(AdRequestUtils.cardAdsFlags, false);
        java.util.Arrays.fill(AdRequestUtils.bannerAdsFlags, false);
    }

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
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals(AdRequestUtils.cardAdsKeys.length, choices.getAdapter().getCount());
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertTrue(AdRequestUtils.cardAdsFlags[1]);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(AdRequestUtils.cardAdsKeys[1], ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    private static Intent splash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(start).getNextStartedActivity();
    }

    // The first start loads no ad; a later one loads the full-screen ad behind the splash, and the
    // main screen that the guide then opens shows it until it closes and is released.
    @Test
    public void splashAdShowsOnTheMainScreenAfterALaterStart() {
        AdRequestUtils.fullAdsConfig = "[\"InterstitialAdController:full-1\"]";
        AdRequestUtils.fullAdsFlags[1] = true;
        LWIndexActivity.sAdRequested = false;
        Robolectric.buildActivity(GuideActivity.class, splash()).setup();
        assertFalse(FullScreenAdManager.getInstance().isAdLoaded());
        newProcess();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, splash()).setup().get();
        assertTrue(FullScreenAdManager.getInstance().isAdLoaded());

        guide.findViewById(R.id.btnJump).performClick();
        Robolectric.buildActivity(LWIndexActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(ad.isShowing());
        assertFalse(FullScreenAdManager.getInstance().isAdLoaded());
    }

    @Test
    public void restCardArrivesThroughTheListener() {
        AdRequestUtils.cardAdsConfig = "[\"NativeCardAd:card-1\"]";
        AdRequestUtils.cardAdsFlags[0] = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        final int[] loaded = {0};
        AdManager3.getInstance().setListener(() -> loaded[0]++);
        assertFalse(AdManager3.getInstance().showAd(activity, card));
        ShadowLooper.idleMainLooper();
        assertEquals(1, loaded[0]);
        assertTrue(AdManager3.getInstance().showAd(activity, card));
        assertTrue(card.getChildAt(0) instanceof NativeAdView);
        AdManager3.getInstance().destroy(activity);
    }

    @Test
    public void customPlanScreensShowTheBanner() {
        AdRequestUtils.bannerAdsConfig = "[\"BannerAdController:banner-1\"]";
        AdRequestUtils.bannerAdsFlags[0] = true;
        Robolectric.buildActivity(MyTrainingActivity.class).setup();
        CPAllExerciseActivity picker = Robolectric.buildActivity(CPAllExerciseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) picker.findViewById(R.id.ad_layout)).getChildCount());
    }
}
