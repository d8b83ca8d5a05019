/*
 * Adapts the ads SDK's InterstitialAd to the MediationInterstitialAdapter contract. load() reads
 * flags from the config's params and runs a consent check; on a positive result it moves to the UI
 * thread and starts an asynchronous SDK load. The SDK's load callback stores the ad and its load
 * time under the shared lock, then reports success or failure to the AdEvents.Listener saved in
 * load(). show() displays the ad only while isLoaded() reports an unexpired one, sending clicks
 * and closing to that listener and the show outcome to the ShowCallback. load() must run before
 * the listener-driven callbacks, because the listener and config are set only there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

public final class AdMobInterstitialAdapter extends MediationInterstitialAdapter {
    /**
     * Companion instance; Companion has no members beyond its constructors.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Params key for requiresConsent; Bundle.getBoolean yields false when the key is missing.
     */
    public static final String REQUIRES_CONSENT_KEY = StringDecoder.decode("", "");

    /**
     * Params key for storedAdUnitId; a missing entry yields the empty string through getString's
     * default argument.
     */
    public static final String STORED_AD_UNIT_ID_KEY = StringDecoder.decode("", "");

    /**
     * Params key for showsConsentForm, which load() hands to AdHelper.checkConsent.
     */
    public static final String SHOWS_CONSENT_FORM_KEY = StringDecoder.decode("", "");

    /**
     * Prefix for log lines, AdError messages and the id built by getId.
     */
    private final String logTag = StringDecoder.decode("", "");

    /**
     * Set only by a valid load(); the load, click and dismiss callbacks read it through
     * getCallback and throw an uninitialized-property exception if load() never stored it.
     */
    private AdEvents.Listener callback;

    /**
     * Config saved by load() and passed to loadAd() once the consent result allows it.
     */
    private AdConfig config;

    /**
     * Loaded ad; set in onAdLoaded and cleared on load failure, expiry in isLoaded, dismissal,
     * show failure and destroy().
     */
    private InterstitialAd interstitialAd;

    /**
     * Held while the asynchronous load is pending; destroy() sets it to null.
     */
    private InterstitialAdLoadCallback loadCallback;

    /**
     * Built anew on each show() of a loaded ad; destroy() detaches it from the ad and drops it.
     */
    private FullScreenContentCallback fullScreenCallback;

    /**
     * Passed to AdHelper.checkConsent as its second argument.
     */
    private boolean showsConsentForm;

    /**
     * When true, load() calls Preloader.preload() and loadAd() calls AdHelper.initialize() before
     * requesting.
     */
    private boolean requiresConsent;

    /**
     * Forwarded with each paid-event report; empty when the params lack the key, null when no
     * params were ever given.
     */
    private String storedAdUnitId;

    /**
     * Empty until loadAd() copies the config id; buildAdRequest, getId and paid-event reports read
     * this value.
     */
    private String adUnitId = "";

    /**
     * -1 means never loaded, which isLoaded() treats as expired.
     */
    private long loadTime = -1;

    /**
     * Computed in loadAd(); when false, show() calls AdNetworkState.onShow and closing or failing
     * to show calls onHide under the same condition, so the two calls stay paired.
     */
    private boolean canShowAds;

    /**
     * Describes the ad for listener events: two fixed decoded strings, the current unit id and a
     * null fourth value.
     */
    public AdInfo buildAdRequest() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.adUnitId, null);
    }

    /**
     * Target of the consent-check lambda; posts loadAfterConsent with the consent result to the
     * activity's UI thread, so the load starts there.
     */
    private static final void showAfterConsent(Activity ctx, AdMobInterstitialAdapter adapter, AdEvents.Listener listener, boolean canLoad) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode("", ""));
        ctx.runOnUiThread(() -> loadAfterConsent(canLoad, adapter, ctx, listener));
    }

    /**
     * With a positive consent result, loads using the config saved by load(); otherwise reports a
     * failure to the listener without touching the SDK.
     */
    private static final void loadAfterConsent(boolean canShowForStatus, AdMobInterstitialAdapter adapter, Activity ctx, AdEvents.Listener listener) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode("", ""));
        if (canShowForStatus) {
            AdConfig adConfig = adapter.config;
            if (adConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig = null;
            }
            adapter.loadAd(ctx, adConfig);
        } else {
            listener.onAdFailed(ctx, new AdError(adapter.logTag + StringDecoder.decode("", "")));
        }
    }

    /**
     * Starts the SDK load for the config's id. Any Throwable raised while preparing or starting
     * the request is caught, reported to the listener as a failed load, and logged.
     */
    private final void loadAd(Activity ctx, AdConfig config) {
        Context appContext = ctx.getApplicationContext();
        if (this.requiresConsent) {
            AdHelper.initialize();
        }
        try {
            String unitId = config.getId();
            if (AppFlags.debug) {
                Log.e(StringDecoder.decode("", ""), this.logTag + StringDecoder.decode("", "") + unitId);
            }
            // A null id throws here and lands in the catch below, so adUnitId keeps its previous
            // value.
            Intrinsics.checkNotNullExpressionValue(unitId, StringDecoder.decode("", ""));
            this.adUnitId = unitId;
            AdRequest.Builder builder = new AdRequest.Builder();
            this.loadCallback = new InterstitialAdLoadCallback() {
                // Forwards a paid event to AdHelper with the unit id, the loaded ad's response id
                // (null when there is no ad or no ResponseInfo), the log tag and the stored unit
                // id.
                private static final void reportPaidEvent(Context context, AdMobInterstitialAdapter adapter, AdValue adValue) {
                    Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode("", ""));
                    Intrinsics.checkNotNullParameter(adValue, StringDecoder.decode("", ""));
                    String adUnitId = adapter.getAdUnitId();
                    InterstitialAd loadedAd = adapter.getInterstitialAd();
                    ResponseInfo responseInfo;
                    String adapterName;
                    if (loadedAd != null && (responseInfo = loadedAd.getResponseInfo()) != null) {
                        adapterName = responseInfo.getResponseId();
                    } else {
                        adapterName = null;
                    }
                    AdHelper.reportPaidEvent(context, adValue, adUnitId, adapterName, AdMobInterstitialAdapter.getLogTag(adapter), adapter.getStoredAdUnitId());
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Intrinsics.checkNotNullParameter(interstitialAd, StringDecoder.decode("", ""));
                    Object lock = AdMobInterstitialAdapter.this.lock;
                    Intrinsics.checkNotNullExpressionValue(lock, StringDecoder.decode("", ""));
                    AdMobInterstitialAdapter adapter = AdMobInterstitialAdapter.this;
                    Context context = appContext;
                    // Under the lock, storing the ad and its timestamp and notifying the listener
                    // form one step relative to the other locked callbacks.
                    synchronized (lock) {
                        adapter.setInterstitialAd(interstitialAd);
                        // Starts the expiry window that isLoaded() checks.
                        adapter.setLoadTime(System.currentTimeMillis());
                        AdEvents.Listener listener = AdMobInterstitialAdapter.getCallback(adapter);
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            listener = null;
                        }
                        listener.onAdLoaded(context, null, adapter.buildAdRequest());
                        InterstitialAd loadedAd = adapter.getInterstitialAd();
                        if (loadedAd != null) {
                            // Paid events are wired after the ad is stored, so reportPaidEvent can
                            // read this ad's response info through getInterstitialAd().
                            loadedAd.setOnPaidEventListener(adValue -> reportPaidEvent(context, adapter, adValue));
                        }
                        Logger.getInstance().log(context, AdMobInterstitialAdapter.getLogTag(adapter) + StringDecoder.decode("", ""));
                        Unit unit = Unit.INSTANCE;
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, StringDecoder.decode("", ""));
                    Object lock = AdMobInterstitialAdapter.this.lock;
                    Intrinsics.checkNotNullExpressionValue(lock, StringDecoder.decode("", ""));
                    AdMobInterstitialAdapter adapter = AdMobInterstitialAdapter.this;
                    Context context = appContext;
                    synchronized (lock) {
                        // Clearing the ad keeps isLoaded() false until a later successful load.
                        adapter.setInterstitialAd(null);
                        AdEvents.Listener listener = AdMobInterstitialAdapter.getCallback(adapter);
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            listener = null;
                        }
                        listener.onAdFailed(context, new AdError(AdMobInterstitialAdapter.getLogTag(adapter) + StringDecoder.decode("", "") + loadAdError.getMessage()));
                        Logger.getInstance().log(context, AdMobInterstitialAdapter.getLogTag(adapter) + StringDecoder.decode("", "") + loadAdError.getMessage());
                        Unit unit = Unit.INSTANCE;
                    }
                }
            };
            // True when either flag source is enabled for the app context; the value is also
            // forwarded to AdHelper.configure before the request.
            this.canShowAds = AppFlags.isEnabled(appContext) || AdNetworkState.isEnabled(appContext);
            AdHelper.configure(appContext, this.canShowAds);
            String loadUnitId = this.adUnitId;
            AdRequest adRequest = builder.build();
            InterstitialAdLoadCallback loadCallback = this.loadCallback;
            Intrinsics.checkNotNull(loadCallback);
            // Returns at once; the outcome arrives later through loadCallback.
            InterstitialAd.load(appContext, loadUnitId, adRequest, loadCallback);
        } catch (Throwable throwable) {
            AdEvents.Listener listener = this.callback;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                listener = null;
            }
            listener.onAdFailed(appContext, new AdError(this.logTag + StringDecoder.decode("", "")));
            Logger.getInstance().logError(appContext, throwable);
        }
    }

    /**
     * Entry point. A null callback throws IllegalArgumentException, while a null activity, item or
     * config is reported through the callback instead. Valid input saves the callback and config,
     * reads the optional params, and defers the SDK load to the consent check.
     */
    @Override
    public void load(Activity ctx, AdItem data, AdEvents.Listener callback) {
        Logger.getInstance().log(ctx, this.logTag + StringDecoder.decode("", ""));
        if (ctx == null || data == null || data.getConfig() == null || callback == null) {
            if (callback == null) {
                throw new IllegalArgumentException(this.logTag + StringDecoder.decode("", ""));
            }
            callback.onAdFailed(ctx, new AdError(this.logTag + StringDecoder.decode("", "")));
        } else {
            this.callback = callback;
            AdConfig adConfig = data.getConfig();
            Intrinsics.checkNotNullExpressionValue(adConfig, StringDecoder.decode("", ""));
            this.config = adConfig;
            if (adConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig = null;
            }
            // Without params the three flags keep whatever an earlier load() set, which starts as
            // false, null and false.
            if (adConfig.getParams() != null) {
                adConfig = this.config;
                if (adConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    adConfig = null;
                }
                this.requiresConsent = adConfig.getParams().getBoolean(REQUIRES_CONSENT_KEY);
                adConfig = this.config;
                if (adConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    adConfig = null;
                }
                this.storedAdUnitId = adConfig.getParams().getString(STORED_AD_UNIT_ID_KEY, "");
                adConfig = this.config;
                if (adConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    adConfig = null;
                }
                this.showsConsentForm = adConfig.getParams().getBoolean(SHOWS_CONSENT_FORM_KEY);
            }
            // Preloading happens before the consent check, so it runs whatever result the check
            // returns.
            if (this.requiresConsent) {
                Preloader.preload();
            }
            // The consent result arrives as a boolean status and is handed to showAfterConsent
            // together with this activity and callback.
            AdHelper.checkConsent(ctx, this.showsConsentForm, status -> AdMobInterstitialAdapter.showAfterConsent(ctx, this, callback, status));
        }
    }

    /**
     * Joins the log tag and the formatId result for the current unit id with "@"; before any load,
     * formatId receives the empty initial id.
     */
    @Override
    public String getId() {
        return this.logTag + "@" + this.formatId(this.adUnitId);
    }

    @Override
    public boolean isLoaded() {
        // A loaded ad expires after four hours
        boolean expired = System.currentTimeMillis() - this.loadTime > 14400000L;
        // Example: before any load, loadTime is -1, so now minus -1 far exceeds 14,400,000 ms (4 ×
        // 60 × 60 × 1000); the ad is cleared and false returned. Because expiry clears the field,
        // later calls stay false until a new load.
        if (expired) {
            this.interstitialAd = null;
            return false;
        }
        return this.interstitialAd != null;
    }

    /**
     * Shows the loaded ad and reports the outcome through callback, which may be null; a null
     * activity throws IllegalArgumentException.
     */
    @Override
    public void show(Activity ctx, MediationInterstitialAdapter.ShowCallback callback) {
        if (ctx == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (this.isLoaded()) {
            // A new callback is made per show, so each one captures this call's activity and
            // ShowCallback.
            this.fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdEvents.Listener listener = AdMobInterstitialAdapter.getCallback(AdMobInterstitialAdapter.this);
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        listener = null;
                    }
                    listener.onAdClicked(ctx, AdMobInterstitialAdapter.this.buildAdRequest());
                    Logger.getInstance().log(ctx, AdMobInterstitialAdapter.getLogTag(AdMobInterstitialAdapter.this) + StringDecoder.decode("", ""));
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Balances the onShow call made in show() under the same condition.
                    if (!AdMobInterstitialAdapter.this.isAdsAllowed()) {
                        AdNetworkState.getInstance().onHide(ctx);
                    }
                    Logger.getInstance().log(ctx, StringDecoder.decode("", ""));
                    AdEvents.Listener listener = AdMobInterstitialAdapter.getCallback(AdMobInterstitialAdapter.this);
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        listener = null;
                    }
                    listener.onAdClosed(ctx);
                    // Detaches and drops the ad after closing, so it cannot be shown twice and
                    // isLoaded() becomes false.
                    InterstitialAd interstitialAd = AdMobInterstitialAdapter.this.getInterstitialAd();
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                    }
                    AdMobInterstitialAdapter.this.setInterstitialAd(null);
                }

                // Under the lock: balances onShow, drops the ad, logs the SDK message and reports
                // false.
                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, StringDecoder.decode("", ""));
                    Object lock = AdMobInterstitialAdapter.this.lock;
                    Intrinsics.checkNotNullExpressionValue(lock, StringDecoder.decode("", ""));
                    AdMobInterstitialAdapter adapter = AdMobInterstitialAdapter.this;
                    Activity activity = ctx;
                    MediationInterstitialAdapter.ShowCallback showCallback = callback;
                    synchronized (lock) {
                        if (!adapter.isAdsAllowed()) {
                            AdNetworkState.getInstance().onHide(activity);
                        }
                        adapter.setInterstitialAd(null);
                        Logger.getInstance().log(activity, StringDecoder.decode("", "") + adError.getMessage());
                        if (showCallback != null) {
                            showCallback.onResult(false);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Logger.getInstance().log(ctx, AdMobInterstitialAdapter.getLogTag(AdMobInterstitialAdapter.this) + StringDecoder.decode("", ""));
                }

                // Reports true once the SDK says the ad is on screen; the ad is cleared later, on
                // dismissal, not here.
                @Override
                public void onAdShowedFullScreenContent() {
                    Object lock = AdMobInterstitialAdapter.this.lock;
                    Intrinsics.checkNotNullExpressionValue(lock, StringDecoder.decode("", ""));
                    Activity activity = ctx;
                    AdMobInterstitialAdapter adapter = AdMobInterstitialAdapter.this;
                    MediationInterstitialAdapter.ShowCallback showCallback = callback;
                    synchronized (lock) {
                        Logger.getInstance().log(activity, AdMobInterstitialAdapter.getLogTag(adapter) + StringDecoder.decode("", ""));
                        if (showCallback != null) {
                            showCallback.onResult(true);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            };
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                // Attached before show() so the SDK reports this display to the new callback.
                interstitialAd.setFullScreenContentCallback(this.fullScreenCallback);
            }
            if (!this.canShowAds) {
                AdNetworkState.getInstance().onShow(ctx);
            }
            InterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show(ctx);
            }
        } else if (callback != null) {
            // No unexpired ad: reports failure at once without contacting the SDK.
            callback.onResult(false);
        }
    }

    /**
     * Detaches the full-screen callback and drops the ad and both callbacks; the listener, config
     * and flags remain. Errors are logged rather than thrown, with a null context when activity is
     * null.
     */
    @Override
    public void destroy(Activity activity) {
        try {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
            }
            this.interstitialAd = null;
            this.loadCallback = null;
            this.fullScreenCallback = null;
            Logger.getInstance().log(activity != null ? activity.getApplicationContext() : null, this.logTag + StringDecoder.decode("", ""));
        }
        catch (Throwable throwable) {
            Logger.getInstance().logError(activity != null ? activity.getApplicationContext() : null, throwable);
        }
    }

    /**
     * Static accessors that the anonymous SDK callbacks use to reach private state.
     */
    public static final AdEvents.Listener getCallback(AdMobInterstitialAdapter adapter) {
        AdEvents.Listener listener = adapter.callback;
        return listener;
    }

    public static final String getLogTag(AdMobInterstitialAdapter adapter) {
        String string = adapter.logTag;
        return string;
    }

    public final InterstitialAd getInterstitialAd() {
        InterstitialAd interstitialAd = this.interstitialAd;
        return interstitialAd;
    }

    public final String getStoredAdUnitId() {
        String string = this.storedAdUnitId;
        return string;
    }

    public final void setLoadTime(long l) {
        this.loadTime = l;
    }

    public final String getAdUnitId() {
        String string = this.adUnitId;
        return string;
    }

    /**
     * Returns canShowAds as computed by the most recent loadAd().
     */
    public final boolean isAdsAllowed()
    {
        return canShowAds;
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Holds no members beyond its constructors; the DefaultConstructorMarker overload only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
