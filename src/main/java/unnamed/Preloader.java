package unnamed;

// The ad formats a placement key is routed to (SignalRouter), each with the adapter base its
// items must extend and the adapter used when the key names none; preload() starts the ad SDK early.
public enum Preloader {
    BANNER(AdAdapter.class, BannerAdController.class),
    NATIVE(AdAdapter2.class, NativeCardAd.class),
    INTERSTITIAL(MediationInterstitialAdapter.class, AdMobInterstitialAdapter.class),
    REWARDED(AdAdapter2.class, NativeCardAd.class),
    REWARDED_INTERSTITIAL(MediationInterstitialAdapter.class, InterstitialAdController.class);

    final Class<? extends AdAdapter2> base;
    final Class<? extends AdAdapter2> defaultAdapter;

    Preloader(Class<? extends AdAdapter2> base, Class<? extends AdAdapter2> defaultAdapter) {
        this.base = base;
        this.defaultAdapter = defaultAdapter;
    }

    public static void preload() {
        AdHelper.initialize();
    }

    public static void start() {
        preload();
    }
}
