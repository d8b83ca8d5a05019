/*
 * Forwards each paid event of an interstitial ad to AdHelper.reportPaidEvent along with the ad
 * unit id and the request tag. It also passes the response id, or an empty string when the ad has
 * no response info.
 */
package unnamed;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class InterstitialPaidEventHandler implements OnPaidEventListener {
    final AdLoadCallback adLoadCallback;

    InterstitialPaidEventHandler(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdHelper.reportPaidEvent(adLoadCallback.context, adValue, adLoadCallback.wrapper.adUnitId, adLoadCallback.wrapper.interstitialAd.getResponseInfo() != null ? adLoadCallback.wrapper.interstitialAd.getResponseInfo().getResponseId() : "", StringDecoder.decode("", ""), adLoadCallback.wrapper.requestTag);
    }
}
