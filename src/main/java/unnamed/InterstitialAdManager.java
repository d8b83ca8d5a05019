/*
 * Wraps a Google Mobile Ads interstitial behind the mediation adapter interface. load checks its
 * arguments, stores the listener and config, and asks AdHelper.checkAd whether to proceed.
 * AdCheckCallback and ResultRunnable carry the answer to the UI thread, where loadAd builds the
 * request and hands the result to InterstitialManagerLoadCallback. show proceeds only while
 * isLoaded holds, and its FullScreenContentCallback reports to the listener and the ShowCallback.
 * The ad, ad unit id, listener and personalization flag are fields shared with these callbacks and
 * PaidEventListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager extends MediationInterstitialAdapter {

    /**
     * Extras keys read from the AdConfig in load and loadAd.
     */
    private static final String LOG_TAG;
    public static final String KEY_AD_UNIT;
    public static final String KEY_LOAD_FLAG;
    public static final String KEY_USE_CUSTOM;

    static {
        LOG_TAG = StringDecoder.decode("", "");
        KEY_LOAD_FLAG = StringDecoder.decode("", "");
        KEY_AD_UNIT = StringDecoder.decode("", "");
        KEY_USE_CUSTOM = StringDecoder.decode("", "");
    }

    // The app's own interstitial manager, which the main screen reaches under this adapter's name.
    public static FullScreenAdManager getInstance() {
        return FullScreenAdManager.getInstance();
    }

    /**
     * Adds nothing to FullScreenAdManager.AdCloseListener; it only gives that type a name under
     * this class.
     */
    public interface AdCloseListener extends FullScreenAdManager.AdCloseListener {
    }

    /**
     * Null until a load succeeds, and reset to null on dismissal, on show failure, on expiry in
     * isLoaded, or in destroy.
     */
    InterstitialAd interstitialAd = null;
    String adUnitId = "";
    /**
     * -1 means no load time has been recorded; isLoaded measures the ad's age from this value.
     */
    long loadTimeMillis = -1L;

    AdEvents.Listener callback;
    FullScreenContentCallback fullScreenCallback;
    AdConfig adConfig;
    InterstitialAdLoadCallback loadCallback;

    boolean reloadRequested;
    String mediationId;
    boolean useCustomKey;
    /**
     * Set by loadAd from network state and passed to AdHelper.configure; when true, show and its
     * callbacks skip the AdNetworkState session calls.
     */
    boolean useNonPersonalized = false;

    @Override
    public void destroy(Activity activity) {
        try {
            // Clear listener and ad object
            if (interstitialAd != null) {
                // The callback is detached before the reference is dropped, so the ad no longer
                // calls back into this manager; any throwable is logged, not rethrown.
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;
            }
            callback = null;
            fullScreenCallback = null;
            loadCallback = null;
            Logger.getInstance().log(activity, StringDecoder.decode("", ""));
        } catch (Throwable t) {
            Logger.getInstance().logError(activity, t);
        }
    }

    @Override
    public String getId() {
        return StringDecoder.decode("", "") + formatId(adUnitId);
    }

    @Override
    public void load(Activity activity, AdItem adItem, AdEvents.Listener adListener) {
        Logger.getInstance().log(activity, StringDecoder.decode("", ""));
        // A null listener throws, because the failure could not be reported; any other missing
        // argument goes to onAdFailedToLoad, with activity possibly null.
        if (activity == null || adItem == null || adItem.getConfig() == null || adListener == null) {
            if (adListener == null) 
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            // Notify failure if activity or adItem is invalid
            adListener.onAdFailedToLoad(activity, new AdError(StringDecoder.decode("", "")));
            return;
        }
        this.callback = adListener;
        this.adConfig = adItem.getConfig();
        // False when the config has no extras; loadAd reads the same key again.
        useCustomKey = adConfig.getExtras() != null && adConfig.getExtras().getBoolean(KEY_USE_CUSTOM);

        // Loading continues asynchronously: AdCheckCallback receives the result, and on success
        // loadAd runs on the UI thread.
        AdHelper.checkAd(activity, useCustomKey, new AdCheckCallback(this, activity, adListener));
    }

    @Override
    public boolean isLoaded() {
        // Example: an ad loaded 5 hours ago gives 18,000,000 ms, above the 14,400,000 ms limit, so
        // the ad is discarded and false is returned. With loadTimeMillis still -1 the age exceeds
        // the current time, so this also returns false.
        long elapsedTime = System.currentTimeMillis() - loadTimeMillis;
        long timeoutDuration = 3600000L * 4L; // 4 hours in milliseconds
        if (elapsedTime > timeoutDuration) {
            interstitialAd = null;
            return false;
        }
        // Return true if an ad object is loaded (and not expired)
        return interstitialAd != null;
    }

    @Override
    public void show(Activity activity, final MediationInterstitialAdapter.ShowCallback showCallback) {
        // For a declared Activity parameter, instanceof fails only on null, so a null activity
        // throws here.
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (isLoaded()) {
            InterstitialAd ad = interstitialAd;
            fullScreenCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (activity != null) {
                        if (!useNonPersonalized) {
                            AdNetworkState.getInstance().endAdSession(activity);
                        }
                        Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                        if (callback != null) {
                            callback.onAdDismissed(activity);
                        }
                    }
                    // Clear references to release memory
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                        interstitialAd = null;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError showError) {
                    // Runs under the same lock as onAdShowedFullScreenContent, so these two
                    // handlers never run at the same time.
                    synchronized (InterstitialAdManager.this.lock) {
                        if (activity != null) {
                            if (!useNonPersonalized) {
                                AdNetworkState.getInstance().endAdSession(activity);
                            }
                            // A failed show discards the ad, so isLoaded returns false and a new
                            // load is needed.
                            interstitialAd = null;
                            Logger.getInstance().log(activity, StringDecoder.decode("", "") + showError.getMessage());
                            if (showCallback != null) {
                                showCallback.onShowResult(false);
                            }
                        }
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    synchronized (InterstitialAdManager.this.lock) {
                        if (activity != null) {
                            Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                            if (showCallback != null) {
                                // Success is reported when the ad appears; the later dismissal
                                // goes to the load listener instead.
                                showCallback.onShowResult(true);
                            }
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (callback != null) {
                        callback.onAdClicked(activity, getAdInfo());
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }
            };
            // The content callback is attached and the session begun before show, so a dismissal
            // or failure can end that session.
            ad.setFullScreenContentCallback(fullScreenCallback);
            if (!useNonPersonalized) {
                AdNetworkState.getInstance().beginAdSession(activity);
            }
            ad.show(activity);
        } else {
            // Notify failure if ad is not ready to show (or expired)
            if (showCallback != null) {
                showCallback.onShowResult(false);
            }
        }
    }

    public AdInfo getAdInfo() {
        // Two fixed labels plus the current adUnitId; the last field is always null.
        return new AdInfo(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                adUnitId, null);
    }

    /**
     * Called from ResultRunnable after a successful check; the load callback receives the
     * application context rather than the activity.
     */
    final void loadAd(Activity appContext, AdConfig config) {
        Context context = appContext.getApplicationContext();
        // Without extras, these three fields keep whatever values they already hold.
        if (config.getExtras() != null) {
            reloadRequested = config.getExtras().getBoolean(KEY_LOAD_FLAG);
            mediationId = config.getExtras().getString(KEY_AD_UNIT, "");
            useCustomKey = config.getExtras().getBoolean(KEY_USE_CUSTOM);
        }
        if (reloadRequested) {
            AdHelper.initialize();
        }
        try {
            String adId = config.getAdUnitId();
            if (AppFlags.DEBUG) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adId);
            }
            adUnitId = adId;
            AdRequest request = new AdRequest.Builder().build();
            loadCallback = new InterstitialManagerLoadCallback(this, context);
            // True when either connectivity check passes, and false only when both fail.
            if (AppFlags.isNetworkAvailable(context) || AdNetworkState.isConnected(context)) {
                useNonPersonalized = true;
            } else {
                useNonPersonalized = false;
            }
            AdHelper.configure(context, useNonPersonalized);
            InterstitialAd.load(context, adUnitId, request, loadCallback);
        } catch (Throwable t) {
            // Any throwable during setup becomes a load failure if a listener is still set
            // (destroy clears it), and it is always logged.
            if (callback != null) {
                callback.onAdFailedToLoad(context, new AdError(StringDecoder.decode("", "")));
            }
            Logger.getInstance().logError(context, t);
        }
    }
}
