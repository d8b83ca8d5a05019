/*
 * Package-private fields collect an ad request's parts, and static accessors let AdRequestData
 * read them from a given builder. Lists, sets, maps and bundles are final and start empty, so they
 * are filled in place and never replaced. genderCode and versionCode start at -1; the other fields
 * start at Java's defaults.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The parts of an ad request as they are gathered, read by AdRequestData. */
public final class AdRequestDataBuilder {
    Date date;
    String contentUrl;
    final List<String> keywords = new ArrayList<>();
    /**
     * Stays -1 until a gender code is set.
     */
    int genderCode = -1;
    final Set<String> networkExtras = new HashSet<>();
    final Bundle extras = new Bundle();
    final Map<String, String> customTargeting = new HashMap<>();
    String requestAgent;
    String promoText;
    int requestFlags;
    final Set<String> testDevices = new HashSet<>();
    final Bundle mediationExtras = new Bundle();
    final Set<String> neighborTags = new HashSet<>();
    boolean tagForChild;
    String publisherId;
    /**
     * Stays -1 until a version is set.
     */
    int versionCode = -1;

    static Date getDate(AdRequestDataBuilder b) { return b.date; }
    static String getContentUrl(AdRequestDataBuilder b) { return b.contentUrl; }
    /**
     * Returns the builder's own list, so anything added to it changes the request.
     */
    static List<String> getKeywords(AdRequestDataBuilder b) { return b.keywords; }
    static int getGenderCode(AdRequestDataBuilder b) { return b.genderCode; }
    static Set<String> getNetworkExtras(AdRequestDataBuilder b) { return b.networkExtras; }
    static Bundle getExtras(AdRequestDataBuilder b) { return b.extras; }
    static Map<String, String> getCustomTargeting(AdRequestDataBuilder b) { return b.customTargeting; }
    static String getRequestAgent(AdRequestDataBuilder b) { return b.requestAgent; }
    static String getPromoText(AdRequestDataBuilder b) { return b.promoText; }
    static int getRequestFlags(AdRequestDataBuilder b) { return b.requestFlags; }
    static Set<String> getTestDevices(AdRequestDataBuilder b) { return b.testDevices; }
    static Bundle getMediationExtras(AdRequestDataBuilder b) { return b.mediationExtras; }
    static Set<String> getNeighborTags(AdRequestDataBuilder b) { return b.neighborTags; }
    static boolean isTagForChild(AdRequestDataBuilder b) { return b.tagForChild; }
    static String getPublisherId(AdRequestDataBuilder b) { return b.publisherId; }
    static int getVersionCode(AdRequestDataBuilder b) { return b.versionCode; }
}
