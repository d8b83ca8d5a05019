/*
 * Turns a press and hold into repeated clicks: one click on press, another after initialDelay,
 * then one every repeatInterval until release or cancel. The handler uses the constructing
 * thread's Looper.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Util class to implement repeat click listener
 *
 */
public class RepeatClickListener implements View.OnTouchListener {
    private View pressedView;
    private Handler handler = new Handler();
    private int initialDelay;
    private final int repeatInterval;
    private final View.OnClickListener clickListener;

    /**
     * repeat runnable
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the click keeps the chain going until ACTION_UP or ACTION_CANCEL
            // removes it.
            handler.postDelayed(this, repeatInterval);
            clickListener.onClick(pressedView);
        }
    };

    public RepeatClickListener(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
        // A null listener or a negative delay is rejected at construction.
        if (clickListener == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touched
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, initialDelay);
                pressedView = v;
                pressedView.setPressed(true);

                clickListener.onClick(v);
                // Consuming the press makes the view deliver the matching up or cancel here.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // released
                handler.removeCallbacks(repeatRunnable);
                // Assumes an earlier press set pressedView.
                pressedView.setPressed(false);
                pressedView = null;
                return true;
        }

        // Other actions, such as moves, are left to the view.
        return false;
    }
}
