package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Free storage in MB, checked before the app starts.
 */
public class StartupMetric {
    public static Float getValue() {
        File dir = AppInitializer.appContext != null ? AppInitializer.appContext.getFilesDir() : Environment.getDataDirectory();
        return dir.getUsableSpace() / (1024f * 1024f);
    }
}
