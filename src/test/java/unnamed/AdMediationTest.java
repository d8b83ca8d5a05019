/*
 * Each test either writes the static banner config through useBannerList or builds a
 * MediationRequest by hand. It then starts a load on a plain Robolectric activity and idles the
 * main looper so the callbacks run. Results arrive through the anonymous AdapterListener that
 * request() installs, which stores them in three fields that stay null until called. tearDown puts
 * back the static banner list and the adsRemoved flag, since both outlive a test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

// The waterfall's rules: the ad list parsed into items per adapter, a failing or adapter-less
// item falling through to the next, a full-screen ad shown once, the consent check a config asks
// for, and no ad while offline or once ads are removed.
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own activity as context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Stays null until the listener reports a loaded ad; a later report overwrites it.
     */
    private View loadedView;
    private AdInfo loadedInfo;
    /**
     * Stays null until a load reports an error.
     */
    private AdError failure;

    private MediationRequest request() {
        return new MediationRequest(new AdapterListener() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                loadedView = view;
                loadedInfo = adInfo;
            }

            @Override
            public void onAdFailed(AdError adError) {
                failure = adError;
            }
        });
    }

    private static void useBannerList(String json) {
        // Sets the list text and, for each known key, a flag marking whether the text mentions
        // that key; contains is a substring test, so a key that appears inside a longer entry also
        // counts.
        AdRequestUtils.bannerAdsConfig = json;
        for (int i = 0; i < AdRequestUtils.bannerAdsKeys.length; i++) {
            AdRequestUtils.bannerAdsFlags[i] = json.contains(AdRequestUtils.bannerAdsKeys[i]);
        }
    }

    @After
    public void tearDown() {
        useBannerList("[]");
        AppSettings.getInstance().adsRemoved = false;
    }

    @Test
    public void adListBecomesOneItemPerConfiguredAdapterInKeyOrder() {
        // The list names MyTargetBannerAdapter first, but the request puts BannerAdController2
        // first, following the key order rather than the list's; each item's id is the text after
        // the colon.
        useBannerList("[\"MyTargetBannerAdapter:794557\",\"BannerAdController2:am-banner\"]");
        MediationRequest request = AdRequestUtils.buildBannerRequest(activity, request());
        assertEquals(2, request.size());
        assertEquals(BannerAdController2.class.getName(), request.get(0).getClassName());
        assertEquals("am-banner", request.get(0).getConfig().getId());
        assertEquals(MyTargetBannerAdapter.class.getName(), request.get(1).getClassName());
        assertEquals("794557", request.get(1).getConfig().getId());
    }

    @Test
    public void failingItemFallsThroughToTheNext() {
        // The first item's id is not a valid slot, so its adapter fails; the waterfall then loads
        // the second item and reports no failure.
        useBannerList("[\"MyTargetBannerAdapter:not-a-slot\",\"BannerAdController:banner-1\"]");
        AdController controller = new AdController();
        controller.load(activity, AdRequestUtils.buildBannerRequest(activity, request()), AdSettings.DEFAULT);
        ShadowLooper.idleMainLooper();
        assertNull(failure);
        assertTrue(loadedView instanceof AdView);
        assertEquals("banner-1", ((AdView) loadedView).getAdUnitId());
        // The label is the list entry, the adapter name and id joined by a colon.
        assertEquals("BannerAdController:banner-1", loadedInfo.getLabel());
    }

    @Test
    public void itemWithoutAdapterFallsThroughToTheNext() {
        useBannerList("[\"BannerAdController:banner-1\"]");
        MediationRequest request = AdRequestUtils.buildBannerRequest(activity, request());
        // An item with a null class name goes in front, and loading must skip it and reach
        // banner-1.
        request.add(0, new AdItem(null, "", new AdConfig("banner-0")));
        new AdController().load(activity, request, AdSettings.DEFAULT);
        ShadowLooper.idleMainLooper();
        assertNull(failure);
        assertEquals("banner-1", ((AdView) loadedView).getAdUnitId());
    }

    // A full-screen ad is shown once: after it, none is reported loaded.
    @Test
    public void shownFullScreenAdIsSpent() {
        // Both full-screen adapter classes are checked the same way, each with its own request and
        // ad.
        for (Class<?> adapter : new Class<?>[] {InterstitialAdapter.class, InterstitialAdWrapper.class}) {
            MediationRequest request = request();
            request.add(new AdItem(adapter.getName(), "", new AdConfig("7")));
            InterstitialAd ad = new InterstitialAd();
            ad.load(activity, request, AdSettings.DEFAULT);
            ShadowLooper.idleMainLooper();
            assertTrue(ad.isLoaded());
            ad.show(activity, shown -> { });
            // Three seconds of looper time let the shown ad's delayed steps run before isLoaded is
            // read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertFalse(adapter.getSimpleName(), ad.isLoaded());
        }
    }

    // The config asks for the consent check, which fails while consent is not yet known.
    @Test
    public void firstRequestRunsTheConsentCheckItsConfigAsksFor() throws Exception {
        // Reflection clears the library's cached consentInformation so that consent is unknown;
        // the saved value goes back in finally so later tests are unaffected.
        Field info = UserMessagingPlatform.class.getDeclaredField("consentInformation");
        info.setAccessible(true);
        Object known = info.get(null);
        info.set(null, null);
        try {
            AdConfig config = new AdConfig("full-1");
            // This config extra asks InterstitialAdManager for the consent check.
            config.getExtras().putBoolean(InterstitialAdManager.KEY_USE_CUSTOM, true);
            MediationRequest request = request();
            request.add(new AdItem(InterstitialAdManager.class.getName(), "", config));
            new InterstitialAd().load(activity, request, AdSettings.DEFAULT);
            ShadowLooper.idleMainLooper();
            assertNull(loadedInfo);
            assertNotNull(failure);
        } finally {
            info.set(null, known);
        }
    }

    @Test
    public void nothingLoadsOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        useBannerList("[\"BannerAdController:banner-1\"]");
        new AdController().load(activity, AdRequestUtils.buildBannerRequest(activity, request()), AdSettings.DEFAULT);
        ShadowLooper.idleMainLooper();
        assertNull(loadedView);
        assertNotNull(failure);
    }

    @Test
    public void noBannerOnceAdsAreRemoved() {
        useBannerList("[\"BannerAdController:banner-1\"]");
        // With ads removed, the same one-entry list must put nothing into the bottom bar.
        AppSettings.getInstance().adsRemoved = true;
        FrameLayout bottomBar = new FrameLayout(activity);
        WorkoutAdManager.getInstance().loadBanner(activity, bottomBar);
        ShadowLooper.idleMainLooper();
        assertEquals(0, bottomBar.getChildCount());
        WorkoutAdManager.getInstance().destroy(activity);
    }
}
