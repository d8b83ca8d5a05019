/*
 * Sends app analytics events to Firebase Analytics, with all sending controlled by an int
 * preference that is cached for the process. Every convenience method pairs string keys and
 * values, and send passes them to logEvent(Context, String, Bundle). That method copies only
 * String, Integer, Long, Float, Double and Boolean values into a new bundle, cutting keys to 40
 * characters and string values to 100. logEventArrays is a separate path that takes parallel
 * arrays and keeps only String and Long values. Any throwable raised while building or sending an
 * event is printed and then swallowed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Utility class for FireBase events
 */
public class AnalyticsLogger {

    /**
     * Cached enabled flag: -1 means the preference has not been read yet. After the first read it
     * holds the stored int for the life of the process, so later preference changes are not seen
     * here.
     */
    private static int enabledState = -1;

    private static boolean isEnabled(Context context) {
        if (enabledState == -1) {
            // Passes 1 as the fallback value for the preference lookup.
            enabledState = Prefs.getInt(context, StringDecoder.decode("", ""), 1);
        }
        // Only a stored 1 enables logging; any other stored value, such as 0 or 2, turns every
        // logging method into a no-op.
        return enabledState == 1;
    }

    /**
     * Logs an event to Firebase using a {@link Bundle}.
     *
     * @param eventName The name of the event.
     * @param bundle    The bundle containing all the parameters and values. May be null.
     */
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        // A null context returns before isEnabled runs, so the preference read never receives
        // null.
        if (context == null) {
            return;
        }
        if (!isEnabled(context)) {
            return;
        }
        try {
            // Copying into a fresh bundle leaves the caller's bundle untouched and drops
            // unsupported value types. For example, a Short or a String[] value is skipped without
            // any error, because it matches none of the instanceof branches.
            final Bundle uploadBundle = new Bundle();

            if (bundle != null) {
                for (final String key : bundle.keySet()) {
                    // A key mapped to null fails every instanceof test, so that parameter is
                    // dropped. This is how null values passed through send disappear.
                    final Object val = bundle.get(key);
                    if (val instanceof String) {
                        // Example: a 150-character value is sent as its first 100 characters,
                        // under a key cut to at most 40 characters.
                        uploadBundle.putString(truncateKey(key), truncateValue((String) val));
                    } else if (val instanceof Integer) {
                        uploadBundle.putInt(truncateKey(key), (int) val);
                    } else if (val instanceof Long) {
                        uploadBundle.putLong(truncateKey(key), (long) val);
                    } else if (val instanceof Float) {
                        uploadBundle.putFloat(truncateKey(key), (float) val);
                    } else if (val instanceof Double) {
                        uploadBundle.putDouble(truncateKey(key), (double) val);
                    } else if (val instanceof Boolean) {
                        uploadBundle.putBoolean(truncateKey(key), (boolean) val);
                    }
                }
            }

            final FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(context);
            // The event name is cut to 40 characters the same way as parameter keys; a null name
            // is passed through as null.
            firebaseInstance.logEvent(truncateKey(eventName), uploadBundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an event to Firebase using a Bundle containing the supplied key/value pairs.
     *
     * @param eventName The name of the event.
     * @param keys      An array of keys. Must be the same size as the values.
     * @param values    An array of values (Strings and/or Longs). Must be the same size as the keys.
     */
    @Deprecated
    public static void logEventArrays(Context context, String eventName, String[] keys, Object[] values) {
        // Same null-context and enabled checks as logEvent, in the same order.
        if (context == null) {
            return;
        }
        if (!isEnabled(context)) {
            return;
        }
        try {
            final Bundle bundle = new Bundle();

            // If either array is null, the event is still sent, but with an empty bundle.
            if (keys != null && values != null) {
                // The loop runs over keys.length. If values is shorter, the index exception is
                // caught below and the whole event is dropped; extra entries in values are
                // ignored.
                for (int i = 0; i < keys.length; i++) {
                    // Only String and Long values are kept on this path; Integer values are
                    // skipped, unlike in logEvent.
                    if (values[i] instanceof String) {
                        bundle.putString(truncateKey(keys[i]), truncateValue((String) values[i]));
                    } else if (values[i] instanceof Long) {
                        bundle.putLong(truncateKey(keys[i]), (long) values[i]);
                    }
                }
            }

            final FirebaseAnalytics firebaseInstance = FirebaseAnalytics.getInstance(context);
            firebaseInstance.logEvent(truncateKey(eventName), bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void logTwoValues(Context appContext, String origin, String screenName) {
        // Sends origin and screenName through the array path. A null argument is neither a String
        // nor a Long, so it is left out of the bundle.
        logEventArrays(appContext, StringDecoder.decode("", ""), new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, new String[]{origin, screenName});
    }

    private static String truncateKey(String key) {
        // keys are cut to at most 40 characters
        if (key == null) return null;
        // Example: a 45-character key keeps its first 40 characters, while "abc" stays "abc".
        return key.substring(0, Math.min(40, key.length()));
    }

    private static String truncateValue(String value) {
        // values are cut to at most 100 characters
        if (value == null) return null;
        return value.substring(0, Math.min(100, value.length()));
    }

    // The app's own event calls, each sent to Firebase through logEvent.
    private static void send(Context context, String event, String... pairs) {
        Bundle bundle = new Bundle();
        // Reads arguments two at a time as key then value; an odd trailing element has no partner
        // and is ignored. For example, three strings give one parameter.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // Nothing is truncated here: logEvent cuts keys and values when it copies this bundle.
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        logEvent(context, event, bundle);
    }

    public static void log(Context context) {
        // Sends the fixed event name with no parameters.
        send(context, "open_from_link");
    }

    public static void log(Context context, String event) {
        send(context, event);
    }

    public static void log(Context context, String event, String value) {
        send(context, event, "value", value);
    }

    public static void logEvent(Context context, String event) {
        send(context, event);
    }

    public static void logEvent(Context context, String event, String value) {
        send(context, event, "value", value);
    }

    /**
     * The category becomes the Firebase event name, and action and label travel as string
     * parameters.
     */
    public static void logEvent(Context context, String category, String action, String label) {
        send(context, category, "action", action, "label", label);
    }

    public static void logEvent(Context context, String category, String action, String label, String value) {
        send(context, category, "action", action, "label", label, "value", value);
    }

    /**
     * track and both sendEvent overloads are aliases that end in the same send call.
     */
    public static void track(Context context, String category, String action, String label) {
        logEvent(context, category, action, label);
    }

    public static void sendEvent(Context context, String category, String action, String label) {
        logEvent(context, category, action, label);
    }

    public static void sendEvent(Context context, String event) {
        send(context, event);
    }

    public static void sendEventWithLabel(Context context, String event, String label) {
        send(context, event, "label", label);
    }

    public static void report(Context context, String event, String value) {
        send(context, event, "value", value);
    }

    public static void logEventWithParams(Context context, String event, String[] keys, String[] values) {
        // With String arrays, every non-null value passes the array path's String check.
        logEventArrays(context, event, keys, values);
    }

    public static void logClick(Context context, String target) {
        send(context, "click", "target", target);
    }

    public static void logStart(Context context) {
        send(context, "start");
    }

    public static void logStart(Context context, String workout) {
        send(context, "start", "workout", workout);
    }

    public static void logWorkoutStart(Context context, int type, int stage, int day) {
        // The int arguments are turned into strings, so they reach Firebase as string parameters,
        // not numbers.
        send(context, "workout_start", "type", String.valueOf(type), "stage", String.valueOf(stage), "day", String.valueOf(day));
    }

    public static void logScreen(Context context, String screen) {
        send(context, "screen_view", "screen_name", screen);
    }

    public static void logPage(Context context, String page) {
        logScreen(context, page);
    }

    public static void logSize(Context context, int type, int width, int height) {
        send(context, "screen_size", "type", String.valueOf(type), "width", String.valueOf(width), "height", String.valueOf(height));
    }

    public static void logSyncTime(Context context, String workout) {
        // Sends the event named quit_workout, with the workout as its only parameter.
        send(context, "quit_workout", "workout", workout);
    }

    public static void logSnooze(Context context, String workout) {
        send(context, "snooze_workout", "workout", workout);
    }

    public static void logDetail(Context context, String event, String detail) {
        send(context, event, "detail", detail);
    }

    public static void logError(Context context, String event, String error) {
        send(context, event, "error", error);
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void flush(Context context) {
        // events go out as they are logged: nothing is held back
    }
}
