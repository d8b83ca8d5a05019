package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.views.MediaAdView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class NativeAdHelper {
    private static NativeAdHelper instance;
    private AdLoaderController controller;
    private View adView;

    public static synchronized NativeAdHelper getInstance() {
        if (instance == null) {
            instance = new NativeAdHelper();
        }
        return instance;
    }

    // Loads a native card from the app's card list; AdLoadedEvent is posted when it is ready.
    public void init(Activity activity) {
        if (AppSettings.getInstance().adsRemoved || adView != null) {
            return;
        }
        MediationRequest request = new MediationRequest(new AdapterListener() {
            @Override
            public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                adView = view;
                if (view != null) {
                    EventBus.getDefault().post(new AdLoadedEvent());
                }
            }

            @Override
            public void onAdFailed(AdError adError) {
                Logger.getInstance().log(null, "native: " + adError);
            }
        });
        controller = new AdLoaderController();
        controller.load(activity, AdRequestUtils.buildCardRequest(activity, request));
    }

    public void show(Activity activity, ViewGroup container) {
        if (adView == null || container == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }

    public void destroy(Activity activity) {
        if (controller != null) {
            controller.detachActivity(activity);
            controller = null;
        }
        adView = null;
    }

    /**
     * Регистрирует представление объявления вместе со списком кликабельных
     * представлений и медиа-контейнером.
     *
     * @param adChoices   Объявление, с которым связывается представление.
     * @param view        Основное представление объявления.
     * @param clickables  Список кликабельных представлений.
     * @param mediaAdView Медиа-контейнер внутри основного представления.
     */
    public static void bindNativeAdView(NativeAd adChoices, View view, List<View> clickables, MediaAdView mediaAdView) {
        adChoices.registerView(view, clickables, mediaAdView);
    }
}
