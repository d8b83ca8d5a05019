/*
 * Runs on the UI thread after the consent check. On success it starts the wrapper's load with the
 * config that load stored; otherwise it reports an error to the listener, if there is one.
 */
package unnamed;

class ShowResultRunnable implements Runnable {
    final boolean success;
    final ShowResultCallback callback;

    ShowResultRunnable(ShowResultCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (this.success) {
            callback.wrapper.loadAd(callback.activity, callback.wrapper.config);
        } else if (callback.listener != null) {
            callback.listener.onAdError(callback.activity, new AdError(StringDecoder.decode("", "")));

        }

    }
}
