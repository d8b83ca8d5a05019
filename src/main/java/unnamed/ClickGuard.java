package unnamed;

import android.os.SystemClock;

public class ClickGuard {
    private static final long INTERVAL = 800;
    private static long lastClick = -INTERVAL;

    /** True where this click comes too soon after the last one. */
    public static boolean isRepeated() {
        long now = SystemClock.elapsedRealtime();
        boolean repeated = now - lastClick < INTERVAL;
        lastClick = now;
        return repeated;
    }
}
