package unnamed;

import android.content.Context;

/**
 * Keeps the application context for helpers that have none at hand.
 */
public class AppInitializer {
    public static Context appContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }
}
