// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {

    public MediaAdView(Context context) {
        super(context);
    }
}
