/*
 * Passes a click on to onThrottledClick only when at least 600 ms have passed since the last click
 * it passed on.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 600;

    /**
     * Starting at minus the interval makes now minus this at least 600, so the first click always
     * passes.
     */
    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onThrottledClick(view);
        }
    }

    public abstract void onThrottledClick(View view);
}
