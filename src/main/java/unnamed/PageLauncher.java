/*
 * Opens a link in whatever app handles it. A null or empty link does nothing, and when no app can
 * handle it the trace is printed.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class PageLauncher {
    public static void launch(Activity activity, String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
