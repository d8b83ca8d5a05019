package unnamed;

import android.content.Context;

public class ResultChecker {
    /** Whether the main screen should open with the full-screen ad that the workout loaded. */
    public static boolean shouldShowFullResult(Context context) {
        return FullScreenAdManager.getInstance().isAdLoaded();
    }
}
