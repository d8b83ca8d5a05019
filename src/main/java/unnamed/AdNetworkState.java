/*
 * Every connectivity check leads to AppFlags.isOnline, and a null context counts as offline. The
 * singleton holds a synchronized counter that the begin and end methods, under several names,
 * raise and lower.
 */
package unnamed;

import android.content.Context;

// Network state for the ad adapters, and the count of full-screen ads being shown.
public class AdNetworkState {
    private static AdNetworkState instance;
    /**
     * Never goes below zero: an end without a matching begin is ignored.
     */
    private int showing;

    public static synchronized AdNetworkState getInstance() {
        if (instance == null) {
            instance = new AdNetworkState();
        }
        return instance;
    }

    public static boolean isConnected(Context context) {
        return context != null && AppFlags.isOnline(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isEnabled(Context context) {
        return isConnected(context);
    }

    /**
     * Returns a boxed value, which is never null here.
     */
    public static Boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOffline(Context context) {
        return !isConnected(context);
    }

    public synchronized void beginAdShow(Context context) {
        // Overlapping shows stack up: two begins need two ends before the count is back at zero.
        showing++;
    }

    public synchronized void endAdShow(Context context) {
        if (showing > 0) {
            showing--;
        }
    }

    public void beginAdSession(Context context) {
        beginAdShow(context);
    }

    public void endAdSession(Context context) {
        endAdShow(context);
    }

    public void beginSession(Context context) {
        beginAdShow(context);
    }

    public void endSession(Context context) {
        endAdShow(context);
    }

    public void onShow(Context context) {
        beginAdShow(context);
    }

    public void onHide(Context context) {
        endAdShow(context);
    }
}
