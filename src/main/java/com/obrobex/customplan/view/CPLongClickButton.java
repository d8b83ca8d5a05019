/*
 * Adapts a RepeatListener to a RepeatClickListener installed as the view's touch listener, handing
 * it the platform long-press timeout and the chosen interval as its two timing values.
 */
package com.obrobex.customplan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.RepeatClickListener;

/**
 * A button that, held down, repeats its action every interval until released.
 */
public class CPLongClickButton extends AppCompatImageView {

    public interface RepeatListener {
        void onRepeat();
    }

    public CPLongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatListener(final RepeatListener listener, long intervalMs) {
        // Each call replaces any touch listener set before, and intervalMs is cast to int here.
        setOnTouchListener(new RepeatClickListener(ViewConfiguration.getLongPressTimeout(), (int) intervalMs,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onRepeat();
                    }
                }));
    }
}
