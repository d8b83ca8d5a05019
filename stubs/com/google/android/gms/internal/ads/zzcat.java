// Stand-in for the play-services-ads internal logger (not served).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcat {
    public static void zzl(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
