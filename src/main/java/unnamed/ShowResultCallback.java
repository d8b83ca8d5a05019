/*
 * Receives the consent answer from AdHelper.checkConsent and posts it to the activity's UI thread
 * as a ShowResultRunnable, along with the wrapper, activity and listener captured in load.
 */
package unnamed;

import android.app.Activity;

class ShowResultCallback implements ConsentResultCallback {
    final InterstitialAdWrapper wrapper;
    final Activity activity;
    final AdEvents.Listener listener;

    ShowResultCallback(InterstitialAdWrapper wrapper, Activity activity, AdEvents.Listener listener) {
        this.wrapper = wrapper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsent(boolean result) {
        this.activity.runOnUiThread(new ShowResultRunnable(this, result));
    }
}
