/*
 * Holds the Listener contract between an ad adapter and the controller that loaded it. The six
 * abstract methods are the real events. The many default methods are other names for them, so an
 * adapter can call whichever name its ad network uses and still reach the same handler. Shown,
 * impression and opened events are only logged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class AdEvents {

    /**
     * Cannot be created; it only holds the nested interface.
     */
    private AdEvents() {
    }

    // What an adapter reports to the controller that loaded it. The controller implements the
    // abstract methods; the adapters' other names for the same events lead to them.
    public interface Listener {
        boolean isEnabled();

        void onPaused(Context context);

        void onLoaded(Context context, View view, AdInfo adInfo);

        void onError(Context context, AdError adError);

        void onClicked(Context context);

        void onClosed(Context context, AdInfo adInfo);

        /**
         * By default a listener expects the loaded ad to come with a view.
         */
        default boolean requiresView() {
            return true;
        }

        default void onAdLoaded(Context context, View view, AdInfo adInfo) {
            onLoaded(context, view, adInfo);
        }

        /**
         * All five failure names lead to the same onError.
         */
        default void onAdFailed(Context context, AdError adError) {
            onError(context, adError);
        }

        default void onLoadFailed(Context context, AdError adError) {
            onError(context, adError);
        }

        default void onAdError(Context context, AdError adError) {
            onError(context, adError);
        }

        default void onAdFailedToLoad(Context context, AdError adError) {
            onError(context, adError);
        }

        default void onAdLoadFailed(Context context, AdError adError) {
            onError(context, adError);
        }

        /**
         * The AdInfo is dropped, because onClicked takes only the context.
         */
        default void onAdClicked(Context context, AdInfo adInfo) {
            onClicked(context);
        }

        /**
         * A close reported through these names reaches onClosed with a null AdInfo.
         */
        default void onAdClosed(Context context) {
            onClosed(context, null);
        }

        default void onAdDismissed(Context context) {
            onClosed(context, null);
        }

        /**
         * Only written to the log; these do not reach the controller's abstract methods.
         */
        default void onAdShown(Context context) {
            Logger.getInstance().log(context, "ad shown");
        }

        default void onAdImpression(Context context) {
            Logger.getInstance().log(context, "ad impression");
        }

        default void onImpression(Context context) {
            onAdImpression(context);
        }

        default void onAdOpened(Context context, AdInfo adInfo) {
            Logger.getInstance().log(context, "ad opened");
        }

        default void onOpened(Context context, AdInfo adInfo) {
            onAdOpened(context, adInfo);
        }
    }
}
