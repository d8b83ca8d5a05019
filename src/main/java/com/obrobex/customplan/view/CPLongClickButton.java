package com.obrobex.customplan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A button that, held down, repeats its action every interval until released.
 */
public class CPLongClickButton extends AppCompatImageView {

    public interface RepeatListener {
        void onRepeat();
    }

    private RepeatListener repeatListener;
    private long interval;
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            if (repeatListener != null) {
                repeatListener.onRepeat();
                postDelayed(this, interval);
            }
        }
    };

    public CPLongClickButton(Context context) {
        super(context);
    }

    public CPLongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CPLongClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRepeatListener(RepeatListener listener, long intervalMs) {
        repeatListener = listener;
        interval = intervalMs;
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                removeCallbacks(repeater);
                post(repeater);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(repeater);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(repeater);
        super.onDetachedFromWindow();
    }
}
