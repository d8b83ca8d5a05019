package unnamed;

import android.content.Context;
import android.os.Bundle;

// The app's event calls, each sent to Firebase through AnalyticsLogger; Analytics, DataLogger and
// EventReporter are this same helper under their callers' names.
public class AnalyticsLogger2 extends AnalyticsLogger {

    protected static void send(Context context, String event, String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        logEvent(context, event, bundle);
    }

    public static void log(Context context) {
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

    public static void logEvent(Context context, String category, String action, String label) {
        send(context, category, "action", action, "label", label);
    }

    public static void logEvent(Context context, String category, String action, String label, String value) {
        send(context, category, "action", action, "label", label, "value", value);
    }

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
        send(context, "quit_workout", "workout", workout);
    }

    public static void logSnooze(Context context, String workout) {
        send(context, "snooze_workout", "workout", workout);
    }

    public static void logDetail(Context context, String event, String detail) {
        send(context, event, "detail", detail);
    }

    public static void e(Context context, String event, String error) {
        send(context, event, "error", error);
    }

    public static void flush(Context context) {
        // events go out as they are logged: nothing is held back
    }
}
