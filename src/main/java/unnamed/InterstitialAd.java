/*
 * isLoaded holds only when the current adapter is a MediationInterstitialAdapter that reports
 * loaded. show hands off to that adapter in that case, and otherwise reports false to the callback
 * if one is given.
 */
package unnamed;

import android.app.Activity;

// A full-screen ad loaded through the mediation waterfall, shown on demand.
public class InterstitialAd extends AdController {

    public boolean isLoaded() {
        return currentAdapter instanceof MediationInterstitialAdapter
                && ((MediationInterstitialAdapter) currentAdapter).isLoaded();
    }

    public void show(Activity activity, MediationInterstitialAdapter.ShowCallback callback) {
        if (isLoaded()) {
            ((MediationInterstitialAdapter) currentAdapter).show(activity, callback);
        } else if (callback != null) {
            callback.onResult(false);
        }
    }
}
