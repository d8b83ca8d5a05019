/*
 * Adapts a Google Mobile Ads interstitial to the MediationInterstitialAdapter contract. load reads
 * extras from the item's config and asks AdHelper for consent. ShowResultCallback and
 * ShowResultRunnable bring the answer back on the UI thread and call loadAd, whose AdLoadCallback
 * stores the ad and notifies the listener. show may first display a LoadingDialog and then calls
 * showAd, which installs full-screen callbacks that report shown, dismissed, failed and clicked
 * events. isConnected, set in loadAd, decides whether AdNetworkState is told when a show begins
 * and ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdWrapper extends MediationInterstitialAdapter {

    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Keys that load reads from the config's extras bundle.
     */
    public static final String keyRequestId = StringDecoder.decode("", "");
    public static final String keyTestMode = StringDecoder.decode("", "");
    public static final String keyRequestTag = StringDecoder.decode("", "");
    public static final String keyFullScreen = StringDecoder.decode("", "");

    /**
     * Copied from the extras by load: testMode turns on AdHelper's test mode, and requestTag and
     * requestId are passed to the loading dialog in show.
     */
    boolean testMode;
    String requestTag;
    String requestId = "";

    /**
     * Non-null means a loaded ad is ready; AdLoadCallback sets it, and dismissal or destroy clears
     * it.
     */
    InterstitialAd interstitialAd;
    AdConfig config;
    String adUnitId = "";
    /**
     * Set in load and read by the load and full-screen callbacks, each of which checks it for
     * null.
     */
    AdEvents.Listener listener;
    boolean fullScreen;
    /**
     * Created on each show and kept so that every exit path can dismiss it.
     */
    LoadingDialog loadingDialog = null;

    /**
     * Computed in loadAd; when false, showAd brackets the display with AdNetworkState begin and
     * end calls.
     */
    boolean isConnected = false;

    public InterstitialAdWrapper() {
    }

    /**
     * Uses the ad unit id recorded by the last loadAd call.
     */
    public AdInfo createAdInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adUnitId, null);
    }

    @Override
    public String getId() {
        return StringDecoder.decode("", "") + formatId(adUnitId);
    }

    @Override
    public void load(Activity activity, AdItem adItem, AdEvents.Listener listener) {
        Logger.getInstance().log(activity, StringDecoder.decode("", ""));
        // Any missing input stops the load: a null listener throws, and in every other case the
        // error goes to the listener.
        if (activity == null || adItem == null || adItem.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }

            listener.onAdError(activity, new AdError(StringDecoder.decode("", "")));
        } else {
            this.listener = listener;
            this.config = adItem.getConfig();
            // When the config has no extras, the test mode, tag, id and full-screen values keep
            // their previous values.
            if (this.config.getExtras() != null) {
                this.testMode = this.config.getExtras().getBoolean(keyTestMode);
                this.requestTag = this.config.getExtras().getString(keyRequestTag, "");
                this.requestId = this.config.getExtras().getString(keyRequestId, "");
                this.fullScreen = this.config.getExtras().getBoolean(keyFullScreen);
            }

            if (this.testMode) {
                AdHelper.enableTestMode();
            }

            // Loading continues asynchronously: ShowResultCallback receives the consent answer,
            // and loadAd is reached only on success.
            AdHelper.checkConsent(activity, this.fullScreen, new ShowResultCallback(this, activity, listener));
        }
    }

    @Override
    public synchronized boolean isLoaded() {
        return this.interstitialAd != null;
    }

    /**
     * Swallows exceptions so that closing the dialog never breaks the show, dismiss or destroy
     * paths.
     */
    private void dismissLoadingDialog() {
        try {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls callback exactly once, after the try: with true only when show on the ad returned
     * normally, and with false when no ad was loaded or anything threw.
     */
    private void showAd(final Activity activity, final MediationInterstitialAdapter.ShowCallback callback) {
        // All the callbacks below use the application context rather than the activity.
        final Context context = activity.getApplicationContext();
        boolean isShown = false;

        try {
            if (this.interstitialAd != null) {
                // Installed before show is called, so the ad's full-screen events reach this
                // wrapper.
                this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        if (InterstitialAdWrapper.this.listener != null) {
                            InterstitialAdWrapper.this.listener.onAdShown(context);
                        }

                        Logger.getInstance().log(context, StringDecoder.decode("", ""));
                        InterstitialAdWrapper.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Ends the bracket that the beginAdShow call below opened under the same
                        // flag.
                        if (!InterstitialAdWrapper.this.isConnected) {
                            AdNetworkState.getInstance().endAdShow(context);
                        }

                        // Clearing the ad makes isLoaded false, so another load is needed before
                        // the next show.
                        InterstitialAdWrapper.this.interstitialAd = null;
                        if (InterstitialAdWrapper.this.listener != null) {
                            InterstitialAdWrapper.this.listener.onAdDismissed(context);
                        }

                        Logger.getInstance().log(context, StringDecoder.decode("", ""));
                        InterstitialAdWrapper.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failure to show ends the bracket and reaches the listener as a
                        // dismissal, not an error; unlike dismissal, it leaves interstitialAd set.
                        if (!InterstitialAdWrapper.this.isConnected) {
                            AdNetworkState.getInstance().endAdShow(context);
                        }

                        if (InterstitialAdWrapper.this.listener != null) {
                            InterstitialAdWrapper.this.listener.onAdDismissed(context);
                        }

                        Logger.getInstance().log(context, StringDecoder.decode("", "") + adError.toString());
                        InterstitialAdWrapper.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Logger.getInstance().log(context, StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (InterstitialAdWrapper.this.listener != null) {
                            InterstitialAdWrapper.this.listener.onAdClicked(context, InterstitialAdWrapper.this.createAdInfo());
                        }

                        Logger.getInstance().log(context, StringDecoder.decode("", ""));
                    }
                });
                // Opens the show bracket that the dismiss and failure callbacks close.
                if (!this.isConnected) {
                    AdNetworkState.getInstance().beginAdShow(context);
                }

                this.interstitialAd.show(activity);
                isShown = true;
            }
        } catch (Exception e) {
            // On any exception the dialog is closed and isShown stays false.
            e.printStackTrace();
            this.dismissLoadingDialog();
        }

        if (callback != null) {
            callback.onShowResult(isShown);
        }

    }

    @Override
    public synchronized void show(final Activity activity, final MediationInterstitialAdapter.ShowCallback callback) {
        activity.getApplicationContext();

        try {
            // When createLoadingDialog returns null, the ad is shown at once; otherwise showAd
            // runs only from the dialog's onFinished.
            this.loadingDialog = this.createLoadingDialog(activity, this.requestId, StringDecoder.decode("", ""), this.requestTag);
            if (this.loadingDialog != null) {
                this.loadingDialog.setCallback(new LoadingDialog.Callback() {
                    @Override
                    public void onFinished() {
                        InterstitialAdWrapper.this.showAd(activity, callback);
                    }
                });
                this.loadingDialog.show();
            } else {
                this.showAd(activity, callback);
            }
        } catch (Throwable e) {
            // Setup failures close the dialog and report false to callback.
            e.printStackTrace();
            this.dismissLoadingDialog();
            if (callback != null) {
                callback.onShowResult(false);
            }
        }

    }

    @Override
    public synchronized void destroy(Activity context) {
        try {
            if (this.interstitialAd != null) {
                this.interstitialAd.setFullScreenContentCallback(null);
                this.interstitialAd = null;
            }
            this.dismissLoadingDialog();
            this.loadingDialog = null;

            Logger.getInstance().log(context, StringDecoder.decode("", ""));
        } catch (Throwable e) {
            Logger.getInstance().logError(context, e);
        }

    }

    /**
     * Runs on the UI thread from ShowResultRunnable after consent succeeds: it records the ad
     * unit, computes isConnected and starts the asynchronous load, whose result arrives in
     * AdLoadCallback.
     */
    final void loadAd(Activity activity, AdConfig adConfig) {
        Context context = activity.getApplicationContext();

        try {
            String adUnitId = adConfig.getAdUnitId();
            if (AppFlags.DEBUG) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adUnitId);
            }

            this.adUnitId = adUnitId;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Test devices count as connected whatever AdNetworkState reports.
            this.isConnected = AppFlags.isTestDevice(context) || AdNetworkState.isConnected(context);
            AdHelper.setConnected(context, this.isConnected);
            InterstitialAd.load(context.getApplicationContext(), adUnitId, adRequestBuilder.build(), new AdLoadCallback(this, context));
        } catch (Throwable e) {
            // Errors thrown while starting the load go to the listener and are not rethrown.
            if (this.listener != null) {
                this.listener.onAdError(context, new AdError(StringDecoder.decode("", "")));
            }

            Logger.getInstance().logError(context, e);
        }

    }
}
