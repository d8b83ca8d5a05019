/*
 * Loads and shows one Google Mobile Ads interstitial for a mediation adapter. load checks its
 * inputs, stores the listener and config, and reads the extras. It then runs AdHelper.checkAndRun
 * and moves the outcome to the UI thread; on success loadAd requests the ad. show displays a
 * loading dialog if one is made, and the ad is shown once the dialog closes (or at once if there
 * is none). showAd reports back through the listener. load must run before show or any SDK
 * callback, since those read the listener and a missing one raises
 * UninitializedPropertyAccessException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InterstitialAdController extends MediationInterstitialAdapter {
    public static final Companion Companion = new Companion(null);

    /**
     * Read with getBoolean only when the config has extras; if true, load calls Preloader.preload
     * before the availability check.
     */
    public static final String KEY_PRELOAD = StringDecoder.decode("", "");

    /**
     * Read with an empty-string default; the value goes to the loading dialog and to paid-event
     * logging.
     */
    public static final String KEY_AD_UNIT = StringDecoder.decode("", "");

    /**
     * Read as a boolean and passed straight to AdHelper.checkAndRun as its first flag.
     */
    public static final String KEY_CHECK_BEFORE_LOAD = StringDecoder.decode("", "");

    /**
     * Read with an empty-string default and passed to createLoadingDialog in show.
     */
    public static final String KEY_PLACEMENT = StringDecoder.decode("", "");
    /**
     * Prefixes every log line, every AdError message and the value returned by getId.
     */
    private final String tag = StringDecoder.decode("", "");

    /**
     * Set by load; the load, click, show and close callbacks all report to this listener.
     */
    private AdEvents.Listener listener;

    /**
     * Set by load and reread by onMainThreadResult after the asynchronous check, so it must still
     * hold the config when that check completes.
     */
    private AdConfig adConfig;

    /**
     * This and the next extras-derived fields are only assigned when the config has extras;
     * otherwise they keep the values from an earlier load.
     */
    private boolean checkBeforeLoad;
    /**
     * Holds the config id, which loadAd also sends to the SDK as the ad unit id. It starts empty
     * so getId and createRequest work before any load.
     */
    private String responseId = "";
    /**
     * Null until a load whose config has extras.
     */
    private String adUnitId;

    private boolean preload;

    /**
     * Set by loadAd. When false, showAd begins an AdNetworkState session and the dismiss and
     * failure callbacks end it.
     */
    private boolean networkAvailable;

    /**
     * Non-null from a successful load until dismissal or destroy; isLoaded and showAd both depend
     * on it.
     */
    private InterstitialAd interstitialAd;
    private String placement = "";
    private LoadingDialog loadingDialog;

    /**
     * checkAndRun may report from any thread, so the result is moved onto the activity's UI thread
     * before loading or failing.
     */
    private static final void dispatchLoadResult(Activity activity, InterstitialAdController controller, AdEvents.Listener listener, boolean success) {
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
        activity.runOnUiThread(() -> onMainThreadResult(success, controller, activity, listener));
    }

    /**
     * On success, starts the SDK request with the application context and the config stored by
     * load. On failure, no request is made and the listener gets onAdLoadFailed with a
     * tag-prefixed message.
     */
    private static final void onMainThreadResult(boolean success, InterstitialAdController controller, Activity activity, AdEvents.Listener listener) {
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
        if (success) {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode("", ""));
            AdConfig adConfig = controller.adConfig;
            if (adConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig = null;
            }
            controller.loadAd(applicationContext, adConfig);
            return;
        }
        listener.onAdLoadFailed(activity, new AdError(controller.tag + StringDecoder.decode("", "")));
    }

    /**
     * Records the config id, works out the network state, then asks the SDK for the ad. Any
     * Throwable raised while setting up the request becomes onAdLoadFailed plus an error log,
     * rather than propagating.
     */
    private final void loadAd(Context context, AdConfig adConfig) {
        try {
            String response_id = adConfig.getId();
            if (AppFlags.DEBUG) {
                Log.e(StringDecoder.decode("", ""), this.tag + StringDecoder.decode("", "") + response_id);
            }
            Intrinsics.checkNotNullExpressionValue(response_id, StringDecoder.decode("", ""));
            // Stored before the request so getId, createRequest and the paid-event report all see
            // the id being loaded.
            this.responseId = response_id;
            AdRequest.Builder builder = new AdRequest.Builder();
            // True if either check succeeds. For example, AppFlags.isOnline false but
            // AdNetworkState.isConnected true gives true; only both false gives false.
            boolean isNetworkAvailable = !AppFlags.isOnline(context) && !AdNetworkState.isConnected(context) ? false : true;
            this.networkAvailable = isNetworkAvailable;
            AdHelper.setNetworkState(context, isNetworkAvailable);
            // The request carries no extra parameters; the config id is used as the ad unit.
            InterstitialAd.load(context.getApplicationContext(), response_id, builder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    Intrinsics.checkNotNullParameter(ad, StringDecoder.decode("", ""));
                    super.onAdLoaded(ad);
                    // The ad is stored before the listener is told, so isLoaded is already true
                    // inside onAdLoaded and the paid listener below can be attached.
                    InterstitialAdController.setInterstitialAd(InterstitialAdController.this, ad);
                    AdEvents.Listener callback = InterstitialAdController.getCallback(InterstitialAdController.this);
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        callback = null;
                    }
                    callback.onAdLoaded(context, null, InterstitialAdController.this.createRequest());
                    InterstitialAd interstitialAd = InterstitialAdController.getInterstitialAd(InterstitialAdController.this);
                    if (interstitialAd != null) {
                        final Context context2 = context;
                        final InterstitialAdController interstitialAdController = InterstitialAdController.this;
                        // The paid-event handler reads controller state when the event fires, not
                        // when it is attached.
                        interstitialAd.setOnPaidEventListener(value -> reportPaidEvent(context2, interstitialAdController, value));
                    }
                    Logger.getInstance().log(context, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", ""));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Intrinsics.checkNotNullParameter(error, StringDecoder.decode("", ""));
                    super.onAdFailedToLoad(error);
                    AdEvents.Listener callback = InterstitialAdController.getCallback(InterstitialAdController.this);
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                        callback = null;
                    }
                    // The message joins the tag, the SDK error message and the SDK error domain.
                    callback.onAdLoadFailed(context, new AdError(InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", "") + error.getMessage() + StringDecoder.decode("", "") + error.getDomain()));
                    Logger.getInstance().log(context, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", ""));
                }

                // Reports both the config id kept in responseId and the SDK's own response id. The
                // latter is null when the ad has already been cleared (for example, after
                // dismissal) or has no response info.
                private static final void reportPaidEvent(Context context, InterstitialAdController controller, AdValue value) {
                    Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
                    Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
                    Intrinsics.checkNotNullParameter(value, StringDecoder.decode("", ""));
                    String responseId = InterstitialAdController.getResponseId(controller);
                    InterstitialAd interstitialAd = InterstitialAdController.getInterstitialAd(controller);
                    ResponseInfo responseInfo;
                    AdHelper.logPaidEvent(context, value, responseId, (interstitialAd == null || (responseInfo = interstitialAd.getResponseInfo()) == null) ? null : responseInfo.getResponseId(), InterstitialAdController.getTag(controller), InterstitialAdController.getAdUnitId(controller));
                }
            });
        } catch (Throwable th) {
            // Only failures thrown while preparing the request reach here; load-callback errors
            // arrive through onAdFailedToLoad instead.
            AdEvents.Listener listener = this.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                listener = null;
            }
            listener.onAdLoadFailed(context, new AdError(this.tag + StringDecoder.decode("", "")));
            Logger.getInstance().logError(context, th);
        }
    }

    /**
     * Runs from the loading dialog's dismiss listener, so the ad appears only after the dialog
     * closes.
     */
    private static final void showAdAfterDialog(InterstitialAdController controller, Activity activity, ShowCallback showCallback) {
        Intrinsics.checkNotNullParameter(controller, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(showCallback, StringDecoder.decode("", ""));
        controller.showAd(activity, showCallback);
    }

    /**
     * Attaches the full-screen callbacks and, when offline at load time, begins an AdNetworkState
     * session before showing. showCallback.onResult runs once on either path, with true only when
     * an ad object existed; it does not wait for onAdShowedFullScreenContent.
     */
    private final void showAd(Activity activity, ShowCallback showCallback) {
        boolean shown;
        try {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AdEvents.Listener callback = InterstitialAdController.getCallback(InterstitialAdController.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }
                        callback.onAdClicked(activity, InterstitialAdController.this.createRequest());
                        Logger.getInstance().log(activity, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Ends the session begun in showAd; both calls use the same
                        // networkAvailable condition, so they come in pairs.
                        if (!InterstitialAdController.this.isNetworkAvailable()) {
                            AdNetworkState.getInstance().endSession(activity);
                        }
                        // Cleared because an interstitial is shown only once; isLoaded turns false
                        // and another load is needed before the next show.
                        InterstitialAdController.setInterstitialAd(InterstitialAdController.this, null);
                        AdEvents.Listener callback = InterstitialAdController.getCallback(InterstitialAdController.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }
                        // A failed show is also reported as onAdClosed, so the listener sees a
                        // close event for both outcomes. The ad is not cleared on this path, and
                        // isLoaded stays true.
                        callback.onAdClosed(activity);
                        Logger.getInstance().log(activity, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", ""));
                        // Harmless when the dialog is already closed or absent, because
                        // dismissDialog checks for null and isShowing.
                        InterstitialAdController.dismissDialogFor(InterstitialAdController.this);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
                        Intrinsics.checkNotNullParameter(error, StringDecoder.decode("", ""));
                        super.onAdFailedToShowFullScreenContent(error);
                        if (!InterstitialAdController.this.isNetworkAvailable()) {
                            AdNetworkState.getInstance().endSession(activity);
                        }
                        AdEvents.Listener callback = InterstitialAdController.getCallback(InterstitialAdController.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }
                        callback.onAdClosed(activity);
                        Logger.getInstance().log(activity, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", "") + error);
                        InterstitialAdController.dismissDialogFor(InterstitialAdController.this);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Logger.getInstance().log(activity, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", ""));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        AdEvents.Listener callback = InterstitialAdController.getCallback(InterstitialAdController.this);
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                            callback = null;
                        }
                        callback.onAdShown(activity);
                        Logger.getInstance().log(activity, InterstitialAdController.getTag(InterstitialAdController.this) + StringDecoder.decode("", ""));
                        InterstitialAdController.dismissDialogFor(InterstitialAdController.this);
                    }
                });
            }
            // Begins an offline session only when there is an ad to show, matching the endSession
            // calls in the dismiss and failure callbacks.
            if (!this.networkAvailable && this.interstitialAd != null) {
                AdNetworkState.getInstance().beginSession(activity);
            }
            InterstitialAd interstitialAd2 = this.interstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.show(activity);
            }
            shown = interstitialAd2 != null;
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            shown = false;
        }
        showCallback.onResult(shown);
    }

    /**
     * These static accessors give the anonymous SDK callbacks and the static paid-event helper
     * access to the controller's private fields.
     */
    public static final void dismissDialogFor(InterstitialAdController endSession) {
        endSession.dismissDialog();
    }

    public static final String getAdUnitId(InterstitialAdController adUnitController) {
        return adUnitController.adUnitId;
    }

    public static final String getResponseId(InterstitialAdController response) {
        return response.responseId;
    }

    public static final InterstitialAd getInterstitialAd(InterstitialAdController ad) {
        return ad.interstitialAd;
    }

    public static final AdEvents.Listener getCallback(InterstitialAdController createRequest) {
        return createRequest.listener;
    }

    public static final String getTag(InterstitialAdController displayCallback) {
        return displayCallback.tag;
    }

    public static final void setInterstitialAd(InterstitialAdController ad, InterstitialAd response) {
        ad.interstitialAd = response;
    }

    /**
     * Dismisses only a non-null dialog that is still showing, so repeated calls do nothing.
     * Exceptions thrown by dismiss are printed and swallowed.
     */
    private final void dismissDialog() {
        try {
            if (this.loadingDialog != null) {
                Intrinsics.checkNotNull(this.loadingDialog);
                if (this.loadingDialog.isShowing()) {
                    LoadingDialog progressDialog = this.loadingDialog;
                    Intrinsics.checkNotNull(progressDialog);
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            InterstitialAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
            }
            this.interstitialAd = null;
            dismissDialog();
            this.loadingDialog = null;
            Logger.getInstance().log(activity, this.tag + StringDecoder.decode("", ""));
        } catch (Throwable th) {
            Logger.getInstance().logError(activity, th);
        }
    }

    @Override
    public String getId() {
        // Joins the tag, '@' and the formatted config id; before the first loadAd the id part
        // comes from an empty responseId.
        return this.tag + '@' + formatId(this.responseId);
    }

    @Override
    public void load(final Activity activity, AdItem adItem, final AdEvents.Listener listener) {
        Logger.getInstance().log(activity, this.tag + StringDecoder.decode("", ""));
        if (activity == null || adItem == null || adItem.getConfig() == null || listener == null) {
            if (listener != null) {
                listener.onAdLoadFailed(activity, new AdError(this.tag + StringDecoder.decode("", "")));
                return;
            }
            throw new IllegalArgumentException(this.tag + StringDecoder.decode("", ""));
        }
        this.listener = listener;
        AdConfig config = adItem.getConfig();
        Intrinsics.checkNotNullExpressionValue(config, StringDecoder.decode("", ""));
        this.adConfig = config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            config = null;
        }
        if (config.getExtras() != null) {
            AdConfig adConfig = this.adConfig;
            if (adConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig = null;
            }
            this.preload = adConfig.getExtras().getBoolean(KEY_PRELOAD);
            AdConfig adConfig2 = this.adConfig;
            if (adConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig2 = null;
            }
            this.adUnitId = adConfig2.getExtras().getString(KEY_AD_UNIT, "");
            AdConfig adConfig3 = this.adConfig;
            if (adConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig3 = null;
            }
            String placement = adConfig3.getExtras().getString(KEY_PLACEMENT, "");
            Intrinsics.checkNotNullExpressionValue(placement, StringDecoder.decode("", ""));
            this.placement = placement;
            AdConfig adConfig4 = this.adConfig;
            if (adConfig4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                adConfig4 = null;
            }
            this.checkBeforeLoad = adConfig4.getExtras().getBoolean(KEY_CHECK_BEFORE_LOAD);
        }
        // Uses the preload value from the current extras, or from an earlier load when this config
        // has none.
        if (this.preload) {
            Preloader.preload();
        }
        // The boolean from checkAndRun decides between requesting the ad and reporting failure.
        AdHelper.checkAndRun(activity, this.checkBeforeLoad, ok -> dispatchLoadResult(activity, this, listener, ok));
    }

    @Override
    public synchronized boolean isLoaded() {
        return this.interstitialAd != null;
    }

    @Override
    public void show(Activity activity, ShowCallback showCallback) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(showCallback, StringDecoder.decode("", ""));
        try {
            this.loadingDialog = createLoadingDialog(activity, this.placement, StringDecoder.decode("", ""), this.adUnitId);
            if (this.loadingDialog != null) {
                Intrinsics.checkNotNull(this.loadingDialog);
                // the ad is shown once the loading dialog has finished
                this.loadingDialog.setOnDismissListener(() -> showAdAfterDialog(this, activity, showCallback));
                LoadingDialog progressDialog = this.loadingDialog;
                Intrinsics.checkNotNull(progressDialog);
                progressDialog.show();
                return;
            }
            showAd(activity, showCallback);
        } catch (Throwable th) {
            th.printStackTrace();
            dismissDialog();
            // Any Throwable while building or showing the dialog closes it and reports false, so
            // the caller always gets a result.
            showCallback.onResult(false);
        }
    }

    /**
     * Ad info sent to the listener on load and click; its third argument is the config id stored
     * in responseId, and its fourth is always null.
     */
    public AdInfo createRequest() {
        return new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), this.responseId, null);
    }

    /**
     * Read by the dismiss and show-failure callbacks to decide whether to end the AdNetworkState
     * session.
     */
    public final boolean isNetworkAvailable() {
        return this.networkAvailable;
    }

    /**
     * Has no members; the constructor that takes DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
