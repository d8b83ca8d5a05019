/*
 * Checks and requests runtime permissions. The static side asks at start for the notification
 * permission, which is a runtime grant only from API 33. with(activity) gives an instance for
 * checks and for Request objects. A Request sends its permissions under a code and, when the
 * activity passes the result back, runs the granted or denied callback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: the notification permission the reminders need (asked at start), and
 * requests for any other permission through with(activity).
 */
public class PermissionHelper {
    private static final int NOTIFICATION_REQUEST = 7000;
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static void init(Activity activity) {
        // Asks only when the permission is not granted. The answer reaches the activity under
        // request code 7000, and this class does not process it.
        if (!hasPermission(activity)) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_REQUEST);
        }
    }

    public static boolean hasPermission(Activity activity) {
        // Below API 33 notifications need no runtime grant, so the permission counts as granted
        // there.
        return Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public Request permissions(String... permissions) {
        return new Request(activity, permissions);
    }

    public static class Request {
        private final Activity activity;
        private final String[] permissions;
        private PermissionCallback grantedCallback;
        private PermissionCallback deniedCallback;
        private int requestCode;

        Request(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public Request onGranted(PermissionCallback callback) {
            this.grantedCallback = callback;
            return this;
        }

        public Request onDenied(PermissionCallback callback) {
            this.deniedCallback = callback;
            return this;
        }

        public void request(int code) {
            this.requestCode = code;
            // The activity must pass its onRequestPermissionsResult arguments to this same Request
            // object. The code stored above is how the Request tells its own answer from others.
            ActivityCompat.requestPermissions(activity, permissions, code);
        }

        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            // A result carrying any other code is ignored, and neither callback runs.
            if (code != requestCode) {
                return;
            }
            // The request counts as granted only when there is at least one result and every
            // result is granted. Results [GRANTED, DENIED] run the denied callback. An empty
            // array, as the platform gives for an interrupted request, also counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PermissionCallback callback = granted ? grantedCallback : deniedCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
