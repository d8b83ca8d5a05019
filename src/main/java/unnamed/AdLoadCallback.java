/*
 * Receives the outcome of an interstitial load and hands it to the wrapper. On success it stores
 * the ad on the wrapper, notifies the listener and attaches a paid-event handler. On failure it
 * reports the error code and message to the listener. Both paths log through Logger.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdLoadCallback extends InterstitialAdLoadCallback {
    final InterstitialAdWrapper wrapper;
    final Context context;

    AdLoadCallback(InterstitialAdWrapper wrapper, Context context) {
        this.wrapper = wrapper;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // Stored before the listener is notified, so isLoaded already reports true inside the
        // listener's onAdLoaded.
        wrapper.interstitialAd = interstitialAd;
        if (wrapper.listener != null) {
            wrapper.listener.onAdLoaded(context, null, wrapper.createAdInfo());
            // Checked again because the listener call may have cleared the ad, for example through
            // destroy; the paid-event handler is attached only when a listener exists.
            if (wrapper.interstitialAd != null) {
                wrapper.interstitialAd.setOnPaidEventListener(new InterstitialPaidEventHandler(this));
            }
        }

        Logger.getInstance().log(context, StringDecoder.decode("", ""));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        super.onAdFailedToLoad(adLoadError);
        if (wrapper.listener != null) {
            wrapper.listener.onAdError(context, new AdError(StringDecoder.decode("", "") + adLoadError.getCode() + StringDecoder.decode("", "") + adLoadError.getMessage()));
        }

        Logger.getInstance().log(context, StringDecoder.decode("", ""));
    }
}
