/*
 * Lazily created shared logger that ignores the context. The info methods all write to Log.i and
 * the error methods to Log.e with the stack trace, all under the AdManager tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

// The ad layer's log.
public class Logger {
    private static final String TAG = "AdManager";
    private static Logger instance;

    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void log(Context context, String message) {
        // String.valueOf turns a null message into the text null.
        Log.i(TAG, String.valueOf(message));
    }

    public void logInfo(Context context, String message) {
        log(context, message);
    }

    public void info(Context context, String message) {
        log(context, message);
    }

    public void logError(Context context, Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public void error(Context context, Throwable throwable) {
        logError(context, throwable);
    }
}
