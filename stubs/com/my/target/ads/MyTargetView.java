// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.my.target.common.models.IAdLoadingError;

public class MyTargetView extends FrameLayout {
    private MyTargetViewListener listener;
    private boolean destroyed;

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(IAdLoadingError error, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }

    public MyTargetView(Context context) {
        super(context);
    }

    // No network: every slot gets the same placeholder, which never needs a refresh.
    public void setSlotId(int slotId) {
    }

    public void setRefreshAd(boolean refreshAd) {
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            View blank = new View(getContext());
            blank.setBackgroundColor(Color.LTGRAY);
            blank.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this);
                }
            });
            int height = Math.round(50 * getResources().getDisplayMetrics().density);
            addView(blank, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                // onShow follows onLoad at once here, while the real view reports it when the
                // banner is shown.
                listener.onLoad(this);
                listener.onShow(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
