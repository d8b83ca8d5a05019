// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

// A blank placeholder native ad: plain texts and solid images.
public class NativeAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo(NativeAd.class.getName());
    private final Image image = new Image(Color.LTGRAY, 320, 180);
    private final Image icon = new Image(Color.GRAY, 64, 64);
    OnPaidEventListener paidEventListener;
    boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final ColorDrawable drawable;

        Image(int color, final int width, final int height) {
            drawable = new ColorDrawable(color) {
                @Override
                public int getIntrinsicWidth() {
                    return width;
                }

                @Override
                public int getIntrinsicHeight() {
                    return height;
                }
            };
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The texts are fixed here, with headline "Ad", the ad unit id as body and "Open" as call to
     * action, where a real ad carries the advertiser's texts.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        List<Image> images = new ArrayList<>();
        images.add(image);
        return images;
    }

    /**
     * This never has video, unlike real native ads, whose media can be a video.
     */
    public MediaContent getMediaContent() {
        return new MediaContent() {
            @Override
            public boolean hasVideo() {
                return false;
            }

            @Override
            public Drawable getMainImage() {
                return image.getDrawable();
            }
        };
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
        paidEventListener = null;
    }
}
