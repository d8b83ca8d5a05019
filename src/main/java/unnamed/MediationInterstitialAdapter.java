/*
 * Extends the adapter with a loaded check and a show step that reports through ShowCallback
 * whether the ad appeared. It also gives subclasses a shared lock object to synchronize on.
 */
package unnamed;

import android.app.Activity;

// A mediation adapter whose ad is shown full screen on demand.
public abstract class MediationInterstitialAdapter extends MediationAdapter {
    protected final Object lock = new Object();

    public interface ShowCallback {
        void onResult(boolean shown);

        default void onShowResult(boolean shown) {
            // Forwards to onResult, so an implementer needs to supply only onResult.
            onResult(shown);
        }
    }

    public abstract boolean isLoaded();

    public abstract void show(Activity activity, ShowCallback callback);

    public LoadingDialog createLoadingDialog(Activity activity, String title, String message, String tag) {
        return new LoadingDialog(activity, message);
    }
}
