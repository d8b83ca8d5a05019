/*
 * Static wrappers over a native ad load-config builder: one builds the load config, and the other
 * attaches a bid string and returns the builder.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.bench.Benchmark;

public final class NativeAdConfigFactory {
    /**
     * Annotated with timing thresholds of 1 ms to warn and 5 ms to fail.
     */
    @Benchmark(failAtMillis = 5, warnAtMillis = 1)
    public static Ad.LoadAdConfig build(NativeAdBase.NativeAdLoadConfigBuilder loadConfigBuilder) {
        return loadConfigBuilder.build();
    }

    public static Ad.LoadConfigBuilder withBid(NativeAdBase.NativeAdLoadConfigBuilder loadConfigBuilder, String bid) {
        return loadConfigBuilder.withBid(bid);
    }
}
