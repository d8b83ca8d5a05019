package unnamed;

class PaidEventHandler implements ResultCallback {
    final AdLoadCallback adLoadCallback;

    PaidEventHandler(AdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void onResult(AdValue adValue) {
        AdHelper.reportPaidEvent(adLoadCallback.context, adValue, adLoadCallback.wrapper.adUnitId, adLoadCallback.wrapper.interstitialAd.getResponseInfo() != null ? adLoadCallback.wrapper.interstitialAd.getResponseInfo().a() : "", StringDecoder.decode("", ""), adLoadCallback.wrapper.requestTag);
    }
}
