/*
 * Receives AdHelper.checkAd's boolean result for one load call, logs it, and hands it to a
 * ResultRunnable on the activity's UI thread, which either continues or fails the load.
 */
package unnamed;

import android.app.Activity;

class AdCheckCallback implements ConsentResultCallback {
    final InterstitialAdManager manager;
    final Activity activity;
    final AdEvents.Listener listener;

    AdCheckCallback(InterstitialAdManager manager, Activity activity, AdEvents.Listener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsent(boolean result) {
        Logger.getInstance().log(activity, StringDecoder.decode("", "") + result);
        activity.runOnUiThread(new ResultRunnable(this, result));
    }
}
