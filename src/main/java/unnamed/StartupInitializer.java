package unnamed;

import android.app.Activity;

/**
 * Loads the coach tips and exercise descriptions the workouts read, once per process.
 */
public class StartupInitializer {
    public static void init(Activity activity) {
        SettingsManager manager = SettingsManager.getInstance(activity);
        if (!manager.isReady()) {
            manager.load();
        }
    }
}
