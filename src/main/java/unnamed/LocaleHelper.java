package unnamed;

import android.app.Activity;

/**
 * Applies the saved app language to a screen.
 */
public class LocaleHelper {
    public static void apply(Activity activity) {
        LayoutUtils.apply(activity, LayoutUtils.getSelected(activity));
    }

    public static void attach(Activity activity) {
        apply(activity);
    }
}
