// Stand-in for Meta Audience Network: the load-config types of an ad.
package com.facebook.ads;

public interface Ad {

    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
        LoadAdConfig build();

        LoadConfigBuilder withBid(String bid);
    }
}
