/*
 * Binds a native ad to views: registerView attaches the container, clickable views, icon id and
 * media view, unregisterView detaches them, and setAdListener receives NativeAd events.
 */
package unnamed;

import android.view.View;

import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public interface NativeAdViewBinder {
    NativeAdEngine getAdEngine();

    void registerView(View containerView, List<View> clickableViews, int iconId, MediaAdView mediaAdView);

    void setAdListener(NativeAd.NativeAdListener listener);

    void unregisterView();
}
