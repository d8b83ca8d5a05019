/*
 * Converts dp to pixels through DensityUtils and reads the display's width in pixels.
 */
package unnamed;

import android.content.Context;

public class ScreenUtils {
    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
