package unnamed;

import android.content.Context;

class PaidEventListener implements ResultCallback {
    final AdLoadCallback adLoadCallback;

    PaidEventListener(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void onResult(AdValue adValue) {
        Context context = adLoadCallback.context;
        InterstitialAdManager manager = adLoadCallback.manager;
        AdHelper.reportPaidEvent(context, adValue,
                manager.adUnitId,
                manager.interstitialAd.getResponseInfo() != null ? 
                    manager.interstitialAd.getResponseInfo().getAdapterName() : "",
                StringDecoder.decode("", ""),
                manager.mediationId);
    }
}
