/*
 * Declares a callback taking category, action, parameter bundle and timestamp, plus static helpers
 * that pass a context and event strings straight to AnalyticsLogger.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface EventLogger {
    void logEvent(String category, String action, Bundle params, long timestamp);

    static void log(Context context, String event) {
        AnalyticsLogger.log(context, event);
    }

    static void logWithExtra(Context context, String event, String extra) {
        AnalyticsLogger.log(context, event, extra);
    }

    static void logEvent(Context context, String event, String value) {
        AnalyticsLogger.logEvent(context, event, value);
    }
}
