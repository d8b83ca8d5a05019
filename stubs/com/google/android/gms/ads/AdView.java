// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
