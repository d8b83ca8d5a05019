/*
 * Runs on the UI thread with the check's outcome: true starts the manager's real load with its
 * stored config, and false reports a load failure to the listener if one is set.
 */
package unnamed;

class ResultRunnable implements Runnable {
    final AdCheckCallback checkCallback;
    final boolean success;

    ResultRunnable(AdCheckCallback checkCallback, boolean success) {
        this.checkCallback = checkCallback;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            InterstitialAdManager manager = checkCallback.manager;
            manager.loadAd(checkCallback.activity, manager.adConfig);
        } else if (checkCallback.listener != null) {
            // Notify failure
            checkCallback.listener.onAdFailedToLoad(checkCallback.activity, new AdError(StringDecoder.decode("", "")));
        }
    }
}
