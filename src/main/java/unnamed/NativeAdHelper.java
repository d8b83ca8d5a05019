package unnamed;

import android.view.View;

import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public final class NativeAdHelper {
    /**
     * Регистрирует представление объявления вместе со списком кликабельных
     * представлений и медиа-контейнером.
     *
     * @param adChoices   Объявление, с которым связывается представление.
     * @param view        Основное представление объявления.
     * @param clickables  Список кликабельных представлений.
     * @param mediaAdView Медиа-контейнер внутри основного представления.
     */
    public static void bindNativeAdView(AdChoices adChoices, View view, List<View> clickables, MediaAdView mediaAdView) {
        adChoices.registerView(view, clickables, mediaAdView);
    }
}
