// Stand-in for the play-services-ads internal ad WebView (not served): what an overlay takes out of its parent.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public interface zzcgb {
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    Context zzE();

    View zzF();

    void zzan(boolean inOverlay);
}
