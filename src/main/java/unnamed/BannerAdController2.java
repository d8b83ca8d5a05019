/*
 * Shows one banner ad through AdManagerAdView and reports its events to an AdEvents.Listener. load
 * checks its arguments, stores the listener and config, and reads options from the config extras.
 * It then calls AdHelper.init, whose callback moves to the UI thread through loadOnUiThread and
 * loadAd. When init reports success, requestAd builds and sizes the view, sets the unit id and
 * loads a request. Its AdListener forwards load, failure, impression and open events to the stored
 * listener. pause, resume and destroy act on whatever view requestAd last created, so load must
 * come first for any of them to do anything.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The instance fields are written by the constructor, load and requestAd, and are read later by
 * the AdListener callbacks and by getId and createAdRequest.
 */
public final class BannerAdController2 extends AdAdapter {
    /**
     * Bundle keys that load reads from the config extras: a boolean into wasRestored, a string
     * into savedUnitId (default empty), a boolean into showOnLoad, and an int into fixedAdHeight.
     */
    public static final String loadedKey;
    public static final String unitIdKey;
    public static final String enabledKey;
    public static final String heightKey;
    public static final Companion Companion;
    private final String adTag;
    /**
     * When load leaves this true, it calls Preloader.start before initialising ads.
     */
    private boolean wasRestored;
    /**
     * Sent to AdHelper.trackPaidEvent alongside currentUnitId on every paid event.
     */
    private String savedUnitId;
    /**
     * Passed as the second argument to AdHelper.init in load.
     */
    private boolean showOnLoad;
    private AdConfig config;
    /**
     * Set by load. Every AdListener callback that uses it, and the catch path in requestAd, throws
     * Kotlin's uninitialized-property exception if it is null.
     */
    private AdEvents.Listener listener;
    /**
     * Holds an empty string until requestAd sets it, so getId and createAdRequest see "" before
     * the first request.
     */
    private String currentUnitId;
    /**
     * Replaced by a new view on each requestAd call and set to null by destroy. pause, resume and
     * destroy do nothing while it is null.
     */
    private AdManagerAdView adView;
    /**
     * Starts at -1 and stays so unless the extras supply a value; any value of 0 or less selects
     * an adaptive banner in createAdSize.
     */
    private int fixedAdHeight;

    /**
     * These static accessors let the anonymous AdListener and its paid-event handler read the
     * private fields.
     */
    public static final AdManagerAdView getAdView(BannerAdController2 controller) {
        return controller.adView;
    }

    public static final String getSavedUnitId(BannerAdController2 controller) {
        return controller.savedUnitId;
    }

    public static final String getCurrentUnitId(BannerAdController2 controller) {
        return controller.currentUnitId;
    }

    public static final AdEvents.Listener getListener(BannerAdController2 controller) {
        return controller.listener;
    }

    public static final String getAdTag(BannerAdController2 controller) {
        return controller.adTag;
    }

    /**
     * Width in dp is pixels divided by density, truncated; for example, 1080 px at density 2.625
     * gives 411.43, so 411 dp. A non-positive fixedAdHeight gives an anchored adaptive size for
     * the current orientation, otherwise a fixed widthDp by fixedAdHeight size. The size is logged
     * in both pixels and dp.
     */
    private final AdSize createAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Screen width in density-independent pixels
        int widthDp = (int) ((float) metrics.widthPixels / metrics.density);
        AdSize adSize;
        if (this.fixedAdHeight <= 0) {
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
        } else {
            adSize = new AdSize(widthDp, this.fixedAdHeight);
        }

