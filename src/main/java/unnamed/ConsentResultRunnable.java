/*
 * Runs on the UI thread once the consent result arrives. If consent is granted, it starts the
 * banner load; otherwise it reports a load failure to the listener captured by the callback.
 */
package unnamed;

class ConsentResultRunnable implements Runnable {
    final LoadCallback owner;
    final boolean granted;

    ConsentResultRunnable(LoadCallback owner, boolean granted) {
        this.owner = owner;
        this.granted = granted;
    }

    @Override
    public void run() {
        if (granted) {
            BannerAdController ctrl = owner.controller;
            // Uses the serverConfig that load stored before calling AdHelper.init.
            ctrl.loadAd(owner.activity, ctrl.serverConfig);
        } else {
            AdEvents.Listener listener = owner.listener;
            if (listener != null) {
                listener.onLoadFailed(owner.activity, new AdError(StringDecoder.decode("", "")));
            }
        }
    }
}
