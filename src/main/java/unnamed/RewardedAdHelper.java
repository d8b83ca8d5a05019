/*
 * Turns a rewarded video show-config builder into the generic full-screen show config by calling
 * build.
 */
package unnamed;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.RewardedVideoAd;

public final class RewardedAdHelper {

    public static FullScreenAd.ShowAdConfig toShowConfig(
            RewardedVideoAd.RewardedVideoAdShowConfigBuilder b) {
        return b.build();
    }
}
