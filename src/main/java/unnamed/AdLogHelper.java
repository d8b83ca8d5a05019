/*
 * Forwards an item id and name to the analytics logger.
 */
package unnamed;

import android.content.Context;

public class AdLogHelper {

    public static void logEvent(Context context, String itemId, String itemName) {
        AnalyticsLogger.log(context, itemId, itemName);
    }

}
