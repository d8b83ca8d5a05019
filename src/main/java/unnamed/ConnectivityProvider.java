package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.StatFs;

public class ConnectivityProvider {
    private static ConnectivityProvider instance;

    public static synchronized ConnectivityProvider getInstance() {
        if (instance == null) {
            instance = new ConnectivityProvider();
        }
        return instance;
    }

    // True when the user has restricted background data for this app (Data Saver).
    public boolean isRestricted(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.isActiveNetworkMetered()
                && cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    // Free space, in MB, of the file system that holds path.
    public long getFreeSpace(String path) {
        try {
            StatFs stat = new StatFs(path);
            return stat.getAvailableBytes() / (1024L * 1024L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
