package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Remembers the screen it is attached to and the last result that screen received.
 */
public class ActivityResultHelper {
    private static ActivityResultHelper instance;
    private Activity attached;
    private int lastRequestCode = -1;
    private int lastResultCode;

    public static synchronized ActivityResultHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new ActivityResultHelper();
        }
        return instance;
    }

    public void attach(Activity activity) {
        attached = activity;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity == attached) {
            lastRequestCode = requestCode;
            lastResultCode = resultCode;
        }
    }

    // A result is handled once: the attached screen takes it up when it starts again.
    public void checkPending(Activity activity) {
        if (activity == attached) {
            lastRequestCode = -1;
        }
    }
}
