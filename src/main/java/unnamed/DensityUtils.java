/*
 * Records the system density values in static fields on first use, then rewrites an activity's
 * DisplayMetrics so the screen width equals 360 dp. reset either reapplies that scaling or
 * restores the recorded values. adjustDensity calls init first, so the ratio it uses is always
 * available. Also holds dp-to-px conversion, a stored ad-reported flag and an on-screen visibility
 * check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * dp conversion and the screen adaptation that scales a screen's density to a 360 dp wide design.
 */
public class DensityUtils {
    private static final float DESIGN_WIDTH_DP = 360f;
    /**
     * Zero means the system values have not been recorded yet.
     */
    private static float systemDensity;
    private static float systemScaledDensity;
    private static int systemDensityDpi;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 10 dp at
        // density 2.625 gives 26.25 + 0.5, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void init(Context context) {
        // Only the first call records values, so later calls keep the originals for reset to
        // restore.
        if (systemDensity == 0) {
            DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
            systemDensity = metrics.density;
            systemScaledDensity = metrics.scaledDensity;
            systemDensityDpi = metrics.densityDpi;
        }
    }

    public static void adjustDensity(Activity activity) {
        init(activity);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gets density 3.0 and densityDpi 480 (3.0 times 160).
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.density = density;
        // Keeps the user's font scale: with system values 2.75 and 2.5 the ratio is 1.1, so a new
        // density of 3.0 gives 3.3.
        metrics.scaledDensity = density * (systemScaledDensity / systemDensity);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void reset(Activity activity, boolean adjusted) {
        if (adjusted) {
            adjustDensity(activity);
        } else if (systemDensity != 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            metrics.density = systemDensity;
            metrics.scaledDensity = systemScaledDensity;
            metrics.densityDpi = systemDensityDpi;
        }
    }

    public static boolean isAdReported(Context context) {
        return Prefs.getBoolean(context, "rest_ad_reported", false);
    }

    public static void setAdReported(Context context, boolean reported) {
        Prefs.putBoolean(context, "rest_ad_reported", reported);
    }

    public static boolean isVisibleOnScreen(View view) {
        // getGlobalVisibleRect is false when the view is fully clipped or off-screen.
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
