/*
 * Holds two ad slots in a process-wide singleton. The banner is loaded for a given container and
 * attached as soon as it arrives. The native card is loaded on demand, cached until destroy, and
 * announced to the registered Listener so the caller can call showAd again. Each load wraps an
 * AdapterListener in a MediationRequest whose callback stores the loaded view. loadBanner and
 * showAd return early when AppSettings reports ads removed. destroy clears both controllers, the
 * cached views, the loading flag and the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

// The workout screen's ads: the banner in its bottom bar and the native card of the rest screen,
// each loaded through the mediation waterfall from the app's ad lists. None loads once ads are removed.
public class WorkoutAdManager {
    /**
     * Shared by every caller of getInstance, so the state below lasts across screens until destroy
     * resets it.
     */
    private static WorkoutAdManager instance;

    private AdController bannerController;
    private View bannerView;
    private AdLoaderController cardController;
    private View cardView;
    /**
     * True while a card request is in flight, so repeated showAd calls start no parallel loads;
     * cleared on success, failure or destroy.
     */
    private boolean cardLoading;
    private Listener listener;

    public interface Listener {
        void onAdLoaded();
    }

    public static synchronized WorkoutAdManager getInstance() {
        if (instance == null) {
            instance = new WorkoutAdManager();
        }
        return instance;
    }

    private boolean adsOff() {
        return AppSettings.getInstance().adsRemoved;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadBanner(Activity activity, final ViewGroup container) {
        if (adsOff() || activity == null || container == null) {
            return;
        }
        // The previous banner controller is destroyed before it is replaced. Its view is dropped
        // so showBanner cannot reattach a stale banner while the new one loads.
        if (bannerController != null) {
            bannerController.destroy(activity);
        }
        bannerView = null;
        MediationRequest request = new MediationRequest(new AdapterListener() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                // The banner goes into the container captured when this load began.
                bannerView = view;
                attach(container, view);
            }

            @Override
            public void onAdFailed(AdError adError) {
                Logger.getInstance().log(null, "banner: " + adError);
            }
        });
        bannerController = new AdController();
        bannerController.load(activity, AdRequestUtils.buildBannerRequest(activity, request), AdSettings.DEFAULT);
    }

    // Shows the banner in container, loading a fresh one when none is loaded.
    public void showBanner(Activity activity, ViewGroup container) {
        // A cached banner is moved into the new container without a fresh request.
        if (bannerView != null) {
            attach(container, bannerView);
        } else {
            loadBanner(activity, container);
        }
    }

    // Puts the loaded native card into container and reports true; without one, starts loading it
    // (the listener hears when it is ready) and reports false.
    public boolean showAd(Activity activity, ViewGroup container) {
        if (adsOff() || activity == null || container == null) {
            return false;
        }
        // A cached card is reused by every later showAd call until destroy clears it.
        if (cardView != null) {
            attach(container, cardView);
            return true;
        }
        loadCard(activity);
        return false;
    }

    private void loadCard(Activity activity) {
        if (cardLoading) {
            return;
        }
        cardLoading = true;
        MediationRequest request = new MediationRequest(new AdapterListener() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                cardLoading = false;
                cardView = view;
                // A null view leaves nothing to show, so the listener is not told; cardView stays
                // null and the next showAd loads again.
                if (view != null && listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(AdError adError) {
                cardLoading = false;
                Logger.getInstance().log(null, "card: " + adError);
            }
        });
        cardController = new AdLoaderController();
        cardController.load(activity, AdRequestUtils.buildCardRequest(activity, request));
    }

    // The card has been seen on the rest screen.
    public void onAdShown() {
        if (cardView != null) {
            // Logs only when a card is cached, using the card view's own context for the analytics
            // call.
            AnalyticsLogger.log(cardView.getContext(), "native_card_shown");
        }
    }

    public void destroy(Activity activity) {
        if (bannerController != null) {
            bannerController.destroy(activity);
            bannerController = null;
        }
        if (cardController != null) {
            cardController.detachActivity(activity);
            cardController = null;
        }
        bannerView = null;
        cardView = null;
        // Resetting the flag lets the next showAd start a new card request even if one was still
        // pending.
        cardLoading = false;
        listener = null;
    }

    private static void attach(ViewGroup container, View view) {
        // Already in this container: returning here avoids clearing and re-adding the same view.
        if (view == null || view.getParent() == container) {
            return;
        }
        // A view can have only one parent, and addView throws if it still has one, so it is first
        // taken out of its old container.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Afterwards the container holds nothing but the ad.
        container.removeAllViews();
        container.addView(view);
    }
}
