/*
 * Receives the Google Mobile Ads interstitial load result and writes it into an
 * InterstitialAdManager's shared fields. It holds the manager's lock so that the ad, the load time
 * and the callback are read and changed together.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialManagerLoadCallback extends InterstitialAdLoadCallback {
    final InterstitialAdManager manager;
    final Context context;

    InterstitialManagerLoadCallback(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        synchronized (manager.lock) {
            manager.interstitialAd = ad;
            manager.loadTimeMillis = System.currentTimeMillis();
            // The paid-event listener is attached only when a callback is set; with no callback,
            // the ad is stored but gets no listener.
            if (manager.callback != null) {
                manager.callback.onAdLoaded(context, null, manager.getAdInfo());
                // Checked again because the callback has already run and the field is shared
                // manager state.
                if (manager.interstitialAd != null) {
                    manager.interstitialAd.setOnPaidEventListener(new PaidEventListener(this));
                }
            }
            Logger.getInstance().log(context, StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        synchronized (manager.lock) {
            // A failed load leaves no ad stored, not even one from an earlier load.
            manager.interstitialAd = null;
            if (manager.callback != null) {
                manager.callback.onAdFailedToLoad(context, new AdError(StringDecoder.decode("", "") + loadError.getMessage()));
            }
            Logger.getInstance().log(context, StringDecoder.decode("", "") + loadError.getMessage());
        }
    }
}
