// Stand-in for Meta Audience Network: the load-config builder of a native ad.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public interface NativeAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }
}
