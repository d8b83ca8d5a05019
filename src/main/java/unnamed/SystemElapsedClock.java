/*
 * Clock backed by SystemClock.elapsedRealtime, the milliseconds since boot including deep sleep.
 */
package unnamed;

import android.os.SystemClock;

/**
 * elapsedRealTime for android phones.
 */
public class SystemElapsedClock implements Clock {

    @Override
    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
