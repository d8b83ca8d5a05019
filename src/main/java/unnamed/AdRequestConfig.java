/*
 * Immutable set of ad request options, created only through the nested Builder, whose values the
 * private constructor copies once. Unset options default to false, zero or null, except adSize,
 * which starts at 1. setTimeout assigns the timeout and the cache flag together, and every setter
 * returns the builder for chaining.
 */
package unnamed;

import com.google.android.gms.ads.VideoOptions;

public final class AdRequestConfig {
    private final int adSize;
    private final int maxAdsPerSession;
    private final VideoOptions mediator;
    private final boolean adEnabled, consentFlag, testMode;
    private final boolean cacheEnabled;
    private final int timeoutMs;

    /**
     * Copies the builder's values, so later builder changes do not affect a built config; mediator
     * is shared by reference.
     */
    private AdRequestConfig(Builder b) {
        adEnabled = b.adEnabled;
        maxAdsPerSession = b.maxAdsPerSession;
        consentFlag = b.consentFlag;
        adSize = b.adSize;
        mediator = b.mediator;
        testMode = b.testMode;
        cacheEnabled = b.cacheEnabled;
        timeoutMs = b.timeoutMs;
    }

    public int getAdSize() {
        return adSize;
    }
    public int getMaxAdsPerSession() {
        return maxAdsPerSession;
    }
    public VideoOptions getMediator() {
        return mediator;
    }
    public boolean isConsentFlag() {
        return consentFlag;
    }
    public boolean isAdEnabled() {
        return adEnabled;
    }

    public static final class Builder {
        private boolean adEnabled = false, consentFlag = false, testMode = false, cacheEnabled = false;
        /**
         * adSize defaults to 1, while maxAdsPerSession and timeoutMs default to 0.
         */
        private int adSize = 1, maxAdsPerSession = 0;
        private VideoOptions mediator;
        private int timeoutMs = 0;

        public Builder setTimeout(int timeoutMs, boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setAdSize(int adSize) {
            this.adSize = adSize;
            return this;
        }
        public Builder setMaxAdsPerSession(int maxAdsPerSession) {
            this.maxAdsPerSession = maxAdsPerSession;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setConsentFlag(boolean consentFlag) {
            this.consentFlag = consentFlag;
            return this;
        }
        public Builder setAdEnabled(boolean adEnabled) {
            this.adEnabled = adEnabled;
            return this;
        }
        public Builder setMediator(VideoOptions mediator) {
            this.mediator = mediator;
            return this;
        }
        /**
         * Each call creates a new config, so one builder can produce several configs with
         * different settings.
         */
        public AdRequestConfig build() {
            return new AdRequestConfig(this);
        }
    }

    public final int getTimeoutMs()
    {
        return timeoutMs;
    }

    public final boolean isCacheEnabled()
    {
        return cacheEnabled;
    }

    public final boolean isTestMode()
    {
        return testMode;
    }
}
