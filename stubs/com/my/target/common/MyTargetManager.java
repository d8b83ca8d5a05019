// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.common;

import android.content.Context;

public final class MyTargetManager {
    private MyTargetManager() {
    }

    // No network: there is nothing to set up.
    public static void initSdk(Context context) {
    }
}
