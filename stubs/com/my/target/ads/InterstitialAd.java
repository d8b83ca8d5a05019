// Stand-in for the myTarget SDK: no network; an ad loads at once as a blank placeholder.
package com.my.target.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.models.IAdLoadingError;

public class InterstitialAd {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private Dialog dialog;

    /**
     * In this stub onNoAd and onVideoCompleted are never called; the real SDK calls them on a
     * failed load or a finished video.
     */
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError error, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }

    // No network: every slot gets the same placeholder.
    public InterstitialAd(int slotId, Context context) {
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onLoad(this);
            }
        });
    }

    // Shows a blank full-screen placeholder; it closes on a tap or after a second.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View blank = new View(context);
        blank.setBackgroundColor(Color.DKGRAY);
        blank.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
            dialog.dismiss();
        });
        dialog.setContentView(blank);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onDisplay(this);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 1000L);
    }

    public void destroy() {
        listener = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
