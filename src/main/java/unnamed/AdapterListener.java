/*
 * Callbacks that take more arguments pass on to shorter overloads that do nothing, so a subclass
 * overrides only what it needs. onAdFailed is the only method it must implement.
 */
package unnamed;

import android.content.Context;
import android.view.View;

// What a mediation request reports to the app.
public abstract class AdapterListener {

    public void onAdLoaded(Context context, View view, AdInfo adInfo) {
        // The view is dropped here; override this overload to use it.
        onAdLoaded(context, adInfo);
    }

    public void onAdLoaded(Context context, AdInfo adInfo) {
    }

    public void onAdClicked(Context context, AdInfo adInfo) {
    }

    public void onAdClosed(Context context, AdInfo adInfo) {
        onAdClosed(context);
    }

    public void onAdClosed(Context context) {
    }

    public abstract void onAdFailed(AdError adError);
}
