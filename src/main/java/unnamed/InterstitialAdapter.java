package unnamed;

import android.app.Activity;
import android.os.Build;

public class InterstitialAdapter extends MediationInterstitialAdapter {

    private final static String logTag = StringDecoder.decode("", "");
    String adUnitId;
    AdConfig adConfig;
    boolean adLoaded = false;
    NetworkInterstitialAd interstitialAd;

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
    public String getSdkVersion() {
        return StringDecoder.decode("", "") + formatAdUnitId(adUnitId);
    }

    @Override
    public void loadAd(final Activity activity, AdItem adItem, AdEvents.Listener listener) {

        Logger.getInstance().log(activity, StringDecoder.decode("", ""));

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

        if (Build.VERSION.SDK_INT < 21) {
            listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            return;
        }

        AdSdkInitializer.initialize(activity);

        adConfig = adItem.getConfig();

        try {
            adUnitId = adConfig.getId();
            interstitialAd = new NetworkInterstitialAd(Integer.parseInt(adConfig.getId()), activity.getApplicationContext());
            interstitialAd.setListener(new NetworkInterstitialAd.Listener() {
                @Override
                public void onClick(NetworkInterstitialAd ad) {
                    if (listener != null) {
                        listener.onAdClicked(activity, getAdapterResponseInfo());
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onDismiss(NetworkInterstitialAd ad) {
                    AdShowTracker.getInstance().onShowEnded(activity);
                    if (listener != null) {
                        listener.onAdClosed(activity);
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onDisplay(NetworkInterstitialAd ad) {
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                    if (listener != null) {
                        listener.onAdShown(activity);
                    }
                }

                @Override
                public void onLoad(NetworkInterstitialAd ad) {
                    if (listener != null) {
                        adLoaded = true;
                        listener.onAdLoaded(activity, null, getAdapterResponseInfo());
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", ""));
                }

                @Override
                public void onNoAd(CodedError error, NetworkInterstitialAd ad) {
                    if (listener != null) {
                        listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "") + error.getCode() + " " + error.getMessage()));
                    }
                    Logger.getInstance().log(activity, StringDecoder.decode("", "") + error.getCode() + " " + error.getMessage());
                }

                @Override
                public void onVideoCompleted(NetworkInterstitialAd ad) {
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
        return interstitialAd != null && adLoaded;
    }

    @Override
    public synchronized void show(Activity activity, ShowCallback showCallback) {
        boolean success = false;
        try {
            if (interstitialAd != null && adLoaded) {
                AdShowTracker.getInstance().onShowStarted(activity);
                interstitialAd.show();
                success = true;
            }
        } catch (Throwable th) {

            th.printStackTrace();
            AdShowTracker.getInstance().onShowEnded(activity);
        }
        if (showCallback != null) {
            showCallback.onShowResult(success);
        }

    }


    public AdInfo getAdapterResponseInfo() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adUnitId, null);
    }
}
