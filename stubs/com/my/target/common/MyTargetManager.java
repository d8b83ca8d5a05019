// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.common;

import android.content.Context;

public final class MyTargetManager {
    private static boolean initialized;

    private MyTargetManager() {
    }

    public static synchronized void initSdk(Context context) {
        initialized = true;
    }
}
