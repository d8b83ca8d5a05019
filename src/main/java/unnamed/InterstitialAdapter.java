/*
 * Wraps a myTarget interstitial ad in the mediation adapter contract. load checks its inputs, the
 * restriction flag and the API level, then initializes the SDK, builds an ad from the config id
 * and attaches a listener that relays SDK callbacks to the mediation listener. The adLoaded flag
 * gates isLoaded and show: the SDK load callback sets it, and load and show clear it. show marks
 * an ad show as begun in the shared network state, and the dismiss callback or a show failure ends
 * it. destroy detaches the listener and releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import com.my.target.ads.InterstitialAd;
import com.my.target.common.MyTargetManager;
import com.my.target.common.models.IAdLoadingError;

public class InterstitialAdapter extends MediationInterstitialAdapter {

    private final static String logTag = StringDecoder.decode("", "");
    String adUnitId;
    AdConfig adConfig;
    boolean adLoaded = false;
    InterstitialAd interstitialAd;

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (interstitialAd != null) {
                interstitialAd.setListener(null);
                interstitialAd.destroy();
                interstitialAd = null;
            }
            Logger.getInstance().log(activity, StringDecoder.decode("", ""));
        } catch (Throwable throwable) {
            Logger.getInstance().logError(activity, throwable);
        }

    }

    @Override
    public String getId() {
        return StringDecoder.decode("", "") + formatId(adUnitId);
    }

    @Override
    public void load(final Activity activity, AdItem adItem, AdEvents.Listener listener) {

        Logger.getInstance().log(activity, StringDecoder.decode("", ""));

        // A null listener has no way to be told of a failure, so it is the only missing input that
        // throws. Other missing inputs are reported through onAdLoadFailed before the method
        // returns.
        if (activity == null || adItem == null || adItem.getConfig() == null || listener == null) {
            if (listener != null) {
                listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            }
            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }

            return;
        }

        if (AppFlags.isRestricted(activity)) {
            listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            return;
        }

        // Devices below API 21 fail the load at once, without touching the SDK.
        if (Build.VERSION.SDK_INT < 21) {
            listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            return;
        }

        MyTargetManager.initSdk(activity);

        adConfig = adItem.getConfig();
        // Cleared before the new request so isLoaded reports false until this request's onLoad
        // callback arrives.
        adLoaded = false;

        try {
            adUnitId = adConfig.getId();
            // The config id must parse as an integer slot id, so "123" yields slot 123. A
            // non-numeric id throws NumberFormatException, which the catch below turns into a load
            // failure.
            interstitialAd = new InterstitialAd(Integer.parseInt(adConfig.getId()), activity.getApplicationContext());
            interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
                @Override
                public void onClick(InterstitialAd ad) {
                    if (listener != null) {
                        listener.onAdClicked(activity, getAdapterResponseInfo());
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onDismiss(InterstitialAd ad) {
                    // Pairs with beginAdShow in show, so the shared state records that the ad is
                    // no longer on screen.
                    AdNetworkState.getInstance().endAdShow(activity);
                    if (listener != null) {
                        listener.onAdClosed(activity);
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onDisplay(InterstitialAd ad) {
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                    if (listener != null) {
                        listener.onAdShown(activity);
                    }
                }

                @Override
                public void onLoad(InterstitialAd ad) {
                    if (listener != null) {
                        // Set before notifying the listener, so isLoaded already returns true if
                        // the listener calls show from onAdLoaded.
                        adLoaded = true;
                        listener.onAdLoaded(activity, null, getAdapterResponseInfo());
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onNoAd(IAdLoadingError error, InterstitialAd ad) {
                    if (listener != null) {
                        listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "") + error.getCode() + " " + error.getMessage()));
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", "") + error.getCode() + " " + error.getMessage());
                }

                @Override
                public void onVideoCompleted(InterstitialAd ad) {
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }
            });
            interstitialAd.load();
        } catch (Throwable e) {
            listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            Logger.getInstance().logError(activity, e);
        }

    }

    @Override
    public synchronized boolean isLoaded() {
        // Needs both an ad instance and a completed load. After show or destroy, this returns
        // false.
        return interstitialAd != null && adLoaded;
    }

    @Override
    public synchronized void show(Activity activity, ShowCallback showCallback) {
        boolean success = false;
        try {
            if (interstitialAd != null && adLoaded) {
                AdNetworkState.getInstance().beginAdShow(activity);
                interstitialAd.show();
                // Cleared after showing so the same loaded ad cannot be shown twice; a new load is
                // required.
                adLoaded = false;
                success = true;
            }
        } catch (Throwable th) {

            th.printStackTrace();
            // Undoes beginAdShow when show throws, so the shared state is not left marked as
            // showing.
            AdNetworkState.getInstance().endAdShow(activity);
        }
        // Reports false when there was no loaded ad or show threw, and true only after show
        // returned normally.
        if (showCallback != null) {
            showCallback.onShowResult(success);
        }

    }


    public AdInfo getAdapterResponseInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adUnitId, null);
    }
}
