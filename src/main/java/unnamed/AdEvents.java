package unnamed;

import android.content.Context;
import android.view.View;

public final class AdEvents {

    private AdEvents() {
    }

    // What an adapter reports to the controller that loaded it.
    public interface Listener {
        boolean isEnabled();

        boolean requiresView();

        void onPaused(Context context);

        void onAdLoaded(Context context, View view, AdInfo adInfo);

        void onAdFailed(Context context, AdError adError);

        void onAdClicked(Context context, AdInfo adInfo);

        void onAdOpened(Context context, AdInfo adInfo);

        void onAdShown(Context context);

        void onAdImpression(Context context);

        void onAdClosed(Context context);
    }
}
