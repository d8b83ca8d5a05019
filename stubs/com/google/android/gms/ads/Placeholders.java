// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

// The stand-in's own helper: ad callbacks come on the main thread, after the call that asked for them.
public final class Placeholders {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholders() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static AdValue placeholderValue() {
        return new AdValue(AdValue.PRECISION_UNKNOWN, "USD", 0L);
    }
}
