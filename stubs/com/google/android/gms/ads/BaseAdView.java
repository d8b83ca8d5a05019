// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * No request is made and no failure is reported: on the main thread a grey view of the ad
     * height replaces the children, then onAdLoaded, onAdImpression and a zero-value paid event
     * follow.
     */
    public void loadAd(AdRequest request) {
        Placeholders.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                AdSize size = adSize != null ? adSize : AdSize.BANNER;
                removeAllViews();
                View blank = new View(getContext());
                blank.setBackgroundColor(Color.LTGRAY);
                addView(blank, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        size.getHeightInPixels(getContext())));
                responseInfo = new ResponseInfo(getClass().getName());
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
                if (paidEventListener != null) {
                    paidEventListener.onPaidEvent(Placeholders.placeholderValue());
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        adListener = null;
        paidEventListener = null;
    }
}
