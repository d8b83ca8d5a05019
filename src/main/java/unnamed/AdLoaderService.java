/*
 * Android Binder interface (it extends IInterface) whose methods each return a service or manager
 * handle built from one or more ObjectWrapper arguments. Many methods also take a String id, a
 * zzbox value and an int version, and some take a zzq value first. The interface declares only the
 * calls, so the returned handle's behaviour rests with whichever implementation is bound.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbfs;
import com.google.android.gms.internal.ads.zzbfy;
import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzbox;
import com.google.android.gms.internal.ads.zzbso;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbvz;
import com.google.android.gms.internal.ads.zzbwp;
import com.google.android.gms.internal.ads.zzbzk;

public interface AdLoaderService extends IInterface {
    AdManagerService
    createBannerAdManager(ObjectWrapper wrapper, zzq parcel, String id, zzbox creator, int version);

    /**
     * Takes the same arguments as createBannerAdManager except the zzbox value.
     */
    AdManagerService createBannerAdManagerNoRequest(
            ObjectWrapper wrapper,
            zzq parcel,
            String id,
            int version
    );

    SearchAdManagerService createSearchAdManager(ObjectWrapper wrapper, String id, zzbox creator, int version);

    /**
     * Its parameter list matches createBannerAdManager exactly, so callers tell the two apart only
     * by which method they call.
     */
    AdManagerService createBannerAdManagerWithSize(
      ObjectWrapper wrapper,
      zzq parcel,
      String id,
      zzbox creator,
      int version
    );

    /**
     * Takes three wrappers and, unlike most methods here, no version number.
     */
    zzbfy createAdOverlay(
      ObjectWrapper first,
      ObjectWrapper second,
      ObjectWrapper third
    );

    /**
     * The only method taking a zzbkh value, and it comes after the version.
     */
    zzbkk
    createNativeAdManager(
      ObjectWrapper wrapper,
      zzbox creator,
      int version,
      zzbkh extra
    );

    zzbwp createNativeAdManagerWithId(
      ObjectWrapper wrapper,
      String id,
      zzbox creator,
      int version
    );

    AdManagerService
    createInAppPurchaseManager(
      ObjectWrapper wrapper,
      zzq parcel,
      String id,
      zzbox creator,
      int version
    );

    zzbfs createAdLoadedManager(
      ObjectWrapper first,
      ObjectWrapper second
    );

    RewardedVideoAdManagerService
    createRewardedVideoAdManager(
      ObjectWrapper wrapper,
      zzbox creator,
      int version
    );

    zzbvz createAppOpenManager(
      ObjectWrapper wrapper,
      zzbox creator,
      int version
    );

    zzbzk createInterstitialManager(
      ObjectWrapper wrapper,
      zzbox creator,
      int version
    );

    zzbso createRewardedVideoManager(
      ObjectWrapper wrapper,
      zzbox creator,
      int version
    );

    /**
     * Takes just a wrapper and a version, with no id or zzbox value.
     */
    AdSettingsService zzg(ObjectWrapper wrapper, int version);

    zzbsv zzm(ObjectWrapper wrapper);
}
