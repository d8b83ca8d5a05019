/*
 * Handles each paid-event report from the banner. It gathers the ad unit id, the response id
 * (empty when there is no response info), a fixed decoded string and the controller's extraParam,
 * then passes them with the AdValue to AdHelper.reportPaidEvent.
 */
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

class PaidEventHandler implements OnPaidEventListener {
    final BannerListener owner;

    PaidEventHandler(BannerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Context appContext = owner.appContext;
        BannerAdController ctrl = owner.controller;

        String extra0 = ctrl.adUnitId;
        // Reads the controller's adView at the moment the event fires, not when the handler was
        // created.
        String extra1 = ctrl.adView.getResponseInfo() != null ? owner.controller.adView.getResponseInfo().getResponseId() : "";
        String extra2 = StringDecoder.decode("", "");
        String extra3 = owner.controller.extraParam;

        AdHelper.reportPaidEvent(appContext, adValue, extra0, extra1, extra2, extra3);
    }
}
