/*
 * Receives the consent result from AdHelper.init and posts a ConsentResultRunnable to the
 * activity's UI thread, so loadAd and the listener calls run there. It holds the controller,
 * activity and listener for that runnable.
 */
package unnamed;

import android.app.Activity;

class LoadCallback implements ConsentResultCallback {
    final BannerAdController controller;
    final Activity activity;
    final AdEvents.Listener listener;

    LoadCallback(BannerAdController controller, Activity activity, AdEvents.Listener listener) {
        this.controller = controller;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsent(boolean granted) {
        activity.runOnUiThread(new ConsentResultRunnable(this, granted));
    }
}
