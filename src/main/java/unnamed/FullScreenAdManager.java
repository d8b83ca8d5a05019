/*
 * Keeps one interstitial ad for the process and drives its load, show and close cycle. loadAd
 * builds a new InterstitialAd unless a loaded one is younger than AdRequestUtils.minInterval. The
 * load listener stamps lastLoadTime on success, and on close it notifies the registered
 * AdCloseListener and then releases the ad. showAd reports through ResultCallback whether the ad
 * appeared and stores the show time in Prefs. isReady, show and setCloseListener only delegate to
 * isAdLoaded, showAd and setListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class FullScreenAdManager {
    private InterstitialAd interstitialAd;

    private AdCloseListener listener = null;
    private long lastLoadTime = 0L;

    private static FullScreenAdManager instance;

    /**
     * Lazily creates the shared instance; synchronized so that two concurrent first calls cannot
     * build two managers.
     */
    public static synchronized FullScreenAdManager getInstance() {
        if (instance == null) {
            instance = new FullScreenAdManager();
        }
        return instance;
    }

    /**
     * Nulling the field after destroy makes isAdLoaded return false and makes the next loadAd
     * build a fresh ad.
     */
    public void release(Activity activity){
        if (interstitialAd != null) {
            interstitialAd.destroy(activity);
            interstitialAd = null;
        }
    }

    public boolean isAdLoaded(){
        if (interstitialAd != null) {
            return interstitialAd.isLoaded();
        }
        return false;
    }

    public void loadAd(final Activity a) {
        if (Prefs.isActivityInvalid(a)){
            return;
        }
        // lastLoadTime advances only in onAdLoaded, so failed loads never push back the next
        // reload.
        boolean shouldReload = System.currentTimeMillis() - lastLoadTime > AdRequestUtils.minInterval;

        // 已加载且未超过间隔时不重新加载
        if (interstitialAd != null && interstitialAd.isLoaded() && !shouldReload) {
            return;
        }

        MediationRequest requestList = new MediationRequest(new AdapterListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo adInfo) {
                lastLoadTime = System.currentTimeMillis();
                Log.e("广告测试","I_Result 加载成功");
            }

            @Override
            public void onAdClosed(Context context) {
                // The close listener fires first, then the ad is destroyed using the activity
                // captured when loadAd was called.
                if (FullScreenAdManager.this.listener != null){
                    FullScreenAdManager.this.listener.onAdClosed();
                }
                FullScreenAdManager.this.release(a);
            }

            @Override
            public void onAdClicked(Context context, AdInfo adInfo) {
                AnalyticsLogger.logEvent(context, "fullScreen", "Full Screen", "click", "30天结果页");
            }

            @Override
            public void onAdFailed(AdError adError) {
                Log.e("广告测试","I_Result 加载失败,原因:" + adError.toString());
            }
        });

        // The field is assigned before load starts, so isAdLoaded queries this new ad while it is
        // still loading.
        interstitialAd = new InterstitialAd();

        Log.e("广告测试","I_Result 开始加载");
        interstitialAd.load(a, AdRequestUtils.buildRequest(a, requestList), AdSettings.DEFAULT);
    }

    public void setListener(AdCloseListener listener) {
        this.listener = listener;
    }

    public void showAd(final Activity activity, final ResultCallback callback) {
        if (Prefs.isActivityInvalid(activity)){
            if (callback != null){
                callback.onResult(false);
            }
            return;
        }
        final long now = System.currentTimeMillis();
        // Passes whenever the stored show time is earlier than now; with nothing stored, the
        // default 0 passes.
        if(now - Prefs.getLong(activity, "last_show_full_time", 0L) > 0L) {
            if (interstitialAd != null){
                // The callback gets false in every branch that shows nothing: an invalid activity,
                // no ad object, or a failed time check.
                interstitialAd.show(activity, new MediationInterstitialAdapter.ShowCallback() {
                    @Override
                    public void onResult(boolean isShow) {
                        if (isShow){
                            // On a successful show, the time is saved and the shared pending flag
                            // is cleared before the caller's callback runs.
                            Prefs.putLong(activity, "last_show_full_time", now);
                            AdStateHolder.getInstance().pending = Boolean.FALSE;
                        }
                        if (callback != null){
                            callback.onResult(isShow);
                        }
                    }
                });
            }else {
                if (callback != null){
                    callback.onResult(false);
                }
            }
        } else {
            if (callback != null){
                callback.onResult(false);
            }
        }
    }

    public boolean isReady() {
        return isAdLoaded();
    }

    public void show(Activity activity, ResultCallback callback) {
        showAd(activity, callback);
    }

    public void setCloseListener(AdCloseListener listener) {
        setListener(listener);
    }

    public interface AdCloseListener {
        /// <summary>
        /// 插页广告关闭回调
        /// </summary>
        void onAdClosed();
    }
}
