/*
 * Shared instance that opens a URL with an ACTION_VIEW intent; if no app can handle it,
 * startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class LinkOpener {
    private static final LinkOpener instance = new LinkOpener();

    public static LinkOpener getInstance() {
        return instance;
    }

    public void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
