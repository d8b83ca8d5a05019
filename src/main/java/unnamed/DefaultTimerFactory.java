/*
 * TimerFactory that uses ExoPlayer's default Clock for handlers, elapsedRealtime for monotonic
 * time and System.currentTimeMillis for wall time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.util.HandlerWrapper;

/** Handlers on the given looper, and the system clocks. */
final class DefaultTimerFactory implements TimerFactory {

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return com.google.android.exoplayer2.util.Clock.DEFAULT.createHandler(looper, callback);
    }

    @Override
    public long getMonotonicTime() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, which
        // suits measuring intervals.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getWallTime() {
        return System.currentTimeMillis();
    }

    /**
     * Nothing is held, so there is nothing to release.
     */
    @Override
    public void shutdown() {
    }
}
