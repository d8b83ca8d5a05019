package unnamed;

import android.content.Context;

import java.util.List;

// The state of a mediation waterfall: its items and how far it has got.
public abstract class BaseAdController {
    protected List<AdItem> adItems;
    protected int adIndex;
    protected boolean flag;
    protected String tag = "";

    // Where the item now loading comes from in the ad list, else the request's tag.
    protected String getLabel() {
        if (adItems != null && adIndex > 0 && adIndex <= adItems.size()) {
            return adItems.get(adIndex - 1).getFrom();
        }
        return tag;
    }

    // No ad is requested while the device is offline.
    protected boolean isBlocked(Context context) {
        return AdNetworkState.isOffline(context);
    }

    // Once an ad has closed, the next load starts again from the top of the list.
    protected void onAdFinished(Context context) {
        adIndex = 0;
    }
}
