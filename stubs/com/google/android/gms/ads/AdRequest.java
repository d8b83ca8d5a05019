// Stand-in for Google Mobile Ads (play-services-ads): no network; an ad loads at once as a blank placeholder.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
