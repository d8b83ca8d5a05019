package unnamed;

import android.content.Context;

/**
 * Restarting the progress: the challenge starts again at its first day with no day done.
 */
public class DataCleaner {
    public static void clear(Context context) {
        ActionUtils.setDay(context, 0);
        Prefs.putString(context, ActionUtils.KEY_PROGRESS, "{}");
    }
}
