package unnamed;

import android.app.Activity;

/**
 * Before a toolbar screen lays out: text at the designed size.
 */
public class ToolbarHelper {
    public static void attach(Activity activity) {
        FontHelper.apply(activity);
    }
}
