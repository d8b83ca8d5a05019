/*
 * Relays Google Mobile Ads banner callbacks to the controller's listener and logs them. It reads
 * controller.listener each time a callback fires, so it always reaches the listener the controller
 * holds at that moment, and it skips the notification when that listener is null. Each override
 * calls super first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class BannerListener extends AdListener {
    final BannerAdController controller;
    final Activity activity;
    final Context appContext;

    BannerListener(BannerAdController c, Activity activity, Context context) {
        super();
        this.controller = c;
        this.activity = activity;
        this.appContext = context;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.getInstance().log(appContext, StringDecoder.decode("", ""));
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.getInstance().log(appContext, StringDecoder.decode("", ""));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        super.onAdFailedToLoad(adLoadError);
        AdEvents.Listener l = controller.listener;
        if (l != null) {
            // The failure message is built from the SDK error code and the error message.
            l.onLoadFailed(appContext, new AdError(StringDecoder.decode("", "") + adLoadError.getCode()
                + StringDecoder.decode("", "") + adLoadError.getMessage()));
        }
        Logger.getInstance().log(appContext, StringDecoder.decode("", "") + adLoadError.getCode()
            + StringDecoder.decode("", "") + adLoadError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdEvents.Listener l = controller.listener;
        if (l != null) {
            l.onImpression(appContext);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The paid-event handler is attached only when a listener exists, and only after onLoaded
        // has been delivered.
        if (controller.listener != null) {
            controller.listener.onLoaded(activity, controller.adView, controller.buildAdInfo());
            // adView may already be null if destroy ran before this callback arrived.
            if (controller.adView != null) {
                controller.adView.setOnPaidEventListener(new PaidEventHandler(this));
            }
        }
        Logger.getInstance().log(appContext, StringDecoder.decode("", ""));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.getInstance().log(appContext, StringDecoder.decode("", ""));
        AdEvents.Listener l = controller.listener;
        if (l != null) {
            // A fresh AdInfo is built for each open, so it reflects the current ad unit id.
            l.onOpened(appContext, controller.buildAdInfo());
        }
    }
}
