// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.Placeholders;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    // The caller shows the media in the view itself.
    public void setMediaView(MediaView view) {
    }

    // Registers the ad with its view: the impression (and its paid event) follows, and the
    // call-to-action view reports clicks.
    public void setNativeAd(final NativeAd ad) {
        final AdListener listener = AdLoader.listenerOf(ad);
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                    listener.onAdOpened();
                }
            });
        }
        Placeholders.post(() -> {
            if (ad.destroyed) {
                return;
            }
            if (listener != null) {
                listener.onAdImpression();
            }
            if (ad.paidEventListener != null) {
                ad.paidEventListener.onPaidEvent(Placeholders.placeholderValue());
            }
        });
    }
}
