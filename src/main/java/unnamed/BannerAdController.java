/*
 * Loads and manages one Google Mobile Ads banner view. load checks its arguments, stores the
 * listener and config, and reads optional extras: test mode, an extra parameter, personalization
 * and a custom height. It then calls AdHelper.init with a LoadCallback, which later runs loadAd on
 * the UI thread through ConsentResultRunnable. loadAd creates and sizes the AdView, starts the
 * request and attaches a BannerListener that reports back through the stored listener. pause and
 * resume forward to the current view, and destroy detaches the view's listener, destroys the view
 * and clears the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;

public class BannerAdController extends AdAdapter {

    private static final String TAG = StringDecoder.decode("", "");
    public static final String KEY_TEST_MODE = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_PARAM = StringDecoder.decode("", "");
    public static final String KEY_PERSONALIZED = StringDecoder.decode("", "");
    public static final String KEY_CUSTOM_HEIGHT = StringDecoder.decode("", "");
    AdView adView;
    String adUnitId = "";
    AdConfig serverConfig;
    boolean testMode;
    String extraParam;
    boolean personalized;
    /**
     * -1 means no custom height, and getAdSize treats any value of 0 or less the same way. If
     * extras exist but lack this key, getInt yields 0, which also selects the adaptive size.
     */
    int customHeight = -1;
    AdEvents.Listener listener;

    private AdSize getAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Converts pixels to dp and truncates. Example: 1080 px at density 2.625 is 411.43, giving
        // 411 dp.
        int widthDp = (int) (displayMetrics.widthPixels / density);
        int height = this.customHeight;
        // Without a configured height an adaptive size for the screen width is used
        AdSize serverConfig = height <= 0 ? AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp) : AdSize.getInlineAdaptiveBannerAdSize(widthDp, height);
        // Logs the chosen size first in pixels, then in dp.
        Logger.getInstance().log(activity, serverConfig.getWidthInPixels(activity) + StringDecoder.decode("", "") + serverConfig.getHeightInPixels(activity));
        Logger.getInstance().log(activity, serverConfig.getWidth() + StringDecoder.decode("", "") + serverConfig.getHeight());
        return serverConfig;
    }

    final void loadAd(Activity activity, AdConfig adConfig) {
        Context applicationContext = activity.getApplicationContext();
        try {
            boolean enabled = AppFlags.isEnabled(applicationContext);
            // AdHelper.setEnabled(false) is called only when the flag is off and AdNetworkState
            // also reports no connection.
            if (!enabled && !AdNetworkState.isConnected(applicationContext)) {
                AdHelper.setEnabled(applicationContext, false);
            }
            // The view is built on the application context rather than the activity.
            AdView adView = new AdView(applicationContext.getApplicationContext());
            this.adView = adView;
            String unitId = adConfig.getAdUnitId();
            if (AppFlags.debug) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + unitId);
            }
            this.adUnitId = unitId;
            adView.setAdUnitId(unitId);
            // The size is set before loadAd, because an AdView needs its size before a request can
            // start.
            this.adView.setAdSize(getAdSize(activity));
            this.adView.loadAd(new AdRequest.Builder().build());
            this.adView.setAdListener(new BannerListener(this, activity, applicationContext));
        } catch (Throwable t) {
            // Any failure while building or loading is reported as a load failure to the stored
            // listener, if there is one, and the throwable is logged.
            AdEvents.Listener listener = this.listener;
            if (listener != null) {
                listener.onLoadFailed(applicationContext, new AdError(StringDecoder.decode("", "")));
            }
            Logger.getInstance().logError(applicationContext, t);
        }
    }

    @Override
    public void destroy(Activity activity) {
        AdView adView = this.adView;
        if (adView != null) {
            // Detaching the listener before destroy stops BannerListener callbacks for this view;
            // clearing the field makes later pause and resume calls do nothing.
            adView.setAdListener(null);
            this.adView.destroy();
            this.adView = null;
        }
        Logger.getInstance().log(activity, StringDecoder.decode("", ""));
    }

    @Override
    public String getId() {
        return StringDecoder.decode("", "") + formatId(this.adUnitId);
    }

    @Override
    public void load(Activity activity, AdItem adItem, AdEvents.Listener listener) {
        Logger.getInstance().log(activity, StringDecoder.decode("", ""));
        // A null listener throws IllegalArgumentException. Any other missing input is reported
        // through the listener, and the method returns without changing the stored state.
        if (activity == null || adItem == null || adItem.getConfig() == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
            listener.onLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            return;
        }
        this.listener = listener;
        AdConfig serverConfig = adItem.getConfig();
        this.serverConfig = serverConfig;
        // Without extras, these fields keep whatever they held before: false, null, false and -1
        // on a fresh controller.
        if (serverConfig.getExtras() != null) {
            this.testMode = this.serverConfig.getExtras().getBoolean(KEY_TEST_MODE);
            this.extraParam = this.serverConfig.getExtras().getString(KEY_EXTRA_PARAM, "");
            this.personalized = this.serverConfig.getExtras().getBoolean(KEY_PERSONALIZED);
            this.customHeight = this.serverConfig.getExtras().getInt(KEY_CUSTOM_HEIGHT);
        }
        // Test mode is only switched on here; nothing in this class switches it off.
        if (this.testMode) {
            AdHelper.enableTestMode();
        }
        // Loading goes on asynchronously: the banner is created only when the callback later posts
        // its result.
        AdHelper.init(activity, this.personalized, new LoadCallback(this, activity, listener));
    }

    @Override
    public void pause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void resume() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    public AdInfo buildAdInfo() {
        // The AdInfo carries the current ad unit id and a null final argument.
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.adUnitId, null);
    }
}
