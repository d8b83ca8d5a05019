/*
 * Starts the Mobile Ads SDK with the application context, reads the stored UMP consent status
 * before requests, and sends paid ad events to analytics. Most of the other methods share a
 * signature with checkConsent, configure or reportPaidEvent and simply call them. All state is
 * static: appContext is set by initialize or checkConsent, testMode stays on once set, and
 * connected is true until configure changes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

// The ad SDK's start, the consent check before a request, and revenue reporting.
public class AdHelper {
    // Adapter classes the ad-id list is turned into (EventBuilder).
    public static final String IMPRESSION = NativeBannerAd.class.getName();
    /**
     * Each value is an adapter's fully qualified class name, taken from getName().
     */
    public static final String CLICK = AdMobInterstitialAdapter.class.getName();
    public static final String VIDEO = NativeCardAd.class.getName();
    public static final String COMPLETE = BannerAdController2.class.getName();
    public static final String CLOSE = InterstitialAdController.class.getName();
    public static final String OPEN = BannerAdController.class.getName();

    /**
     * While this is null, the no-argument initialize does nothing.
     */
    private static Context appContext;
    private static boolean testMode;
    /**
     * Counts as online until configure is first called.
     */
    private static boolean connected = true;

    public static void attach(Activity activity) {
        // Starting up this way never turns on test mode.
        initialize(activity, false);
    }

    public static void initialize() {
        if (appContext != null) {
            MobileAds.initialize(appContext);
        }
    }

    public static void initialize(Context context, boolean testMode) {
        // The application context is kept, so the static field does not hold on to a screen.
        appContext = context.getApplicationContext();
        // Passing false does not turn off a test mode that is already on.
        if (testMode) {
            enableTestMode();
        }
        initialize();
    }

    public static void enableTestMode() {
        testMode = true;
    }

    // Checks consent before a request; with checkConsent false the request goes ahead at once.
    public static void checkConsent(Activity activity, boolean checkConsent, ConsentResultCallback callback) {
        appContext = activity.getApplicationContext();
        boolean allowed = true;
        if (checkConsent) {
            ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
            int status = info.getConsentStatus();
            // Only the stored status is read, and no form is shown; UNKNOWN or REQUIRED count as
            // not allowed.
            allowed = status == ConsentInformation.ConsentStatus.NOT_REQUIRED
                    || status == ConsentInformation.ConsentStatus.OBTAINED;
        }
        if (allowed) {
            // The SDK starts only when ads are allowed.
            MobileAds.initialize(appContext);
        }
        // The callback is always called, at once, on the calling thread, with false when consent
        // is still missing.
        callback.onConsent(allowed);
    }

    public static void checkAd(Activity activity, boolean checkConsent, ConsentResultCallback callback) {
        checkConsent(activity, checkConsent, callback);
    }

    public static void checkAndRun(Activity activity, boolean checkConsent, ConsentResultCallback callback) {
        checkConsent(activity, checkConsent, callback);
    }

    public static void init(Activity activity, boolean checkConsent, ConsentResultCallback callback) {
        checkConsent(activity, checkConsent, callback);
    }

    public static void loadAdConfig(Activity activity, boolean checkConsent, ConsentResultCallback callback) {
        checkConsent(activity, checkConsent, callback);
    }

    public static void requestConsent(Activity activity, boolean checkConsent, ConsentResultCallback callback) {
        checkConsent(activity, checkConsent, callback);
    }

    // Whether the device was online when the ad was requested; reported with the paid events.
    public static void configure(Context context, boolean online) {
        // Only stores the flag; reportPaidEvent reads it later.
        connected = online;
    }

    public static void setConnected(Context context, boolean online) {
        configure(context, online);
    }

    public static void setEnabled(Context context, boolean online) {
        configure(context, online);
    }

    public static void setNetworkState(Context context, boolean online) {
        configure(context, online);
    }

    public static void updateConsent(Context context, boolean online) {
        configure(context, online);
    }

    // Reports an ad's revenue to analytics; test ads earn nothing and are not reported.
    public static void reportPaidEvent(Context context, AdValue value, String unitId, String responseId, String tag, String label) {
        // Once test mode is on, no revenue is reported again in this process.
        if (testMode || value == null) {
            return;
        }
        Bundle params = new Bundle();
        // The value is in millionths of the currency unit, so 1500 means 0.0015.
        params.putLong("value_micros", value.getValueMicros());
        params.putString("currency", value.getCurrencyCode());
        params.putInt("precision", value.getPrecisionType());
        params.putString("ad_unit_id", unitId);
        params.putString("response_id", responseId);
        params.putString("adapter", tag);
        params.putString("label", label);
        // Comes from the last configure call, or true when none was made.
        params.putBoolean("online", connected);
        AnalyticsLogger.logEvent(context, "paid_ad_impression", params);
    }

    public static void logPaidEvent(Context context, AdValue value, String unitId, String responseId, String tag, String label) {
        reportPaidEvent(context, value, unitId, responseId, tag, label);
    }

    public static void trackPaidEvent(Context context, AdValue value, String unitId, String responseId, String tag, String label) {
        reportPaidEvent(context, value, unitId, responseId, tag, label);
    }
}
