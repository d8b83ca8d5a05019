// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.nativeads;

import android.view.View;

import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public class NativeAd {
    public interface NativeAdListener {
    }

    private View registeredView;

    public void registerView(View view, List<View> clickableViews, MediaAdView mediaAdView) {
        registeredView = view;
    }
}
