// Stand-in for Meta Audience Network: only the types the app names.
package com.facebook.ads;

public interface FullScreenAd {

    interface ShowAdConfig {
    }
}