        Intrinsics.checkNotNullExpressionValue(adSize, StringDecoder.decode("", ""));
        Logger.getInstance().log(activity, adSize.getWidthInPixels(activity) + StringDecoder.decode("", "") + adSize.getHeightInPixels(activity));
        Logger.getInstance().log(activity, adSize.getWidth() + StringDecoder.decode("", "") + adSize.getHeight());
        return adSize;
    }

    /**
     * Runs loadAd on the activity's UI thread, because Android views must be created and touched
     * there whatever thread the init callback arrives on.
     */
    private static final void loadOnUiThread(Activity activity, BannerAdController2 controller, AdEvents.Listener callback, boolean initialized) {
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
        activity.runOnUiThread(() -> {
            loadAd(initialized, controller, activity, callback);
        });
    }

    /**
     * When init succeeded, requests an ad with the config stored by load. Otherwise it reports
     * onLoadFailed to the callback, or does nothing if the callback is null.
     */
    private static final void loadAd(boolean initialized, BannerAdController2 controller, Activity activity, AdEvents.Listener callback) {
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
        if (initialized) {
            AdConfig adConfig = controller.config;
            if (adConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig = null;
            }

            controller.requestAd(activity, adConfig);
        } else if (callback != null) {
            callback.onLoadFailed(activity, new AdError(controller.adTag + StringDecoder.decode("", "")));
        }

    }

    /**
     * Each call creates a fresh view and assigns it to adView, so the listener callbacks and the
     * paid-event handler always read the most recent view.
     */
    private final void requestAd(Activity activity, AdConfig adConfig) {
        Context context = activity.getApplicationContext();

        try {
            // The view is built on the application context, while createAdSize still needs the
            // activity for display metrics.
            this.adView = new AdManagerAdView(context);
            this.adView.setAdSizes(this.createAdSize(activity));
            String unitId = adConfig.getUnitId();
            if (AppFlags.logEnabled) {
                Log.e(StringDecoder.decode("", ""), this.adTag + StringDecoder.decode("", "") + unitId);
            }

            // A null unit id throws here; the catch below turns that into an onLoadFailed call, so
            // currentUnitId is never set to null.
            Intrinsics.checkNotNullExpressionValue(unitId, StringDecoder.decode("", ""));
            this.currentUnitId = unitId;
            BaseAdView view = this.adView;
            if (view != null) {
                view.setAdUnitId(unitId);
            }

            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            // AdHelper.updateConsent(context, false) runs only when AppFlags.isEnabled and
            // AdNetworkState.isAvailable both return false.
            if (!AppFlags.isEnabled(context)) {
                if (!AdNetworkState.isAvailable(context)) {
                    AdHelper.updateConsent(context, false);
                }
            }

            AdManagerAdView managerView = this.adView;
            if (managerView != null) {
                managerView.loadAd(builder.build());
            }

            view = this.adView;
            if (view != null) {
                // Load, failure, impression and open events are forwarded to the listener; click
                // and close are only logged.
                view.setAdListener(new AdListener() {
                    // The response id is read when the paid event fires and is null if the view
                    // has been destroyed or has no response info.
                    private static void onPaidEvent(Context paidContext, BannerAdController2 controller, AdValue value) {
                        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
                        Intrinsics.checkNotNullParameter(value, StringDecoder.decode("", ""));
                        String unitId = BannerAdController2.getCurrentUnitId(controller);
                        BaseAdView paidView = BannerAdController2.getAdView(controller);
                        ResponseInfo responseInfo;
                        String responseId;
                        if (paidView != null && (responseInfo = paidView.getResponseInfo()) != null) {
                            responseId = responseInfo.getResponseId();
                        } else {
                            responseId = null;
                        }

                        AdHelper.trackPaidEvent(paidContext, value, unitId, responseId, BannerAdController2.getAdTag(controller), BannerAdController2.getSavedUnitId(controller));
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        if (BannerAdController2.getListener(BannerAdController2.this) == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        }

                        AdEvents.Listener callback = BannerAdController2.getListener(BannerAdController2.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }

                        // The loaded view and a fresh AdInfo are handed over, and the paid-event
                        // listener is registered only after a successful load.
                        callback.onAdLoaded(activity, BannerAdController2.getAdView(BannerAdController2.this), BannerAdController2.this.createAdRequest());
                        BaseAdView loadedView = BannerAdController2.getAdView(BannerAdController2.this);
                        if (loadedView != null) {
                            Context paidContext = context;
                            BannerAdController2 controller = BannerAdController2.this;
                            loadedView.setOnPaidEventListener(value -> onPaidEvent(paidContext, controller, value));
                        }

                        Logger.getInstance().log(context, BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Logger.getInstance().log(context, BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Logger.getInstance().log(context, BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        Intrinsics.checkNotNullParameter(loadError, StringDecoder.decode("", ""));
                        super.onAdFailedToLoad(loadError);
                        if (BannerAdController2.getListener(BannerAdController2.this) == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        }

                        AdEvents.Listener callback = BannerAdController2.getListener(BannerAdController2.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }

                        // The failure text joins the tag, the LoadAdError code and its message,
                        // and the same parts are logged.
                        callback.onLoadFailed(context, new AdError(BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", "")
                                + loadError.getCode() + StringDecoder.decode("", "") + loadError.getMessage()));
                        Logger.getInstance().log(context,
                                BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", "") + loadError.getCode()
                                + StringDecoder.decode("", "") + loadError.getMessage());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (BannerAdController2.getListener(BannerAdController2.this) == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        }

                        AdEvents.Listener callback = BannerAdController2.getListener(BannerAdController2.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }

                        callback.onAdImpression(context);
                        Logger.getInstance().log(context, BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        Logger.getInstance().log(context, BannerAdController2.getAdTag(BannerAdController2.this) + StringDecoder.decode("", ""));
                        if (BannerAdController2.getListener(BannerAdController2.this) == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        }

                        AdEvents.Listener callback = BannerAdController2.getListener(BannerAdController2.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }

                        // The listener is told after the log entry, with a fresh AdInfo that
                        // carries the current unit id.
                        callback.onAdOpened(context, BannerAdController2.this.createAdRequest());
                    }
                });
            }
        } catch (Throwable error) {
            // Any Throwable from creating, sizing or loading the view ends here. It is reported as
            // onLoadFailed and then logged, provided the listener was set by load.
            if (this.listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            }

            AdEvents.Listener callback = this.listener;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                callback = null;
            }

            callback.onLoadFailed(context, new AdError(this.adTag + StringDecoder.decode("", "")));
            Logger.getInstance().logError(context, error);
        }

    }

    @Override
    public void destroy(Activity activity) {
        // The view is destroyed and then set to null, so later pause and resume calls become
        // no-ops and the next request builds a new view.
        BaseAdView view = this.adView;
        if (view != null) {
            view.destroy();
        }

        this.adView = null;
        Logger.getInstance().log(activity, adTag + StringDecoder.decode("", ""));
    }

    @Override
    public String getId() {
        // Gives the tag, '@', and formatId of the current unit id; before any request the unit id
        // is "".
        return adTag + '@' + formatId(currentUnitId);
    }

    @Override
    public void load(Activity activity, AdItem item, AdEvents.Listener callback) {
        Logger.getInstance().log(activity, adTag + StringDecoder.decode("", ""));
        // All four inputs must be present. A null callback throws IllegalArgumentException, and
        // any other missing input is reported through callback.onLoadFailed.
        if (activity != null && item != null && item.getConfig() != null && callback != null) {
            listener = callback;
            AdConfig itemConfig = item.getConfig();
            Intrinsics.checkNotNullExpressionValue(itemConfig, StringDecoder.decode("", ""));
            config = itemConfig;
            AdConfig lastConfig = null;
            if (itemConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                itemConfig = null;
            }

            // With null extras the four option fields keep their earlier values; on a first load
            // that means false, null, false and -1.
            if (itemConfig.getExtras() != null) {
                AdConfig current = config;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    current = null;
                }

                wasRestored = current.getExtras().getBoolean(loadedKey);
                current = config;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    current = null;
                }

                savedUnitId = current.getExtras().getString(unitIdKey, "");
                current = config;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                    current = null;
                }

                showOnLoad = current.getExtras().getBoolean(enabledKey);
                current = config;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                } else {
                    lastConfig = current;
                }

                fixedAdHeight = lastConfig.getExtras().getInt(heightKey);
            }

            // Preloader.start runs before AdHelper.init is called.
            if (wasRestored) {
                Preloader.start();
            }

            BannerAdController2 controller = this;
            // The init callback's flag decides in loadAd whether a request is made or a failure is
            // reported.
            AdHelper.init(activity, showOnLoad, (initialized) -> {
                loadOnUiThread(activity, controller, callback, initialized);
            });
        } else if (callback == null) {
            throw new IllegalArgumentException(adTag + StringDecoder.decode("", ""));
        } else {
            callback.onLoadFailed(activity, new AdError(adTag + StringDecoder.decode("", "")));
        }

    }

    @Override
    public void pause() {
        BaseAdView view = adView;
        if (view != null) {
            view.pause();
        }

    }

    @Override
    public void resume() {
        BaseAdView view = adView;
        if (view != null) {
            view.resume();
        }

    }

    /**
     * Builds a new AdInfo on each call with the current unit id and a null fourth argument.
     */
    public AdInfo createAdRequest() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), currentUnitId, null);
    }

    /**
     * fixedAdHeight -1 selects an adaptive size until the extras override it.
     */
    public BannerAdController2() {
        adTag = StringDecoder.decode("", "");
        currentUnitId = "";
        fixedAdHeight = -1;
    }

    static {
        // The keys are set once, when the class is loaded, before any instance reads them in load.
        loadedKey = StringDecoder.decode("", "");
        unitIdKey = StringDecoder.decode("", "");
        enabledKey = StringDecoder.decode("", "");
        heightKey = StringDecoder.decode("", "");
        Companion = new Companion(null);
    }

    /**
     * Holds no members; the DefaultConstructorMarker constructor only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
