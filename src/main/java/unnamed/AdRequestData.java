/*
 * Immutable snapshot of an ad request, read field by field from an AdRequestDataBuilder through
 * its static accessors, plus the MediationConfig passed in. The sets and the targeting map are
 * wrapped in unmodifiable views and keywords are copied on each read, but Bundles are handed out
 * as held, so callers can still change those. isTestDevice checks the device id against this
 * request's own test devices and against a RequestConfiguration's list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.zzcam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestData {
    private final String contentUrl;
    private final Date date;
    private final Bundle extrasBundle;
    private final boolean tagForChild;
    private final List keywords;
    private final Set neighborTags;
    private final String publisherId;
    private final Set networkExtras;
    private final String promoText;
    /**
     * Not final like the other fields, though only the constructor assigns it here.
     */
    private MediationConfig mediationConfig;
    private final Map customTargeting;
    private final String requestAgent;
    private final int versionCode;
    private final int requestFlags;
    private final int genderCode;
    private final Bundle mediationExtras;
    private final Set testDevices;

    public AdRequestData(AdRequestDataBuilder builder, MediationConfig config) {
        this.date = AdRequestDataBuilder.getDate(builder);
        this.contentUrl = AdRequestDataBuilder.getContentUrl(builder);
        this.keywords = AdRequestDataBuilder.getKeywords(builder);
        this.genderCode = AdRequestDataBuilder.getGenderCode(builder);
        // Collections.unmodifiableSet wraps the given set without copying it, so any write through
        // this object fails with UnsupportedOperationException.
        this.networkExtras = Collections.unmodifiableSet(AdRequestDataBuilder.getNetworkExtras(builder));
        this.extrasBundle = AdRequestDataBuilder.getExtras(builder);
        this.customTargeting = Collections.unmodifiableMap(AdRequestDataBuilder.getCustomTargeting(builder));
        this.requestAgent = AdRequestDataBuilder.getRequestAgent(builder);
        this.promoText = AdRequestDataBuilder.getPromoText(builder);
        this.requestFlags = AdRequestDataBuilder.getRequestFlags(builder);
        this.testDevices = Collections.unmodifiableSet(AdRequestDataBuilder.getTestDevices(builder));
        this.mediationExtras = AdRequestDataBuilder.getMediationExtras(builder);
        this.neighborTags = Collections.unmodifiableSet(AdRequestDataBuilder.getNeighborTags(builder));
        this.tagForChild = AdRequestDataBuilder.isTagForChild(builder);
        this.publisherId = AdRequestDataBuilder.getPublisherId(builder);
        this.versionCode = AdRequestDataBuilder.getVersionCode(builder);
        this.mediationConfig = config;
    }

    /**
     * Looks up a nested Bundle stored in the extras under the class's fully qualified name;
     * Bundle.getBundle gives null when no such entry exists.
     */
    public final Bundle getNetworkExtras(Class cls) {
        return this.extrasBundle.getBundle(cls.getName());
    }

    public final List getKeywords() {
        // Returns a fresh ArrayList on every call, so a caller editing it leaves this request's
        // keywords untouched.
        return new ArrayList(this.keywords);
    }

    public final boolean isTestDevice(Context context) {
        RequestConfiguration config = com.google.android.gms.ads.internal.client.g1.g().d();
        ClientRegistry.get();
        Set set = this.testDevices;
        // The device id comes from zzcam.zzy; a match in either this request's set or the
        // RequestConfiguration's test device ids counts as a test device.
        String deviceId = zzcam.zzy(context);
        return set.contains(deviceId) || config.getTestDeviceIds().contains(deviceId);
    }

    @Deprecated
    public final int getGenderCode() {
        return this.genderCode;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final int getRequestFlags() {
        return this.requestFlags;
    }

    public final Bundle getMediationExtras() {
        return this.mediationExtras;
    }

    public final Bundle getExtras() {
        // This is the same Bundle getNetworkExtras reads from, returned directly, so a caller's
        // edits change what later lookups find.
        return this.extrasBundle;
    }

    public final MediationConfig getMediationConfig() {
        return this.mediationConfig;
    }

    public final String getPublisherId() {
        return this.publisherId;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final String getRequestAgent() {
        return this.requestAgent;
    }

    public final String getPromoText() {
        return this.promoText;
    }

    @Deprecated
    public final Date getDate() {
        return this.date;
    }

    public final Set getTestDevices() {
        // Returns the unmodifiable view built in the constructor, so adding entries throws
        // UnsupportedOperationException.
        return this.testDevices;
    }

    public final Set getNeighborTags() {
        return this.neighborTags;
    }

    @Deprecated
    public final boolean isTagForChild() {
        return this.tagForChild;
    }
}
