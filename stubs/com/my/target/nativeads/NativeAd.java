// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.nativeads;

import android.view.View;

import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public class NativeAd {
    public interface NativeAdListener {
    }

    // No native ad ever loads here, so there are no clicks to report.
    public void registerView(View view, List<View> clickableViews, MediaAdView mediaAdView) {
    }
}
