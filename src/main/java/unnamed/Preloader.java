package unnamed;

// The ad formats a placement key is routed to (SignalRouter), each with the adapter base its
// items must extend and the adapter used when the key names none; preload() starts the ad SDK early.
public enum Preloader {
    BANNER(AdAdapter.class, BannerAdController.class),
    NATIVE(MediationAdapter.class, NativeCardAd.class),
    INTERSTITIAL(MediationInterstitialAdapter.class, AdMobInterstitialAdapter.class),
    REWARDED(MediationAdapter.class, NativeCardAd.class),
    REWARDED_INTERSTITIAL(MediationInterstitialAdapter.class, InterstitialAdController.class);

    final Class<? extends MediationAdapter> base;
    final Class<? extends MediationAdapter> defaultAdapter;

    Preloader(Class<? extends MediationAdapter> base, Class<? extends MediationAdapter> defaultAdapter) {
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
