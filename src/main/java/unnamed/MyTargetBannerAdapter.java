/*
 * Loads a myTarget banner view for an ad slot and passes its load, no-fill, show and click events
 * to an AdEvents.Listener, logging each step. load checks its arguments, rejects devices below API
 * 21, initializes the SDK, then configures and loads a MyTargetView whose slot id comes from the
 * AdItem's config. destroy detaches the listener and releases the view, while pause and resume do
 * nothing. The slotId set in load also feeds getId and createAdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetManager;
import com.my.target.common.models.IAdLoadingError;

public class MyTargetBannerAdapter extends AdAdapter {

    private final static String TAG = StringDecoder.decode("", "");
    String slotId;
    MyTargetView adView;
    AdConfig adConfig;

    @Override
    public void destroy(Activity activity) {
        try {
            if (adView != null) {
                // Detaches the listener before destroying, then nulls the field so a repeated
                // destroy skips this block.
                adView.setListener(null);
                adView.destroy();
                adView = null;
            }
            Logger.getInstance().log(activity.getApplicationContext(), StringDecoder.decode("", ""));
        } catch (Throwable throwable) {
            // Failures during teardown are logged, not thrown.
            Logger.getInstance().logError(activity.getApplicationContext(), throwable);
        }
    }

    @Override
    public String getId() {
        // Combines a fixed prefix with formatId(slotId); slotId stays null until load reaches
        // adConfig.getId().
        return StringDecoder.decode("", "") + formatId(slotId);
    }

    @Override
    public void load(final Activity activity, AdItem adItem, final AdEvents.Listener listener) {
        Logger.getInstance().log(activity, StringDecoder.decode("", ""));
        // With a listener, bad input is reported as a load failure; with no listener there is
        // nowhere to report it, so it throws.
        if (activity == null || adItem == null || adItem.getConfig() == null || listener == null) {
            if (listener != null) {
                listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
                return;
            } else {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
        }

        // Devices below API 21 get an immediate load failure, and the SDK is never initialized.
        if (Build.VERSION.SDK_INT < 21) {
            listener.onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
            return;
        }

        MyTargetManager.initSdk(activity);

        adConfig = adItem.getConfig();
        final Context context = activity.getApplicationContext();
        try {
            slotId = adConfig.getId();

            adView = new MyTargetView(activity.getApplicationContext());
            // Auto-refresh comes from a boolean config flag, with true passed as the fallback.
            adView.setRefreshAd(Prefs.getBooleanConfig(context, StringDecoder.decode("", ""), true));
            // A non-numeric slot id throws NumberFormatException, which the catch below turns into
            // a load failure.
            adView.setSlotId(Integer.parseInt(slotId));
            adView.setListener(new MyTargetView.MyTargetViewListener() {
                @Override
                public void onLoad(MyTargetView myTargetView) {
                    if (listener != null) {
                        listener.onAdLoaded(activity, myTargetView, createAdInfo());
                    }
                    Logger.getInstance().log(context, StringDecoder.decode("", ""));
                }

                @Override
                public void onNoAd(IAdLoadingError codedError, MyTargetView myTargetView) {
                    if (listener != null) {
                        // The failure message carries the SDK error code and message, separated by
                        // a space.
                        listener.onAdLoadFailed(context, new AdError(StringDecoder.decode("", "") + codedError.getCode() + " " + codedError.getMessage()));
                    }
                    Logger.getInstance().log(context, StringDecoder.decode("", "") + codedError.getCode() + " " + codedError.getMessage());
                }

                @Override
                public void onShow(MyTargetView myTargetView) {
                    if (listener != null) {
                        listener.onAdShown(context);
                    }
                    Logger.getInstance().log(context, StringDecoder.decode("", ""));
                }

                @Override
                public void onClick(MyTargetView myTargetView) {
                    if (listener != null) {
                        listener.onAdClicked(context, createAdInfo());
                    }
                    Logger.getInstance().log(context, StringDecoder.decode("", ""));
                }
            });

            adView.load();

        } catch (Throwable throwable) {
            // Any exception while building or loading the view goes to the listener and is logged;
            // listener is non-null here because of the earlier check.
            listener.onAdLoadFailed(context, new AdError(StringDecoder.decode("", "")));
            Logger.getInstance().logError(context, throwable);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Builds the info reported on load and on click from two fixed strings, the current slotId and
     * null.
     */
    public AdInfo createAdInfo() {
        return new AdInfo(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                slotId,
                null);
    }
}
