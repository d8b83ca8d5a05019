package unnamed;

import android.content.Context;
import android.content.Intent;

import ltd.sd.common.core.service.DownloadService;

/**
 * Starts the background config download once the app is up.
 */
public class AppStarter {
    public static void start(Context context) {
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
