/*
 * Relays SDK ad events for one NativeBannerAd. Every event except impressions is logged with the
 * ad's tag. Clicks, impressions and load failures also go to the listener that load stored, which
 * is read through NativeBannerAd's static accessors at each event, so a later load's listener is
 * used. Each of those three throws if no listener was ever set. Closed, opened and loaded are only
 * logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeBannerAdListener extends AdListener {
    final NativeBannerAd nativeBannerAd;
    final Context context;
    /**
     * Created for each request in loadNativeAd, which passes the application context.
     */
    NativeBannerAdListener(Context context, NativeBannerAd bannerAd) {
        super();
        this.context = context;
        this.nativeBannerAd = bannerAd;
    }
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Logger.getInstance().logInfo(context,
                NativeBannerAd.getLogTag(nativeBannerAd) + StringDecoder.decode("", ""));
        // The listener is checked twice before use; either check throws when it is unset.
        if (NativeBannerAd.getListener(nativeBannerAd) == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        AdEvents.Listener l = NativeBannerAd.getListener(nativeBannerAd);
        if (l == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            l = null;
        }
        // The click report carries a new AdInfo holding the ad unit id current at click time.
        l.onAdClicked(context, nativeBannerAd.buildRequest());
    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Logger.getInstance().logInfo(context,
                NativeBannerAd.getLogTag(nativeBannerAd) + StringDecoder.decode("", ""));
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        Intrinsics.checkNotNullParameter(adLoadError,
                StringDecoder.decode("", ""));
        super.onAdFailedToLoad(adLoadError);
        Logger.getInstance().logInfo(context,
                NativeBannerAd.getLogTag(nativeBannerAd) + StringDecoder.decode("", "") +
                adLoadError.getCode() + StringDecoder.decode("",
                        "") +
                adLoadError.getMessage());
        if (NativeBannerAd.getListener(nativeBannerAd) == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        AdEvents.Listener l = NativeBannerAd.getListener(nativeBannerAd);
        if (l == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            l = null;
        }
        l.onAdFailedToLoad(context, new AdError(
            NativeBannerAd.getLogTag(nativeBannerAd) + StringDecoder.decode("", "") +
            adLoadError.getCode() + StringDecoder.decode("", "") +
            adLoadError.getMessage()));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (NativeBannerAd.getListener(nativeBannerAd) == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
        }
        AdEvents.Listener l = NativeBannerAd.getListener(nativeBannerAd);
        if (l == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            l = null;
        }
        l.onAdImpression(context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.getInstance().logInfo(context,
                NativeBannerAd.getLogTag(nativeBannerAd) + StringDecoder.decode("", ""));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Logger.getInstance().logInfo(context,
                NativeBannerAd.getLogTag(nativeBannerAd) + StringDecoder.decode("", ""));
    }
}
