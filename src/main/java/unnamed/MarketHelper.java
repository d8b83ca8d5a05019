/*
 * Sends the user to the app's store listing, found by the running package's name. It tries a
 * market: link first and falls back to a web link when no app handles that one.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketHelper {
    /** Opens the app's page in the store app, or in the browser where there is none. */
    public static void openMarket(Context context, RateConfig config) {
        String id = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e2) {
                // When neither link is handled, the trace is printed and nothing opens; the caller
                // is not told.
                e2.printStackTrace();
            }
        }
    }
}
