/*
 * Forwards paid-event revenue from a loaded interstitial to AdHelper.reportPaidEvent, reading the
 * ad unit id, the mediation id and the ad's response info from the manager reached through the
 * load callback.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class PaidEventListener implements OnPaidEventListener {
    final InterstitialManagerLoadCallback adLoadCallback;

    PaidEventListener(InterstitialManagerLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Context context = adLoadCallback.context;
        InterstitialAdManager manager = adLoadCallback.manager;
        // The mediation adapter class name falls back to an empty string when the ad has no
        // response info.
        AdHelper.reportPaidEvent(context, adValue,
                manager.adUnitId,
                manager.interstitialAd.getResponseInfo() != null ? 
                    manager.interstitialAd.getResponseInfo().getMediationAdapterClassName() : "",
                StringDecoder.decode("", ""),
                manager.mediationId);
    }
}
