/*
 * Loads one Google Mobile Ads native ad for an activity and gives the caller a finished view built
 * from it. load checks its arguments, copies optional settings from the item's config extras, then
 * waits on AdHelper.loadAdConfig. That callback moves to the UI thread and either starts the ad
 * request or reports a failure. When the SDK delivers an ad, onNativeAdLoaded destroys any
 * previous ad, builds the view and passes it to the listener with the AdInfo from buildRequest;
 * paid events then go to AdHelper. The listener, config, current ad and ad unit id are instance
 * state shared by all these steps, so load must run before any callback reads them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.obrobex.admanager.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NativeBannerAd extends AdAdapter {
    /**
     * Prefix for every log line, error message and getId result from this instance.
     */
    private final String logTag = StringDecoder.decode("", "");
    /**
     * The int stored under this key is used as the AdChoices placement in NativeAdOptions, with 1
     * when the key is absent.
     */
    public static final String keyAdCount = StringDecoder.decode("", "");
    public static final String keyLayoutId = StringDecoder.decode("", "");
    public static final String keyRootLayoutId = StringDecoder.decode("", "");
    public static final String keyPreload = StringDecoder.decode("", "");
    public static final String keyLabel = StringDecoder.decode("", "");
    public static final String keyAutoRefresh = StringDecoder.decode("", "");
    public static final Companion Companion = new Companion(null);
    /**
     * Set by load; the load, click, impression and failure callbacks throw if they find it unset.
     */
    private AdEvents.Listener listener;
    /**
     * Set by load and read by showOrFallback to start the request.
     */
    private AdConfig config;
    /**
     * The ad currently shown; a newly loaded ad destroys the old one first, and destroy clears it.
     */
    private NativeAd nativeAd;
    /**
     * Filled by loadNativeAd; getId, buildRequest and paid-event reports read it, so before a load
     * they see the initial value.
     */
    private String adUnitId = "";
    /**
     * Stays null until a load finds config extras; passed with each paid-event report.
     */
    private String adLabel;
    private boolean preloadAds;
    /**
     * Passed to AdHelper.loadAdConfig on every load.
     */
    private boolean autoRefresh;
    private int adChoicesPlacement = 1;
    /**
     * Both layout ids keep these defaults unless the config extras override them, and an override
     * carries over to later loads that have no extras.
     */
    private int layoutId = R.layout.ad_native_banner;
    private int rootLayoutId = R.layout.ad_native_banner_root;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Accessors used by NativeBannerAdListener
    public static final AdEvents.Listener getListener(NativeBannerAd bannerAd) {
        return bannerAd.listener;
    }

    public static final String getLogTag(NativeBannerAd bannerAd) {
        return bannerAd.logTag;
    }

    /**
     * Returns null when no ad is given, when Prefs.isFiltered matches the headline and body joined
     * by a space, or when any step throws (the error is logged); otherwise it returns the inflated
     * root layout holding the filled NativeAdView. The layout comes from the parameter, but the
     * root layout always comes from the rootLayoutId field.
     */
    private final synchronized View createAdView(Activity activity, int layoutId, NativeAd nativeAd) {
        View nativeAdView;
        Context context = activity.getApplicationContext();
        try {
            // Inflated with no parent, so the wrapper's layout params below decide its width and
            // height.
            View adRootView = LayoutInflater.from(activity).inflate(layoutId, null);
            if (nativeAd == null) {
                return null;
            }
            // Check whether this ad should be treated as filtered
            if (Prefs.isFiltered(context,
                    nativeAd.getHeadline() + " " + nativeAd.getBody())) {
                return null;
            }
            // Registering the asset views lets the SDK tie clicks and impressions to them. The
            // four ids must exist in the layout that layoutId names, or the checks below throw and
            // the method returns null.
            NativeAdView nativeAdView2 = new NativeAdView(context);
            nativeAdView2.addView(adRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            nativeAdView2.setHeadlineView(adRootView.findViewById(R.id.ad_title_textview));
            nativeAdView2.setBodyView(adRootView.findViewById(R.id.ad_describe_textview));
            nativeAdView2.setCallToActionView(adRootView.findViewById(R.id.ad_action_button));
            nativeAdView2.setIconView(adRootView.findViewById(R.id.ad_icon_imageview));

            View headlineView = nativeAdView2.getHeadlineView();
            // Throws when the view is missing; the catch below turns that into a null result, as
            // it does for a failed cast.
            Intrinsics.checkNotNull(headlineView,
                    StringDecoder.decode("", ""));
            ((TextView) headlineView).setText(nativeAd.getHeadline());
            View bodyView = nativeAdView2.getBodyView();
            Intrinsics.checkNotNull(bodyView,
                    StringDecoder.decode("", ""));
            ((TextView) bodyView).setText(nativeAd.getBody());
            View actionButton = nativeAdView2.getCallToActionView();
            Intrinsics.checkNotNull(actionButton,
                    StringDecoder.decode("", ""));
            ((TextView) actionButton).setText(nativeAd.getCallToAction());

            // The icon is optional; without one the icon view is hidden, so the layout collapses
            // around it.
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon != null) {
                View iconView = nativeAdView2.getIconView();
                Intrinsics.checkNotNull(iconView,
                        StringDecoder.decode("", ""));
                ((ImageView) iconView).setImageDrawable(icon.getDrawable());
            } else {
                View iconView = nativeAdView2.getIconView();
                Intrinsics.checkNotNull(iconView,
                        StringDecoder.decode("", ""));
                ((ImageView) iconView).setVisibility(View.GONE);
            }

            // The ad is attached only after every asset view is registered and filled.
            nativeAdView2.setNativeAd(nativeAd);
            // The root layout must contain ad_native_banner_root_linearLayout, and it must be a
            // LinearLayout, because the wrapper is added there.
            View rootView = LayoutInflater.from(activity).inflate(rootLayoutId, null);
            Intrinsics.checkNotNullExpressionValue(rootView, StringDecoder.decode("", ""));
            View rootAdView = rootView.findViewById(R.id
                    .ad_native_banner_root_linearLayout);
            Intrinsics.checkNotNull(rootAdView,
                            StringDecoder.decode("", ""));
            ((LinearLayout) rootAdView).addView(nativeAdView2);
            nativeAdView = rootView;
        } catch (Throwable throwable) {
            Logger.getInstance().logError(context, throwable);
            return null;
        }
        return nativeAdView;
    }

    /**
     * Posts showOrFallback to the activity's UI thread, so the ad request or failure report runs
     * there whichever thread the config callback used.
     */
    private static final void showAdOnUiThread(Activity activity,
            NativeBannerAd bannerAd, AdEvents.Listener listener, boolean hasConfig) {
        Intrinsics.checkNotNullParameter(bannerAd,
                StringDecoder.decode("", ""));
        activity.runOnUiThread(() -> showOrFallback(hasConfig, bannerAd, activity, listener));
    }

    /**
     * With hasConfig true it starts the request with the config stored by load. With false it
     * reports a failure, or does nothing when there is no listener.
     */
    private static final void showOrFallback(boolean hasConfig,
            NativeBannerAd bannerAd, Activity activity, AdEvents.Listener listener) {
        Intrinsics.checkNotNullParameter(bannerAd,
                StringDecoder.decode("", ""));
        if (hasConfig) {
            AdConfig cfg = bannerAd.config;
            if (cfg == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                cfg = null;
            }
            bannerAd.loadNativeAd(activity, cfg);
        } else if (listener != null) {
            listener.onAdFailedToLoad(activity,
                    new AdError(bannerAd.logTag + StringDecoder.decode("", "")));
        }
    }

    /**
     * Builds and fires one AdLoader request; the result arrives later through the forNativeAd
     * callback or NativeBannerAdListener. Any exception while building is logged and reported as a
     * load failure whose text is logTag followed by the exception.
     */
    private final void loadNativeAd(Activity activity, AdConfig adConfig) {
        Context context = activity.getApplicationContext();
        try {
            String adUnitId = adConfig.getAdUnitId();
            if (AppFlags.DEBUG) {
                Log.e(StringDecoder.decode("", ""), logTag + StringDecoder.decode("", "") + adUnitId);
            }

            // Off test devices with no network, AdHelper.configure is called with false, and the
            // request still goes ahead.
            if (!AppFlags.isTestDevice(context) && AdNetworkState.isNetworkAvailable(context) != true) {
                AdHelper.configure(context, false);
            }

            Intrinsics.checkNotNullExpressionValue(adUnitId,
                    StringDecoder.decode("", ""));
            // Stored before the request, so getId, buildRequest and paid events report the unit
            // that was actually requested.
            this.adUnitId = adUnitId;
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            // The success callback and the ad listener are both attached before build(), because
            // the loader is built and used once.
            setLoadListener(activity, builder);
            builder.withAdListener(new NativeBannerAdListener(context, this));

            NativeAdOptions.Builder adRequestConfigBuilder = new NativeAdOptions.Builder();
            // The SDK downloads image assets itself and returns one image per asset instead of
            // URLs.
            adRequestConfigBuilder.setReturnUrlsForImageAssets(false);
            adRequestConfigBuilder.setRequestMultipleImages(false);
            adRequestConfigBuilder.setAdChoicesPlacement(adChoicesPlacement);
            adRequestConfigBuilder.setMediaAspectRatio(2);
            adRequestConfigBuilder.setVideoOptions(new VideoOptions.Builder().build());
            builder.withNativeAdOptions(adRequestConfigBuilder.build());

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // A plain request with no extra targeting.
            builder.build().loadAd(adRequestBuilder.build());
        } catch (Throwable throwable) {
            Logger.getInstance().logError(context, throwable);
            if (listener != null) {
                listener.onAdFailedToLoad(context, new AdError(logTag + throwable));
            }
        }
    }

    /**
     * Keeps the application context for logging and the activity for inflating, both captured by
     * the callback.
     */
    private final void setLoadListener(Activity activity,
            AdLoader.Builder adLoaderBuilder) {
        Context context = activity.getApplicationContext();
        adLoaderBuilder.forNativeAd(nativeAd -> onNativeAdLoaded(this, context,
                activity, nativeAd));
    }

    /**
     * Runs when the SDK returns an ad. It swaps the ad into nativeAd, builds the view, and then
     * reports either onAdLoaded with the view or onAdFailedToLoad.
     */
    private static final void onNativeAdLoaded(NativeBannerAd bannerAd,
            Context context, Activity activity, NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(bannerAd,
                StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(activity,
                StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(nativeAd, StringDecoder.decode("", ""));
        // The previous ad is destroyed before it is replaced, so only one live ad is held per
        // instance.
        if (bannerAd.nativeAd != null) {
            bannerAd.nativeAd.destroy();
        }
        bannerAd.nativeAd = nativeAd;
        Logger.getInstance().logInfo(context, bannerAd.logTag + StringDecoder.decode("", ""));

        View nativeAdView = bannerAd.createAdView(activity, bannerAd.layoutId, bannerAd.nativeAd);
        // Fails fast when load never set a listener, even before the built view is checked.
        if (bannerAd.listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        if (nativeAdView != null) {
            AdEvents.Listener listener = bannerAd.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                listener = null;
            }
            // Each call builds a new AdInfo with the current adUnitId.
            listener.onAdLoaded(activity, nativeAdView, bannerAd.buildRequest());
            NativeAd nativeAd1 = bannerAd.nativeAd;
            if (nativeAd1 != null) {
                // Paid reporting is attached only after the view is delivered; an ad whose view
                // could not be built stays in nativeAd with no paid listener.
                nativeAd1.setOnPaidEventListener(adValue ->
                        onPaidEvent(context, bannerAd, adValue)
                );
            }
        } else {
            AdEvents.Listener listener = bannerAd.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                listener = null;
            }
            // Reached when createAdView returned null: a filtered ad, a missing or wrong view in a
            // layout, or another exception.
            listener.onAdFailedToLoad(context, new AdError(bannerAd.logTag + StringDecoder.decode("", "")));
        }
    }

    /**
     * Reads bannerAd.nativeAd when the event fires, not the ad the listener was attached to. After
     * a newer load the response id therefore comes from the newer ad, and it is null once destroy
     * has cleared the ad or when no response info exists.
     */
    private static final void onPaidEvent(Context context,
            NativeBannerAd bannerAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(bannerAd,
                StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(adValue,
                StringDecoder.decode("", ""));
        String adUnitId = bannerAd.adUnitId;
        NativeAd nativeAd_ = bannerAd.nativeAd;
        String responseId;
        if (nativeAd_ != null) {
            ResponseInfo responseInfo = nativeAd_.getResponseInfo();
            if (responseInfo != null) {
                responseId = responseInfo.getResponseId();
            } else {
                responseId = null;
            }
        } else {
            responseId = null;
        }
        AdHelper.reportPaidEvent(context, adValue, adUnitId,
                responseId, bannerAd.logTag, bannerAd.adLabel);
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            NativeAd nativeAd_ = this.nativeAd;
            if (nativeAd_ != null) {
                nativeAd_.destroy();
            }
            this.nativeAd = null;
        } catch (Throwable throwable) {
            Logger.getInstance().logError(activity, throwable);
        }
    }

    @Override
    public String getId() {
        return logTag + "@" + formatId(this.adUnitId);
    }

    @Override
    public void load(Activity activity, AdItem itm, AdEvents.Listener listener) {
        Logger.getInstance().logInfo(activity, logTag +
                StringDecoder.decode("", ""));

        // Validate parameters
        if (activity != null) {
            if (itm != null) {
                if (itm.getConfig() != null) {
                    if (listener != null) {
                        this.listener = listener;
                        AdConfig acfg = itm.getConfig();
                        Intrinsics.checkNotNullExpressionValue(acfg,
                                StringDecoder.decode("", ""));
                        this.config = acfg;
                        if (acfg == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            acfg = null;
                        }

                        // Read optional settings from the extras
                        if (acfg.getExtras() != null) {
                            AdConfig cfg1 = config;
                            if (cfg1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                cfg1 = null;
                            }
                            // Missing int keys fall back to 1 and to the two built-in layouts.
                            // Without extras, settings from an earlier load on this instance are
                            // kept.
                            preloadAds = cfg1.getExtras().getBoolean(keyPreload);
                            AdConfig cfg2 = config;
                            if (cfg2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                cfg2 = null;
                            }
                            adChoicesPlacement = cfg2.getExtras().getInt(keyAdCount, 1);
                            AdConfig cfg3 = config;
                            if (cfg3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                cfg3 = null;
                            }
                            layoutId = cfg3.getExtras().getInt(keyLayoutId, R.layout.ad_native_banner);
                            AdConfig cfg4 = config;
                            if (cfg4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                cfg4 = null;
                            }
                            rootLayoutId = cfg4.getExtras().getInt(keyRootLayoutId,
                                    R.layout.ad_native_banner_root);
                            AdConfig cfg5 = config;
                            if (cfg5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                cfg5 = null;
                            }
                            adLabel = cfg5.getExtras().getString(keyLabel, "");
                            AdConfig cfg6 = config;
                            if (cfg6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                                cfg6 = null;
                            }
                            autoRefresh = cfg6.getExtras().getBoolean(keyAutoRefresh);
                        }

                        // Preloading is started before the config lookup, not after it.
                        if (preloadAds) {
                            Preloader.preload();
                        }

                        // Captures this instance for the callback lambda.
                        NativeBannerAd nativeBannerAd = this; // 'this' context
                        AdHelper.loadAdConfig(activity, autoRefresh,
                                hasConfig -> {
                                    AdEvents.Listener listener_ = listener;
                                    showAdOnUiThread(activity, nativeBannerAd, listener_, hasConfig);
                                });

                        // Returns so the success path skips the invalid-argument handling below.
                        return;
                    } else {
                        throw new IllegalArgumentException(logTag +
                                StringDecoder.decode("", ""));
                    }
                }
            }
        }

        // Invalid arguments: without a listener fail hard, otherwise notify it
        if (listener == null) {
            // With a listener present the failure is reported to it instead; when the activity was
            // the missing value, that report gets a null activity.
            throw new IllegalArgumentException(logTag +
                    StringDecoder.decode("", ""));
        }
        listener.onAdFailedToLoad(activity,
                new AdError(logTag + StringDecoder.decode("", "")));
    }

    /**
     * Builds a new AdInfo on each call: two fixed strings, the current adUnitId and null.
     */
    public AdInfo buildRequest() {
        return new AdInfo(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            adUnitId, null);
    }

    @Override
    public void pause() {}
    @Override
    public void resume() {}
}
