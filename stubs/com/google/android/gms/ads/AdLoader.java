// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Unlike the real loader, which requests over the network and can call onAdFailedToLoad, this stub
 * never fails: each loadAd posts one blank NativeAd, then onAdLoaded, to the main thread.
 */
public class AdLoader {
    private static final Map<NativeAd, AdListener> LISTENERS = new WeakHashMap<>();
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public static synchronized AdListener listenerOf(NativeAd ad) {
        return LISTENERS.get(ad);
    }

    public void loadAd(AdRequest request) {
        Placeholders.post(new Runnable() {
            @Override
            public void run() {
                NativeAd ad = new NativeAd(adUnitId);
                synchronized (AdLoader.class) {
                    if (adListener != null) {
                        LISTENERS.put(ad, adListener);
                    }
                }
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(ad);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are ignored here, while the real builder applies them to the loaded ad.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
