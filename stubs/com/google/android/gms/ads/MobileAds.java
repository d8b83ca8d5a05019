// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    private static boolean initialized;

    public static synchronized void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.i("Ads", "Mobile Ads stand-in initialized: ads are blank placeholders");
        }
    }
}
