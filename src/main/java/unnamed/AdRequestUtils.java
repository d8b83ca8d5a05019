package unnamed;

import android.content.Context;

import java.util.ArrayList;

// The app's ad lists. Each config is a JSON array of "Adapter:unit id" entries (read at start
// from the settings "CardAds Config", "BannerAds Config" and "FullAds Config"); the keys are the
// adapters each placement may use, and the flags say which of them the config names.
public class AdRequestUtils {
    // A loaded full-screen ad is kept, not reloaded, for this long.
    public static long minInterval = 30L * 60L * 1000L;

    public static String cardAdsConfig = "[]";
    public static String bannerAdsConfig = "[]";
    public static String fullAdsConfig = "[]";

    public static String[] cardAdsKeys = {"NativeCardAd", "NativeBannerAd"};
    public static String[] bannerAdsKeys = {"BannerAdController", "BannerAdController2", "MyTargetBannerAdapter"};
    public static String[] fullAdsKeys = {"AdMobInterstitialAdapter", "InterstitialAdController",
            "InterstitialAdManager", "InterstitialAdWrapper", "InterstitialAdapter"};

    public static boolean[] cardAdsFlags = new boolean[cardAdsKeys.length];
    public static boolean[] bannerAdsFlags = new boolean[bannerAdsKeys.length];
    public static boolean[] fullAdsFlags = new boolean[fullAdsKeys.length];

    // The full-screen request: the configured interstitials, in the keys' order.
    public static MediationRequest buildRequest(Context context, MediationRequest request) {
        return fill(context, request, fullAdsConfig, fullAdsKeys, fullAdsFlags, Preloader.INTERSTITIAL);
    }

    public static MediationRequest buildBannerRequest(Context context, MediationRequest request) {
        return fill(context, request, bannerAdsConfig, bannerAdsKeys, bannerAdsFlags, Preloader.BANNER);
    }

    public static MediationRequest buildCardRequest(Context context, MediationRequest request) {
        return fill(context, request, cardAdsConfig, cardAdsKeys, cardAdsFlags, Preloader.NATIVE);
    }

    private static MediationRequest fill(Context context, MediationRequest request, String config, String[] keys,
                                   boolean[] flags, Preloader format) {
        ArrayList<AdItem> source = new ArrayList<>();
        AssetSignalLoader.loadSignals(context, source, config, new ReaderState(), "");
        for (int i = 0; i < keys.length; i++) {
            if (flags == null || i >= flags.length || !flags[i]) {
                continue;
            }
            switch (format) {
                case BANNER:
                    SignalRouter.routeWithBanner(keys[i], source, request);
                    break;
                case NATIVE:
                    SignalRouter.routeWithNative(keys[i], source, request);
                    break;
                default:
                    SignalRouter.routeWithInterstitial(keys[i], source, request);
                    break;
            }
        }
        return request;
    }
}
