package unnamed;

import android.util.Log;

/**
 * Screen and click events with no context at hand: they go to the log.
 */
public class Tracker {
    private static final Tracker instance = new Tracker();

    public static Tracker getInstance() {
        return instance;
    }

    public void track(String event) {
        Log.i("Tracker", event);
    }
}
