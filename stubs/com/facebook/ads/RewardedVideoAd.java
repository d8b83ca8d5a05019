// Stand-in for Meta Audience Network: only the types the app names.
package com.facebook.ads;

public class RewardedVideoAd implements FullScreenAd {

    public interface RewardedVideoShowAdConfig extends FullScreenAd.ShowAdConfig {
    }

    public interface RewardedVideoAdShowConfigBuilder {
        RewardedVideoShowAdConfig build();
    }
}
