package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import unnamed.AdManager3;
import unnamed.AdRequestUtils;
import unnamed.FullScreenAdManager;

// The ad screens and placements, each through its adapter from the parsed ad list.
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @After
    public void tearDown() {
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

    @Test
    public void interstitialShowsAndCloses() {
        AdRequestUtils.fullAdsConfig = "[\"InterstitialAdController:full-1\"]";
        AdRequestUtils.fullAdsFlags[1] = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenAdManager manager = FullScreenAdManager.getInstance();
        manager.loadAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isAdLoaded());
        final boolean[] closed = {false};
        final Boolean[] shown = {null};
        manager.setListener(() -> closed[0] = true);
        manager.showAd(activity, result -> shown[0] = result);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(shown[0]);
        assertTrue(closed[0]);
        assertFalse(manager.isAdLoaded());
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
